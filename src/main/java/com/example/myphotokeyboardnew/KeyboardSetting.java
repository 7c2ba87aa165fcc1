/*
 * Reads and writes the "photo_keyboard" preferences file that HotKeysActivity also uses. On
 * creation it sets up a native ad and shows the stored text color and the on/off state of the
 * vibration, sound and preview switches. It then wires each row so that a tap rewrites the
 * matching preference and updates its icon at once. The photo and icon rows open PhotoActivity or
 * KeyIconctivity, going through Intertial_44.AdShowQue when a connection is reported and starting
 * the activity directly otherwise. A color picker stores the text color, and onActivityResult
 * stores a returned background URI.
 */
package com.example.myphotokeyboardnew;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;
import com.ralrirex.app_advertise.AddUtils_1.Native_11;

public class KeyboardSetting extends AppCompatActivity {
    RelativeLayout change_photo, key_icon, key_color, rl_key_viberation, rl_key_sound, rl_key_preview;
    SharedPreferences pref;
    SharedPreferences.Editor edt;
    ImageView ic_back, iv_key_color, viberation, sound, preview;
    /**
     * Checked again on every navigation tap rather than once, so each tap uses the connection
     * state at that moment.
     */
    private ConnectionDetector cd;

    private RelativeLayout rl_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_keyboard_settind);
        cd = new ConnectionDetector(KeyboardSetting.this);
        Intertial_44.newContext=this;

        RelativeLayout adContainer = this.findViewById(R.id.native_add);
        ImageView imageView_native_add = this.findViewById(R.id.img_banner);
        // This screen raises ads_count_native, a different static counter from the
        // ads_count_native_banner used by the other screens, and passes the new value with an
        // extra true flag to Native_11.
        All_Banner_Data.ads_count_native++;
        new Native_11(0, KeyboardSetting.this,imageView_native_add,adContainer,All_Banner_Data.ads_count_native,true);

        change_photo = findViewById(R.id.change_photo);
        key_color = findViewById(R.id.key_color);
        key_icon = findViewById(R.id.key_icon);
        rl_key_viberation = findViewById(R.id.rl_key_viberation);
        rl_key_sound = findViewById(R.id.rl_key_sound);
        rl_key_preview = findViewById(R.id.rl_key_preview);
        iv_key_color = findViewById(R.id.iv_key_color);
        viberation = findViewById(R.id.viberation);
        sound = findViewById(R.id.sound);
        preview = findViewById(R.id.preview);
        rl_ad=findViewById(R.id.rl_ad);

        ic_back = findViewById(R.id.iv_back);

        pref = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        edt = pref.edit();

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        change_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial counter rises on every tap, even when no connection is found
                // and the ad call is skipped, so offline taps still advance the value the next
                // online tap passes.
                All_Banner_Data.ads_count_Inter++;
                if (cd.isConnectingToInternet()) {
                    Intertial_44.AdShowQue(0, KeyboardSetting.this, KeyboardSetting.this,PhotoActivity.class,"",All_Banner_Data.ads_count_Inter);
                }else {
                    Intent i1 = new Intent(KeyboardSetting.this, PhotoActivity.class);
                    // resolveActivity guards the offline start: if no activity matches the intent,
                    // the tap does nothing instead of throwing.
                    if (i1.resolveActivity(getPackageManager()) != null) {
                        startActivity(i1);
                    }
                }

            }
        });

        // A stored 0 and a missing key look the same here, so both show white; a picked color
        // whose int is 0 (fully transparent black) therefore also displays as white.
        if (pref.getInt("text_color", 0) == 0) {
            iv_key_color.setBackgroundColor(Color.WHITE);
        } else {
            iv_key_color.setBackgroundColor(pref.getInt("text_color", 0));
        }

        key_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_color_picker_dialog();
            }
        });

        key_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                All_Banner_Data.ads_count_Inter++;
                if (cd.isConnectingToInternet()) {
                    Intertial_44.AdShowQue(0, KeyboardSetting.this, KeyboardSetting.this,KeyIconctivity.class,"",All_Banner_Data.ads_count_Inter);
                }else {
                    Intent i1 = new Intent(KeyboardSetting.this, KeyIconctivity.class);
                    if (i1.resolveActivity(getPackageManager()) != null) {
                        startActivity(i1);
                    }
                }

            }
        });

        // Each switch defaults to on when its key has never been written, so a screen with no
        // saved values shows all three as on.
        if (pref.getBoolean("viberation", true)) {
            viberation.setImageResource(R.mipmap.iv_t_on);
        } else {
            viberation.setImageResource(R.mipmap.iv_t_off);
        }

        rl_key_viberation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the stored value rather than the icon, flips it, commits
                // synchronously and only then swaps the icon. For example, with no key yet, the
                // first tap stores false and shows the off image.
                if (pref.getBoolean("viberation", true)) {
                    edt.putBoolean("viberation", false);
                    edt.commit();
                    viberation.setImageResource(R.mipmap.iv_t_off);
                } else {
                    edt.putBoolean("viberation", true);
                    edt.commit();
                    viberation.setImageResource(R.mipmap.iv_t_on);
                }
            }
        });

        if (pref.getBoolean("sound", true)) {
            sound.setImageResource(R.mipmap.iv_t_on);
        } else {
            sound.setImageResource(R.mipmap.iv_t_off);
        }


        rl_key_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pref.getBoolean("sound", true)) {
                    edt.putBoolean("sound", false);
                    edt.commit();
                    sound.setImageResource(R.mipmap.iv_t_off);
                } else {
                    edt.putBoolean("sound", true);
                    edt.commit();
                    sound.setImageResource(R.mipmap.iv_t_on);
                }
            }
        });


        if (pref.getBoolean("preview", true)) {
            preview.setImageResource(R.mipmap.iv_t_on);
        } else {
            preview.setImageResource(R.mipmap.iv_t_off);
        }


        rl_key_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pref.getBoolean("preview", true)) {
                    edt.putBoolean("preview", false);
                    edt.commit();
                    preview.setImageResource(R.mipmap.iv_t_off);
                } else {
                    edt.putBoolean("preview", true);
                    edt.commit();
                    preview.setImageResource(R.mipmap.iv_t_on);
                }
            }
        });
    }


    /**
     * Builds and shows a flower-style picker that starts at the white color resource, with density
     * 12. A color is saved as soon as it is selected, not when OK is pressed. So OK and cancel
     * both only close the dialog, and cancel does not undo a selection.
     */
    public void show_color_picker_dialog() {
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose color")
                .initialColor(ContextCompat.getColor(getApplicationContext(), R.color.white))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        edt.putInt("text_color", selectedColor);
                        edt.commit();
                        iv_key_color.setBackgroundColor(selectedColor);
                        // Runs after the commit, so the new color is already stored when
                        // SimpleIME.refresh_keyboar is called.
                        SimpleIME.refresh_keyboar();
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // Only request code 1 with RESULT_OK is handled; any other code, a cancelled result or a
        // null intent leaves preferences unchanged.
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK) {
            if (resultData != null) {
                // The returned data URI is stored as a string and theme_bg is set to 0 in the same
                // commit, so the two keys change together.
                edt.putString("bg_uri", resultData.getData().toString());
                edt.putInt("theme_bg", 0);
                edt.commit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
