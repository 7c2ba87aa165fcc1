/*
 * Full-screen activity that lists ten theme background images through ThemeAdapter and binds a
 * banner ad into R.id.BannerContainer. onCreate sets up the ad helpers, then stores this instance
 * and the adapter in static fields. It fills list_theme with the mipmap ids bg1 to bg10 in that
 * order and binds the list. Other code calls refresh_theme_adapter to rebind the list through the
 * static adapter, which exists only after onCreate has run.
 */
package com.example.myphotokeyboardnew;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.myphotokeyboardnew.Adapter.ThemeAdapter;
import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.Banner_11;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;

import java.util.ArrayList;

public class ThemeActivity extends AppCompatActivity {
    ListView lv_theme;
    /**
     * Static so refresh_theme_adapter can reach it without an instance. A later onCreate replaces
     * it.
     */
    public static ThemeAdapter theme_adapter;
    ArrayList<Integer> list_theme;
    ImageView iv_back;
    public static ThemeActivity act;
    private ConnectionDetector cd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_theme);

        cd = new ConnectionDetector(ThemeActivity.this);
        // Points the ad library's static context at this activity before the banner is bound in
        // Addbind.
        Intertial_44.newContext = ThemeActivity.this;
        Addbind();
        act =this;

        iv_back = (ImageView) findViewById(R.id.iv_back);
        lv_theme = (ListView)findViewById(R.id.lv_theme);
        list_theme = new ArrayList<>();
        list_theme.clear();

        // The list order is the display order; ThemeAdapter receives these ids by position.
        list_theme.add(R.mipmap.bg1);
        list_theme.add(R.mipmap.bg2);
        list_theme.add(R.mipmap.bg3);
        list_theme.add(R.mipmap.bg4);
        list_theme.add(R.mipmap.bg5);
        list_theme.add(R.mipmap.bg6);
        list_theme.add(R.mipmap.bg7);
        list_theme.add(R.mipmap.bg8);
        list_theme.add(R.mipmap.bg9);
        list_theme.add(R.mipmap.bg10);

        theme_adapter = new ThemeAdapter(getApplicationContext(),list_theme);
        lv_theme.setAdapter(theme_adapter);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public static void refresh_theme_adapter(){
        // Throws NullPointerException if called before any ThemeActivity has run onCreate.
        theme_adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Needs setContentView to have run, since it looks up R.id.BannerContainer in this layout.
     */
    private void Addbind() {
        RelativeLayout banner_container = (RelativeLayout) findViewById(R.id.BannerContainer);
        // The shared counter is incremented first and its new value passed on. For example, a
        // count of 3 becomes 4 for this Banner_11.
        All_Banner_Data.ads_count_BANNER += 1;
        new Banner_11(0,
                this, banner_container,
                All_Banner_Data.ads_count_BANNER);
    }
}
