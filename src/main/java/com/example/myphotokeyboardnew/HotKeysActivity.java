/*
 * Lets the user edit ten text slots, loading each from the "photo_keyboard" preferences file on
 * creation and writing all ten back when the save row is tapped. Each field edN is paired with the
 * preference key "edN", so field, view id and key share one index from 0 to 9. A native banner is
 * set up first from a static counter that rises each time this screen is created. The back arrow
 * routes through onBackPressed, so both ways out close the screen the same way.
 */
package com.example.myphotokeyboardnew;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;
import com.ralrirex.app_advertise.AddUtils_1.Native_banner_1;

public class HotKeysActivity extends AppCompatActivity {

    ImageView iv_back;
    LinearLayout ll_save;
    /**
     * Ten fields, one per slot; the digit in each name is also the suffix of its view id and its
     * preference key.
     */
    EditText ed0, ed1, ed2, ed3, ed4, ed5, ed6, ed7, ed8, ed9;
    SharedPreferences pref;
    /**
     * One editor is made in onCreate and reused by every save tap, so all ten puts of a tap go out
     * in its single commit.
     */
    SharedPreferences.Editor edt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_hot_keys);
        Intertial_44.newContext = this;

        RelativeLayout adContainer = findViewById(R.id.native_banner_ad);
        ImageView imageView_native_add = findViewById(R.id.img_banner1);
        // The shared counter is raised before the constructor call, so each construction receives
        // a value one higher than the one before it.
        All_Banner_Data.ads_count_native_banner++;
        new Native_banner_1(0, this, imageView_native_add, adContainer, All_Banner_Data.ads_count_native_banner);

        // KeyboardSetting uses the same file name, so both screens read and write one shared
        // store.
        pref = getSharedPreferences("photo_keyboard",MODE_PRIVATE);
        edt = pref.edit();

        iv_back = findViewById(R.id.iv_back);
        ll_save = findViewById(R.id.ll_save);

        ed0 = findViewById(R.id.ed0);
        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);
        ed5 = findViewById(R.id.ed5);
        ed6 = findViewById(R.id.ed6);
        ed7 = findViewById(R.id.ed7);
        ed8 = findViewById(R.id.ed8);
        ed9 = findViewById(R.id.ed9);

        // A slot that was never saved reads as the empty string, so its field starts blank.
        ed0.setText(pref.getString("ed0",""));
        ed1.setText(pref.getString("ed1",""));
        ed2.setText(pref.getString("ed2",""));
        ed3.setText(pref.getString("ed3",""));
        ed4.setText(pref.getString("ed4",""));
        ed5.setText(pref.getString("ed5",""));
        ed6.setText(pref.getString("ed6",""));
        ed7.setText(pref.getString("ed7",""));
        ed8.setText(pref.getString("ed8",""));
        ed9.setText(pref.getString("ed9",""));

        ll_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every slot is written on each tap, changed or not; a cleared field stores ""
                // rather than removing the key.
                edt.putString("ed0",ed0.getText().toString());
                edt.putString("ed1",ed1.getText().toString());
                edt.putString("ed2",ed2.getText().toString());
                edt.putString("ed3",ed3.getText().toString());
                edt.putString("ed4",ed4.getText().toString());
                edt.putString("ed5",ed5.getText().toString());
                edt.putString("ed6",ed6.getText().toString());
                edt.putString("ed7",ed7.getText().toString());
                edt.putString("ed8",ed8.getText().toString());
                edt.putString("ed9",ed9.getText().toString());
                // commit writes synchronously, so the values are stored before the toast appears.
                edt.commit();

                Toast.makeText(HotKeysActivity.this,"Hot Keys are save successfully..",Toast.LENGTH_SHORT).show();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
