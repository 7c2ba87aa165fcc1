/*
 * Shows a grid built from a fixed, ordered list of image resource ids. The list is filled in
 * onCreate and handed, with the application context, to KeyBgAdapter, which backs the GridView, so
 * a list position is also a grid position. A native banner is set up first from a static counter
 * that HotKeysActivity raises as well. The back arrow calls onBackPressed, which finishes the
 * activity.
 */
package com.example.myphotokeyboardnew;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.myphotokeyboardnew.Adapter.KeyBgAdapter;
import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.Native_banner_1;

import java.util.ArrayList;

public class KeyIconctivity extends AppCompatActivity {

    GridView grid_key_bg;
    /**
     * Drawable resource ids in display order; the adapter receives this same list object.
     */
    ArrayList<Integer> list_key_bg;
    ImageView iv_back;
    private RelativeLayout rl_ad;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_key_iconctivity);


        RelativeLayout adContainer = this.findViewById(R.id.native_banner_ad);
        ImageView imageView_native_add = this.findViewById(R.id.img_banner1);
        // This is the same static counter HotKeysActivity raises, so visits to either screen
        // advance it. For example, one visit to HotKeysActivity followed by this screen passes a
        // value two above where the counter began.
        All_Banner_Data.ads_count_native_banner++;
        new Native_banner_1(0, KeyIconctivity.this, imageView_native_add, adContainer, All_Banner_Data.ads_count_native_banner);

        list_key_bg = new ArrayList<>();
        list_key_bg.clear();
        // Sixty-nine ids are added: nine with zero-padded names, k01 to k09, then sixty named k1
        // to k60. That puts k1 at index 9 and k60 at index 68. Inserting or reordering a line here
        // shifts the grid position of every later image.
        list_key_bg.add(R.mipmap.k01);
        list_key_bg.add(R.mipmap.k02);
        list_key_bg.add(R.mipmap.k03);
        list_key_bg.add(R.mipmap.k04);
        list_key_bg.add(R.mipmap.k05);
        list_key_bg.add(R.mipmap.k06);
        list_key_bg.add(R.mipmap.k07);
        list_key_bg.add(R.mipmap.k08);
        list_key_bg.add(R.mipmap.k09);
        list_key_bg.add(R.mipmap.k1);
        list_key_bg.add(R.mipmap.k2);
        list_key_bg.add(R.mipmap.k3);
        list_key_bg.add(R.mipmap.k4);
        list_key_bg.add(R.mipmap.k5);
        list_key_bg.add(R.mipmap.k6);
        list_key_bg.add(R.mipmap.k7);
        list_key_bg.add(R.mipmap.k8);
        list_key_bg.add(R.mipmap.k9);
        list_key_bg.add(R.mipmap.k10);
        list_key_bg.add(R.mipmap.k11);
        list_key_bg.add(R.mipmap.k12);
        list_key_bg.add(R.mipmap.k13);
        list_key_bg.add(R.mipmap.k14);
        list_key_bg.add(R.mipmap.k15);
        list_key_bg.add(R.mipmap.k16);
        list_key_bg.add(R.mipmap.k17);
        list_key_bg.add(R.mipmap.k18);
        list_key_bg.add(R.mipmap.k19);
        list_key_bg.add(R.mipmap.k20);
        list_key_bg.add(R.mipmap.k21);
        list_key_bg.add(R.mipmap.k22);
        list_key_bg.add(R.mipmap.k23);
        list_key_bg.add(R.mipmap.k24);
        list_key_bg.add(R.mipmap.k25);
        list_key_bg.add(R.mipmap.k26);
        list_key_bg.add(R.mipmap.k27);
        list_key_bg.add(R.mipmap.k28);
        list_key_bg.add(R.mipmap.k29);
        list_key_bg.add(R.mipmap.k30);
        list_key_bg.add(R.mipmap.k31);
        list_key_bg.add(R.mipmap.k32);
        list_key_bg.add(R.mipmap.k33);
        list_key_bg.add(R.mipmap.k34);
        list_key_bg.add(R.mipmap.k35);
        list_key_bg.add(R.mipmap.k36);
        list_key_bg.add(R.mipmap.k37);
        list_key_bg.add(R.mipmap.k38);
        list_key_bg.add(R.mipmap.k39);
        list_key_bg.add(R.mipmap.k40);
        list_key_bg.add(R.mipmap.k41);
        list_key_bg.add(R.mipmap.k42);
        list_key_bg.add(R.mipmap.k43);
        list_key_bg.add(R.mipmap.k44);
        list_key_bg.add(R.mipmap.k45);
        list_key_bg.add(R.mipmap.k46);
        list_key_bg.add(R.mipmap.k47);
        list_key_bg.add(R.mipmap.k48);
        list_key_bg.add(R.mipmap.k49);
        list_key_bg.add(R.mipmap.k50);
        list_key_bg.add(R.mipmap.k51);
        list_key_bg.add(R.mipmap.k52);
        list_key_bg.add(R.mipmap.k53);
        list_key_bg.add(R.mipmap.k54);
        list_key_bg.add(R.mipmap.k55);
        list_key_bg.add(R.mipmap.k56);
        list_key_bg.add(R.mipmap.k57);
        list_key_bg.add(R.mipmap.k58);
        list_key_bg.add(R.mipmap.k59);
        list_key_bg.add(R.mipmap.k60);

        // The back arrow goes through onBackPressed, so it shares the hardware back path.
        iv_back = findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        grid_key_bg = findViewById(R.id.grid_key_bg);
        // The adapter gets the application context rather than the activity, and it is set last,
        // once the list holds all sixty-nine ids.
        grid_key_bg.setAdapter(new KeyBgAdapter(getApplicationContext(),list_key_bg));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
