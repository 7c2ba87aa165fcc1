/*
 * Replaces KeyboardView's own key drawing, because super.onDraw is never called, with a single
 * pass over the keys. The pass paints one shared background drawable into each key's box, then
 * draws either the key's icon, centred and shrunk to fit, or its label, centred in the key.
 * Colours are looked up at every onDraw, so a preference change shows on the next redraw without
 * rebuilding the view.
 */
package com.example.myphotokeyboardnew;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

/**
 * Draws every key with the key background and label colour chosen in the "photo_keyboard"
 * preferences, read again at each draw: key_bg and text_color, or key_bg2 and text_color2 while
 * "orientation" is 1 (landscape). 0 means unset: key_b1 and white.
 */
public class CustomKeyboardview extends KeyboardView {

    /**
     * One Paint is reused across draws: only its colour and text size change per draw, and its
     * alignment is set once in the constructor.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomKeyboardview(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        // Until a keyboard has been set there are no keys to lay out, so the canvas is left
        // untouched.
        if (keyboard == null) {
            return;
        }
        SharedPreferences pref = getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        String suffix = pref.getInt("orientation", 0) == 1 ? "2" : "";
        int key_bg = pref.getInt("key_bg" + suffix, 0);
        int text_color = pref.getInt("text_color" + suffix, 0);

        // A stored key_bg is used directly as a drawable resource id. The one Drawable loaded here
        // is re-bounded for each key, so a single load serves every key in this pass.
        Drawable background = ContextCompat.getDrawable(getContext(), key_bg == 0 ? R.drawable.key_b1 : key_bg);
        paint.setColor(text_color == 0 ? Color.WHITE : text_color);

        for (Keyboard.Key key : keyboard.getKeys()) {
            int left = getPaddingLeft() + key.x;
            int top = getPaddingTop() + key.y;
            background.setBounds(left, top, left + key.width, top + key.height);
            background.draw(canvas);

            if (key.icon != null) {
                // Icons larger than the key are clamped to the key's size on each axis, and
                // smaller ones keep their own size. For example, a 60x40 icon in a 50x80 key is
                // drawn 50x40 at x offset 0 and y offset (80-40)/2 = 20.
                int w = Math.min(key.icon.getIntrinsicWidth(), key.width);
                int h = Math.min(key.icon.getIntrinsicHeight(), key.height);
                int x = left + (key.width - w) / 2;
                int y = top + (key.height - h) / 2;
                key.icon.setBounds(x, y, x + w, y + h);
                key.icon.draw(canvas);
            } else if (key.label != null) {
                String label = key.label.toString();
                // Labels of more than one character get 30% of the key height and single
                // characters get 45%, so a 100 px key gives 30 px or 45 px text.
                paint.setTextSize(key.height * (label.length() > 1 ? 0.3f : 0.45f));
                // Ascent is negative, so this puts the middle of the text's ascent-to-descent span
                // at the key's centre. For example, height 100, ascent -33 and descent 9 give a
                // baseline of top + (100+33-9)/2 = top + 62.
                float baseline = top + (key.height - paint.ascent() - paint.descent()) / 2;
                canvas.drawText(label, left + key.width / 2f, baseline, paint);
            }
        }
    }
}
