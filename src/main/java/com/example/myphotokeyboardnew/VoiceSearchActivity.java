/*
 * Opens a full-screen page and at once launches the speech recognizer in free-form mode from
 * onCreate. The reply arrives in onActivityResult, which passes recognized text to
 * GoogleSearchActivity.web_search and then closes the page. Without an installed recognizer the
 * page closes immediately.
 */
package com.example.myphotokeyboardnew;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Asks the system's speech recognizer for a phrase and searches the web for the first one it
 * returns. Cancelled or empty, it just finishes.
 */
public class VoiceSearchActivity extends AppCompatActivity {

    /**
     * Tags the recognizer request so onActivityResult can tell its reply from other results.
     */
    private static final int REQ_SPEECH = 1;
    ImageView iv_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_voice_search);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Without this check, startActivityForResult would throw when no app handles speech
        // recognition.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQ_SPEECH);
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reply intent can be null, for example on cancel, so it is checked before its extras
        // are read.
        if (requestCode == REQ_SPEECH && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                GoogleSearchActivity.web_search(this, results.get(0));
            }
        }
        // Runs after every result, whatever its request or result code, so the page does not stay
        // open after a reply.
        finish();
    }
}
