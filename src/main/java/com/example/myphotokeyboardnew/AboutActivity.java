/*
 * Builds a full-screen, title-less page that fills two text views from the app_name string
 * resource and the build's version name, and goes back when the back image is tapped.
 */
package com.example.myphotokeyboardnew;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends AppCompatActivity {

    ImageView iv_back;
    TextView tv_app_name, tv_version;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, because the framework
        // rejects window feature requests once content is set, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_about);

        iv_back = findViewById(R.id.iv_back);
        tv_app_name = findViewById(R.id.tv_app_name);
        tv_version = findViewById(R.id.tv_version);

        tv_app_name.setText(getResources().getString(R.string.app_name));
        // The label is built from BuildConfig at compile time; for example, a version name of 2.0
        // shows "Version 2.0".
        tv_version.setText("Version " + BuildConfig.VERSION_NAME);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
