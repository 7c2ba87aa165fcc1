/*
 * Portrait-locked entry screen showing a native ad and a skip button. callHome goes to
 * StartActivity, either through Intertial_44.AdShowQue when online or directly. It then sets the
 * static is_activity_changed flag, so this screen finishes itself on its next onResume. Pressing
 * back also leads to callHome.
 */
package com.example.myphotokeyboardnew;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;
import com.ralrirex.app_advertise.AddUtils_1.Native_11;
import com.ralrirex.app_advertise.AddUtils_1.advertise_constants;

public class Splash_sc_ad extends AppCompatActivity {

    Button btn_skip;
    ConnectionDetector cd;
    LinearLayout.LayoutParams ll;
    RelativeLayout rl_b_ad, rl_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_sc_ad);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        cd = new ConnectionDetector(this);
        btn_skip=(Button)findViewById(R.id.btn_skip);
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHome();
            }
        });

        RelativeLayout rel = (RelativeLayout) findViewById(R.id.native_add);
        ImageView img = (ImageView) findViewById(R.id.img_banner);
        All_Banner_Data.ads_count_native++;
        new Native_11(0, this, img, rel, All_Banner_Data.ads_count_native, true);

    }

    /**
     * Raises the shared interstitial counter, then either hands StartActivity to AdShowQue when a
     * connection is reported or starts it directly if its intent resolves.
     */
    public void callHome() {
        All_Banner_Data.ads_count_Inter++;
        if (cd.isConnectingToInternet()) {
            Intertial_44.AdShowQue(0, Splash_sc_ad.this, Splash_sc_ad.this, StartActivity.class, "", All_Banner_Data.ads_count_Inter);
        } else {
            Intent i = new Intent(Splash_sc_ad.this, StartActivity.class);
            if (i.resolveActivity(getPackageManager()) != null) {
                startActivity(i);


            }
        }
        // Set in both branches, after the navigation request has been made.
        advertise_constants.is_activity_changed = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When this screen resumes after callHome has run, it closes itself and clears the flag so
        // a later resume is not affected.
        if (advertise_constants.is_activity_changed) {

            finish();
            advertise_constants.is_activity_changed = false;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and callHome still runs afterwards, so back
        // behaves like the skip button.
        super.onBackPressed();
        callHome();
    }
}
