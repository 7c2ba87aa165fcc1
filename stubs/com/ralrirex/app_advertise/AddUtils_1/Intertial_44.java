// Stand-in for the maker's ad library (not rebuilt here): shows no interstitial ad and opens the
// given screen, as the offline branch beside each call does.
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Intertial_44 {
    public static Context newContext;

    public static void AdShowQue(int type, Context context, Activity activity, Class<?> next, String extra, int count) {
        Intent i = new Intent(context, next);
        if (i.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(i);
        }
    }
}
