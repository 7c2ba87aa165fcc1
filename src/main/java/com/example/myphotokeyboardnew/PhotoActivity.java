/*
 * Hosts a two-page ViewPager with tappable portrait and landscape headers, plus a banner ad at the
 * bottom. The pager and header setup waits 200 ms after onCreate, so those view fields stay null
 * until it runs. The static act field lets the static helpers set_write_permission and
 * create_directory reach this activity. They therefore need a PhotoActivity to have been created
 * first. Permission results for request code 1 come back through onRequestPermissionsResult, which
 * creates the folder and shows one-time guidance.
 */
package com.example.myphotokeyboardnew;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.example.myphotokeyboardnew.Utils.Utils;
import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.Banner_11;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;

import java.io.File;

public class PhotoActivity extends AppCompatActivity {
    ImageView iv_back;


    SharedPreferences pref;
    SharedPreferences.Editor edt;
    TextView tv1, tv2;
    ImageView iv1, iv2;
    RelativeLayout rel_portrait, rel_landscape;
    ViewPager viewPager;
    PhotoPagerAdapter pager_adapter;
    /**
     * Assigned in onCreate; both static helpers read it, so it must be set before either of them
     * runs.
     */
    public static PhotoActivity act;
    public static Uri crop_uri;
    public static Uri after_crop;
    private ConnectionDetector cd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo);


        Intertial_44.newContext = this;
        pref = getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        edt = pref.edit();
        act = this;

        iv_back = (ImageView) findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Sends the back icon through onBackPressed so both back paths end the same way.
                PhotoActivity.this.onBackPressed();

            }
        });


        // A no-argument Handler posts to the looper of the thread it is created on, here the main
        // thread, so load_oncrate_methods runs on the UI thread once the delay ends.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                load_oncrate_methods();
            }
        }, 200);

        cd = new ConnectionDetector(this);
        Intertial_44.newContext = PhotoActivity.this;

        Addbind();


    }

    public static void set_write_permission() {
        // On API 23 and above storage access is a runtime permission, so the folder is created
        // only after the grant arrives in onRequestPermissionsResult; below that the permission
        // comes with installation and the folder is made at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {


            create_directory();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // A single permission is requested, so only the first grant entry is checked; an empty
            // result array falls to the else branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                create_directory();
                // first_time_permission limits the guidance toast to the first grant ever; the
                // folder itself is created on every grant.
                if (!pref.getBoolean("first_time_permission", false)) {
                    edt.putBoolean("first_time_permission", true);
                    edt.commit();

                    Toast.makeText(getApplicationContext(), "Now Choose Image From Gallery", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Please Allow Permission to Set Photo " +
                        "on Keyboard", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void load_oncrate_methods() {
        rel_portrait = (RelativeLayout) findViewById(R.id.rel_port);
        rel_landscape = (RelativeLayout) findViewById(R.id.rel_land);
        tv1 = (TextView) findViewById(R.id.t1);
        tv2 = (TextView) findViewById(R.id.tv2);
        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // Two pages, so the pager only asks for positions 0 and 1.
        pager_adapter = new PhotoPagerAdapter(getSupportFragmentManager(), 2);
        viewPager.setAdapter(pager_adapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {

            }

            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly while dragging, and position is the page at the
                // left edge; e.g. halfway from page 0 to 1 it reports position 0, so the portrait
                // header stays highlighted until the drag settles on page 1.
                if (position == 0) {
                    tv1.setTextColor(getResources().getColor(R.color.colorAccent));
                    tv2.setTextColor(getResources().getColor(R.color.white_dull));
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.GONE);
                    // Tells the adapter to refresh its pages on each of these scroll callbacks.
                    viewPager.getAdapter().notifyDataSetChanged();
                }

                if (position == 1) {
                    tv1.setTextColor(getResources().getColor(R.color.white_dull));
                    tv2.setTextColor(getResources().getColor(R.color.colorAccent));
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.VISIBLE);
                    viewPager.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });


        rel_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a header jumps the pager, which then fires the scroll callbacks that
                // restyle the headers.
                viewPager.setCurrentItem(0);
            }
        });

        rel_landscape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
    }


    /**
     * Builds the folder path as the external storage root plus "/" plus the app_name string,
     * stores that name in Utils.file_name, and creates the folder and any missing parents only if
     * it is absent.
     */
    public static void create_directory() {
        String state = Environment.getExternalStorageDirectory().toString();
        Utils.file_name = act.getResources().getString(R.string.app_name);

        File folder = new File(state + "/" + Utils.file_name);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }


    /**
     * Raises the shared banner counter, then hands the BannerContainer layout and the new count to
     * Banner_11.
     */
    private void Addbind() {
        RelativeLayout rel = (RelativeLayout) findViewById(R.id.BannerContainer);
        All_Banner_Data.ads_count_BANNER++;
        new Banner_11(0, PhotoActivity.this, rel, All_Banner_Data.ads_count_BANNER);
    }

}
