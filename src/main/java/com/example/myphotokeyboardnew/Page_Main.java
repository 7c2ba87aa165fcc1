/*
 * Runs the home screen of the keyboard app. It shows a native ad, writes default keyboard
 * preferences on the first launch only, and wires each image button. Most buttons share one
 * pattern: they raise the static interstitial counter in All_Banner_Data, then either pass the
 * target screen to Intertial_44.AdShowQue when a connection is reported, or start that screen
 * directly. The input button instead checks whether this package's keyboard is enabled. A result
 * for request code 1 saves a picked image Uri into the same "photo_keyboard" preferences that
 * PhotoActivity opens.
 */
package com.example.myphotokeyboardnew;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;
import com.ralrirex.app_advertise.AddUtils_1.Native_11;

import java.util.List;

public class Page_Main extends AppCompatActivity {

    ImageView enable;
    ImageView input;
    ImageView languages;
    ImageView setting;
    ImageView theme;
    ImageView add_status;
    ImageView hot_keys;
    InputMethodManager imeManager;
    /**
     * Recomputed on each tap of the input button: reset to false, then set true if any enabled
     * input method belongs to this package.
     */
    public boolean bool_enable_kbd = false;
    ImageView about;
    private ConnectionDetector cd;
    /**
     * The single editor below is reused by the first-run seeding and by onActivityResult; each
     * batch ends with commit(), which writes synchronously.
     */
    SharedPreferences pref;
    SharedPreferences.Editor edt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws if a
        // window feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_page__main);

        cd = new ConnectionDetector(this);
        // This static field is shared across screens; Page_Main, PhotoActivity and StartActivity
        // each overwrite it in onCreate, so it holds the most recently created of them.
        Intertial_44.newContext = Page_Main.this;

        RelativeLayout rel = (RelativeLayout) findViewById(R.id.native_add);
        ImageView img = (ImageView) findViewById(R.id.img_banner);
        // The counter is raised before the Native_11 is built, so each native ad request gets the
        // next number; the Native_11 object is not kept anywhere.
        All_Banner_Data.ads_count_native++;
        new Native_11(0, this, img, rel, All_Banner_Data.ads_count_native, true);

        about= (ImageView) findViewById(R.id.about);
        enable = (ImageView) findViewById(R.id.enable);
        input = (ImageView) findViewById(R.id.input);
        setting = (ImageView) findViewById(R.id.setting);
        theme = (ImageView) findViewById(R.id.theme);
        languages = (ImageView) findViewById(R.id.languages);
        hot_keys = (ImageView) findViewById(R.id.hot_keys);
        add_status = (ImageView) findViewById(R.id.add_status);


        pref = getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        edt = pref.edit();


        // The flag defaults to false, so only a fresh install takes this branch and later user
        // changes are never overwritten; e.g. first launch writes viberation=false, sound=false,
        // preview=true and first_home=true in one commit.
        if (!pref.getBoolean("first_home",false))
        {
            edt.putBoolean("viberation", false);
            edt.putBoolean("sound", false);
            edt.putBoolean("preview", true);

            edt.putBoolean("first_home",true);
            edt.commit();
        }

        enable.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Opens the system screen that lists input methods so the user can enable this
                // keyboard; no result is awaited.
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            }
        });

        input.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only offer the picker when this app's keyboard is already enabled
                bool_enable_kbd = false;
                String package_name = getPackageName();
                InputMethodManager imManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                List<InputMethodInfo> enabled_ims = imManager.getEnabledInputMethodList();
                // The loop does not break, so several enabled entries from this package just set
                // the flag true again; e.g. enabled list [system keyboard, this app's keyboard]
                // ends with true.
                for (int i = 0; i < enabled_ims.size(); i++) {
                    InputMethodInfo methodInfo = enabled_ims.get(i);
                    if (methodInfo.getPackageName().equals(package_name)) {
                        bool_enable_kbd = true;
                    }
                }
                if (bool_enable_kbd == true) {
                    imeManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    // Shows the system keyboard chooser; control returns here at once without
                    // waiting for the user's choice.
                    imeManager.showInputMethodPicker();
                } else {
                    show_Instruction_dialog();
                }
            }
        });

        languages.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Raised on every tap, online or not, so offline taps still advance the shared
                // count.
                All_Banner_Data.ads_count_Inter++;
                if (cd.isConnectingToInternet()) {

                    // This branch calls startActivity nowhere itself; opening LanguagesActivity is
                    // left to AdShowQue, which receives the activity as both context and caller
                    // plus the current counter.
                    Intertial_44.AdShowQue(0, Page_Main.this, Page_Main.this, LanguagesActivity.class, "", All_Banner_Data.ads_count_Inter);

                } else {

                    Intent i = new Intent(Page_Main.this, LanguagesActivity.class);
                    // startActivity runs only if the intent resolves; otherwise the tap does
                    // nothing.
                    if (i.resolveActivity(getPackageManager()) != null) {

                        startActivity(i);

                    }
                }

            }
        });

        theme.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same counter-then-route pattern as the languages button, targeting
                // ThemeActivity.
                All_Banner_Data.ads_count_Inter++;
                if (cd.isConnectingToInternet()) {

                    Intertial_44.AdShowQue(0, Page_Main.this, Page_Main.this, ThemeActivity.class, "", All_Banner_Data.ads_count_Inter);

                } else {

                    Intent i = new Intent(Page_Main.this, ThemeActivity.class);
                    if (i.resolveActivity(getPackageManager()) != null) {

                        startActivity(i);

                    }
                }

            }
        });

        setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same pattern, targeting KeyboardSetting.
                All_Banner_Data.ads_count_Inter++;
                if (cd.isConnectingToInternet()) {

                    Intertial_44.AdShowQue(0, Page_Main.this, Page_Main.this, KeyboardSetting.class, "", All_Banner_Data.ads_count_Inter);

                } else {
                    Intent i = new Intent(Page_Main.this, KeyboardSetting.class);
                    if (i.resolveActivity(getPackageManager()) != null) {

                        startActivity(i);

                    }
                }
            }
        });

        add_status.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same pattern, targeting AddStatusActivity.
                All_Banner_Data.ads_count_Inter++;
                if (cd.isConnectingToInternet()) {

                    Intertial_44.AdShowQue(0, Page_Main.this, Page_Main.this, AddStatusActivity.class, "", All_Banner_Data.ads_count_Inter);

                } else {
                    Intent i = new Intent(Page_Main.this, AddStatusActivity.class);
                    if (i.resolveActivity(getPackageManager()) != null) {
                        startActivity(i);


                    }
                }
            }
        });

        hot_keys.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same pattern, targeting HotKeysActivity.
                All_Banner_Data.ads_count_Inter++;
                if (cd.isConnectingToInternet()) {

                    Intertial_44.AdShowQue(0, Page_Main.this, Page_Main.this, HotKeysActivity.class, "", All_Banner_Data.ads_count_Inter);

                } else {
                    Intent i = new Intent(Page_Main.this, HotKeysActivity.class);
                    if (i.resolveActivity(getPackageManager()) != null) {
                        startActivity(i);


                    }
                }
            }
        });

        about.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same pattern, targeting AboutActivity.
                All_Banner_Data.ads_count_Inter++;
                if (cd.isConnectingToInternet()) {

                    Intertial_44.AdShowQue(0, Page_Main.this, Page_Main.this, AboutActivity.class, "", All_Banner_Data.ads_count_Inter);

                } else {
                    Intent i = new Intent(Page_Main.this, AboutActivity.class);
                    if (i.resolveActivity(getPackageManager()) != null) {
                        startActivity(i);


                    }
                }
            }
        });

    }

    /**
     * Builds a new full-screen dialog on each call; its only wired button, no, dismisses it.
     */
    public void show_Instruction_dialog() {
        final Dialog dialog = new Dialog(Page_Main.this, R.style.fulldialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_instructions);
        Button no = dialog.findViewById(R.id.no);

        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);




        // Only a successful result for request code 1 is handled: the returned Uri is stored as a
        // string under bg_uri and theme_bg is set to 0, both in the same commit.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {


                edt.putString("bg_uri", data.getData().toString());
                edt.putInt("theme_bg", 0);
                edt.commit();

            }
        }

    }

    @Override
    public void onBackPressed() {
        // Ends the screen with finish() in place of the default back handling.
        finish();

    }
}
