// Stand-in for the maker's rating prompt (an app-store service, not rebuilt here): asks for no rating
// by itself; rate opens this app's store page.
package com.ralrirex.app_advertise.RateLib;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class AppRater {

    public static void app_launched(Context context, Drawable icon, String appName) {
    }

    public static void rate(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public static void goes() {
    }

    public static void dismiss() {
    }
}
