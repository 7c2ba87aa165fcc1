/*
 * Drives the keyboard's voice and typed search screens and the home screen's about tile under
 * Robolectric, checking the intents each one starts. Before each test, a handler with a
 * default-category filter is registered for speech recognition and for web search, so intents for
 * those actions resolve to an activity. fromKeyboard builds the input view through ImeHost, clicks
 * a toolbar button, checks which activity was asked for and builds that activity from the captured
 * intent. Started intents are read in order from a shadow queue, so each read sees only what was
 * started after the previous one.
 */
package com.example.myphotokeyboardnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.speech.RecognizerIntent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchAndAboutTest {

    /** The phone has a speech recognizer and a web search app. */
    @Before
    public void handlers() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String action : new String[]{RecognizerIntent.ACTION_RECOGNIZE_SPEECH, Intent.ACTION_WEB_SEARCH}) {
            // Both actions live in one package, and each gets its own component named after the
            // action string.
            ComponentName handler = new ComponentName("com.example.handlers", action);
            pm.addActivityIfNotPresent(handler);
            IntentFilter filter = new IntentFilter(action);
            // Implicit intents passed to startActivity carry CATEGORY_DEFAULT, so a filter without
            // it would never match them.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            pm.addIntentFilterForActivity(handler, filter);
        }
    }

    /** Taps a keyboard toolbar button and opens the screen it starts. */
    private <T extends Activity> T fromKeyboard(int button, Class<T> cls) {
        // The keyboard is a service with no activity of its own, so the intent its button starts
        // is read from the application's shadow on the next line.
        new ImeHost(EditorInfo.IME_ACTION_NONE).inputView.findViewById(button).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If the button started nothing, the intent is null and this line fails with a
        // NullPointerException rather than an assertion error.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, so the screen's views exist
        // before the caller looks them up.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutTileShowsTheNameAndVersion() {
        Page_Main home = Robolectric.buildActivity(Page_Main.class).setup().get();
        home.findViewById(R.id.about).performClick();
        Intent intent = nextStarted(home);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals("My Photo Keyboard", ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());
        // The version only has to contain 1.2, so a text such as "Version 1.2.3" also passes.
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().contains("1.2"));
    }

    @Test
    public void spokenPhraseBecomesAWebSearchAndCancelOnlyCloses() {
        VoiceSearchActivity voice = fromKeyboard(R.id.iv_voice_search, VoiceSearchActivity.class);
        // The speech request is already queued when setup returns, before any user input.
        Intent ask = shadowOf(voice).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());
        // Two candidates are given, and the search must use the first one, "weather today", not
        // "whether today".
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("weather today", "whether today")));
        // receiveResult hands the result to the activity's onActivityResult with the request code
        // of the recorded request.
        shadowOf(voice).receiveResult(ask, Activity.RESULT_OK, heard);
        Intent search = nextStarted(voice);
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("weather today", search.getStringExtra(SearchManager.QUERY));
        assertTrue(voice.isFinishing());

        VoiceSearchActivity cancelled = Robolectric.buildActivity(VoiceSearchActivity.class).setup().get();
        ask = shadowOf(cancelled).getNextStartedActivityForResult().intent;
        // The speech request also sits in the plain started-activity queue, and clearing it means
        // the null check below sees only what the cancel starts.
        shadowOf(cancelled).clearNextStartedActivities();
        // A cancelled recognizer returns no data, hence the null intent.
        shadowOf(cancelled).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertNull(nextStarted(cancelled));
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void typedQueryBecomesAWebSearchAndAnEmptyOneIsRefused() {
        GoogleSearchActivity search = fromKeyboard(R.id.iv_google_search, GoogleSearchActivity.class);
        // With the box still empty, the click must only show the toast and start nothing.
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("Please Enter Text into Edit box.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(search));

        ((EditText) search.findViewById(R.id.ed_search)).setText("photo keyboard themes");
        search.findViewById(R.id.btn_search).performClick();
        Intent web = nextStarted(search);
        assertEquals(Intent.ACTION_WEB_SEARCH, web.getAction());
        assertEquals("photo keyboard themes", web.getStringExtra(SearchManager.QUERY));
    }
}
