/*
 * Takes a query typed into a full-screen form and hands it to whichever installed app handles web
 * searches; an empty box shows a toast instead. web_search is static, so other screens can pass it
 * text without this activity running, as the voice search screen does with recognized speech.
 */
package com.example.myphotokeyboardnew;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A search box whose text is searched on the web.
 */
public class GoogleSearchActivity extends AppCompatActivity {

    ImageView iv_back;
    EditText ed_search;
    Button btn_search;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_google_search);

        iv_back = findViewById(R.id.iv_back);
        ed_search = findViewById(R.id.ed_search);
        btn_search = findViewById(R.id.btn_search);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so a box holding only spaces counts as non-empty and is
                // searched.
                String query = ed_search.getText().toString();
                if (!query.isEmpty()) {
                    web_search(GoogleSearchActivity.this, query);
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enter Text into Edit box.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Puts the text in SearchManager.QUERY of an ACTION_WEB_SEARCH intent. When no installed
     * activity resolves it, the method does nothing, so startActivity is never reached and cannot
     * throw ActivityNotFoundException.
     */
    public static void web_search(Context context, String query) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, query);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
