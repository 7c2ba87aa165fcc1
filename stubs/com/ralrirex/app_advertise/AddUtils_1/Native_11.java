// Stand-in for the maker's ad library (not rebuilt here): a native ad that shows nothing.
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class Native_11 {
    public Native_11(int type, Activity activity, ImageView banner, RelativeLayout container, int count, boolean large) {
    }
}
