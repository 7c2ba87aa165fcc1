/*
 * Start screen with a native ad and three buttons: start, share and rate. Start calls
 * AppRater.goes, then opens Page_Main through Intertial_44.AdShowQue when online or directly
 * otherwise. Share sends a plain-text recommendation through a chooser, and rate calls
 * AppRater.rate. Back opens DialogActivity rather than leaving. Each onResume finishes the screen
 * if either static flag in Datas was set, clearing that flag, then calls AppRater.app_launched.
 */
package com.example.myphotokeyboardnew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Datas;
import com.ralrirex.app_advertise.AddUtils_1.DialogActivity;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;
import com.ralrirex.app_advertise.AddUtils_1.Native_11;
import com.ralrirex.app_advertise.RateLib.AppRater;

public class StartActivity extends AppCompatActivity implements OnClickListener {

    ImageView startbtn,share;
    ConnectionDetector cd;
    RelativeLayout rl_ad;
    ImageView rateusbtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);

        cd = new ConnectionDetector(this);
        Intertial_44.newContext = StartActivity.this;

        RelativeLayout rel = (RelativeLayout) findViewById(R.id.native_add);
        ImageView img = (ImageView) findViewById(R.id.img_banner);
        All_Banner_Data.ads_count_native++;
        new Native_11(0, this, img, rel, All_Banner_Data.ads_count_native, true);

        startbtn = (ImageView) findViewById(R.id.start);
        // A View holds one click listener, so the anonymous listeners set further down replace
        // this one for start, share and rate.
        startbtn.setOnClickListener(this);

        share = (ImageView) findViewById(R.id.share);
        share.setOnClickListener(this);


        rateusbtn=(ImageView)findViewById(R.id.rate);
        rateusbtn.setOnClickListener(this);
        rateusbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRater.rate(StartActivity.this);
            }
        });


        startbtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Runs on every tap, before the counter is raised and the route is chosen.
                AppRater.goes();

                All_Banner_Data.ads_count_Inter++;
                if (cd.isConnectingToInternet()) {

                    Intertial_44.AdShowQue(0, StartActivity.this, StartActivity.this, Page_Main.class, "", All_Banner_Data.ads_count_Inter);

                } else {
                    Intent i = new Intent(StartActivity.this, Page_Main.class);
                    if (i.resolveActivity(getPackageManager()) != null) {
                        startActivity(i);
                    }
                }


            }
        });

        share.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Builds a plain-text message with the app name as subject and a store link in
                    // the body; any exception is caught and ignored, so a failure leaves the
                    // screen unchanged.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                            getResources().getString(R.string.app_name));
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.sampledev.myphotokeyboardnew" + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {

                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity stays open beneath DialogActivity; onResume
        // decides later whether it finishes.
        startActivity(new Intent(this, DialogActivity.class));

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is cleared before finish() so the next StartActivity instance does not close
        // straight away; both are checked, so both get cleared if both were set.
        if (Datas.is_from_dialog_back) {
            Datas.is_from_dialog_back = false;
            AppRater.dismiss();
            finish();

        }
        if (Datas.is_from_back) {
            Datas.is_from_back = false;
            AppRater.dismiss();
            finish();
        }
        // Runs on every resume, including right after finish() in the same call, since finish does
        // not end this method.
        AppRater.app_launched(this, getResources().getDrawable(R.mipmap.ic_launcher), getResources().getString(R.string.app_name));
    }
}
