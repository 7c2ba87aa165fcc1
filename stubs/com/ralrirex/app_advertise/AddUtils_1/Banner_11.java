// Stand-in for the maker's ad library (not rebuilt here): a banner ad that shows nothing.
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Activity;
import android.widget.RelativeLayout;

public class Banner_11 {
    public Banner_11(int type, Activity activity, RelativeLayout container, int count) {
    }
}
