// Stand-in for the colour picker library com.flask.colorpicker (not served): called when a colour is picked.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
