/*
 * Robolectric tests that drive SimpleIME through ImeHost, which plays the system's part in
 * starting input on an EditText and presses keys through the keyboard view's listener. Results are
 * read from the EditText's text, from the key events the input connection recorded, and from the
 * key codes of the layout now shown, compared with codes parsed from the expected XML. Preferences
 * and the language database are written before the presses that read them, and restart helpers
 * begin new input sessions the way the system does.
 */
package com.example.myphotokeyboardnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.ListView;
import android.widget.TextView;

import com.example.myphotokeyboardnew.db.DatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** SimpleIME's keys: typing, digits and hot keys, pages, and the language the keys show. */
@RunWith(RobolectricTestRunner.class)
public class ImeKeysTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void sound() {
        // Every media source reports a 100 ms duration and no preparation delay, so
        // ShadowMediaPlayer can set up the click sound instead of failing on unknown media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
    }

    /**
     * Parsing the same XML resource gives the expected list of codes, so layouts are compared by
     * their keys rather than by Keyboard identity.
     */
    private List<Integer> codesOf(int xml) {
        List<Integer> codes = new ArrayList<>();
        for (Keyboard.Key key : new Keyboard(app, xml).getKeys()) {
            codes.add(key.codes[0]);
        }
        return codes;
    }

    private static void click(ImeHost h, int id) {
        h.inputView.findViewById(id).performClick();
    }

    /**
     * An exact width of 320 with unlimited height gives the view a real size, so a ListView inside
     * it creates its row views.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /** Starts input again, on the host's EditText made single-line, as for a search box. */
    private static void restartSingleLine(ImeHost h) {
        // A multi-line EditText puts IME_FLAG_NO_ENTER_ACTION in its EditorInfo; making it
        // single-line drops that flag, so the editor action is offered to the IME.
        h.editText.setSingleLine(true);
        EditorInfo info = new EditorInfo();
        restart(h, h.editText.onCreateInputConnection(info), info);
    }

    /** Starts a new input session through ic, as the system does. */
    private static void restart(ImeHost h, InputConnection ic, EditorInfo info) {
        // The final true is doStartInput's restarting flag. onStartInputView is called by hand
        // afterwards because no new window show triggers it here.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, h.ime, "doStartInput",
                ClassParameter.from(InputConnection.class, ic),
                ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, true));
        h.ime.onStartInputView(info, true);
    }

    @Test
    public void typesLettersCapitalsSpaceDeleteAndEnter() {
        ImeHost h = new ImeHost(EditorInfo.IME_ACTION_NONE);
        h.type("hi ");
        // 5001 brings up the capital layout only for the next letter: after 'T' the lowercase
        // qwerty layout returns.
        h.press(5001);
        assertEquals(codesOf(R.xml.eng_qwerty_captial), h.codes());
        h.press('T', 'o');
        assertEquals("hi To", h.text());
        assertEquals(codesOf(R.xml.qwerty), h.codes());

        // 5001 followed by 5011 gives the cap-lock layout, which stays through 'A' and 'B' until
        // 5002. The next letter, 'c', is then lowercase, and plain qwerty is back.
        h.press(5001, 5011, 'A', 'B');
        assertEquals(codesOf(R.xml.eng_qwert_cap_lock), h.codes());
        h.press(5002, 'c');
        assertEquals("hi ToABc", h.text());
        assertEquals(codesOf(R.xml.qwerty), h.codes());

        h.press(-5);
        assertEquals("hi ToAB", h.text());
        // A surrogate pair is inserted directly, and one delete press must remove both of its
        // UTF-16 units, leaving "hi ToAB" again.
        SimpleIME.input_text("\uD83D\uDE00");
        h.press(-5);
        assertEquals("hi ToAB", h.text());

        // With IME_ACTION_NONE, key -4 sends a raw Enter, which the connection records as a down
        // event and then an up event.
        h.press(-4);
        assertEquals(2, h.keyEvents.size());
        assertEquals(KeyEvent.KEYCODE_ENTER, h.keyEvents.get(0).getKeyCode());
        assertEquals(KeyEvent.ACTION_UP, h.keyEvents.get(1).getAction());

        int[] action = {0};
        // The listener records the action id and reports it handled whenever the id is non-zero.
        h.editText.setOnEditorActionListener((v, id, e) -> (action[0] = id) != 0);
        h.editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        restartSingleLine(h);
        h.press(-4);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);
    }

    @Test
    public void deleteInAnEditorThatGivesStyledTextOrNone() {
        ImeHost h = new ImeHost(EditorInfo.IME_ACTION_NONE);
        EditorInfo info = new EditorInfo();
        // The wrapper returns the text before the cursor as a SpannableString, or null when there
        // is none, so delete is tested against both forms.
        restart(h, new InputConnectionWrapper(h.editText.onCreateInputConnection(info), true) {
            @Override
            public CharSequence getTextBeforeCursor(int n, int flags) {
                CharSequence text = super.getTextBeforeCursor(n, flags);
                return text.length() == 0 ? null : new SpannableString(text);
            }
        }, info);
        h.type("abc");
        h.press(-5);
        assertEquals("ab", h.text());
        View delete = h.inputView.findViewById(R.id.iv_delete);
        // Two down-up taps on the toolbar delete view must clear the remaining "ab".
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        assertEquals("", h.text());
        // Delete on empty text, where the connection now returns null, must leave the text empty
        // without throwing.
        h.press(-5);
        assertEquals("", h.text());
    }

    @Test
    public void clickSoundIsReleasedWithItsInputViewAndWithTheService() {
        ImeHost h = new ImeHost(EditorInfo.IME_ACTION_NONE);
        // A landscape configuration change must create a new player and release the old one, and
        // onDestroy must release the current one.
        MediaPlayer first = h.ime.mp;
        Configuration landscape = new Configuration(app.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        h.ime.onConfigurationChanged(landscape);
        assertNotSame(first, h.ime.mp);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        h.ime.onDestroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(h.ime.mp).getState());
    }

    @Test
    public void digitTapTypesItAndTwoSecondHoldTypesItsHotKey() {
        ImeHost h = new ImeHost(EditorInfo.IME_ACTION_NONE);
        // Hot key text for digit 1, under the same ed1 key that the hot keys screen saves.
        prefs().edit().putString("ed1", "On my way").commit();
        h.press('1');
        assertEquals("1", h.text());
        // Held for 2000 ms, the key adds only its hot key text, so "1" becomes "1On my way" with
        // no second digit.
        hold(h, '1', 2000);
        assertEquals("1On my way", h.text());
    }

    /** Holds a key down for ms milliseconds: the timer starts on touch-down, time runs, then release. */
    private static void hold(ImeHost h, int code, int ms) {
        Keyboard shown = h.down(code);
        // idleFor moves the paused main looper's clock forward, running any delayed task posted at
        // touch-down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        h.up(code, shown);
    }

    @Test
    public void pageKeysAndToolbar123ShowTheirKeyboards() {
        ImeHost h = new ImeHost(EditorInfo.IME_ACTION_NONE);
        // 5003 shows the first symbol page, 5005 the second, and 5004 returns to the letters.
        h.press(5003);
        assertEquals(codesOf(R.xml.sym_qwerty1), h.codes());
        h.press(5005);
        assertEquals(codesOf(R.xml.sym_qwerty2), h.codes());
        h.press(5004);
        assertEquals(codesOf(R.xml.qwerty), h.codes());

        // With a language layout stored, 5004 returns to it instead of qwerty, and 6011 and 6012
        // page between its two layouts.
        prefs().edit().putInt("selected_lang_id", R.xml.hindi1).commit();
        h.press(5003, 5004);
        assertEquals(codesOf(R.xml.hindi1), h.codes());
        h.press(6011);
        assertEquals(codesOf(R.xml.hindi2), h.codes());
        h.press(6012);
        assertEquals(codesOf(R.xml.hindi1), h.codes());

        // The toolbar digit button toggles between the number layout and the current language
        // layout.
        click(h, R.id.iv_digit);
        assertEquals(codesOf(R.xml.qwerty_123), h.codes());
        click(h, R.id.iv_digit);
        assertEquals(codesOf(R.xml.hindi1), h.codes());
    }

    @Test
    public void languagePanelListsMarkedLanguagesAndPickingOneShowsItsKeys() {
        // Written before the service is created, so the language panel it builds already includes
        // this language.
        new DatabaseHandler(app).update_langauge_selected(17, 1); // Hindi, as LanguagesActivity saves
        ImeHost h = new ImeHost(EditorInfo.IME_ACTION_NONE);
        click(h, R.id.iv_more_setting);
        click(h, R.id.iv_s_language);
        // The panel's list only creates its rows once the input view has been measured and laid
        // out.
        layout(h.inputView);
        ListView list = h.inputView.findViewById(R.id.lv_selected_language);
        assertEquals(2, list.getChildCount());
        assertEquals("English", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Hindi", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        // Picking a row stores both the language's name and its layout resource id, which later
        // input starts read.
        list.getChildAt(1).performClick();
        assertEquals("Hindi", prefs().getString("selected_language", ""));
        assertEquals(R.xml.hindi1, prefs().getInt("selected_lang_id", 0));
        click(h, R.id.iv_show_more_setting);
        assertEquals(codesOf(R.xml.hindi1), h.codes());
        // After moving to the second page, a new input start must show the language's first layout
        // again.
        h.press(6011);
        h.ime.onStartInputView(h.ime.getCurrentInputEditorInfo(), false);
        assertEquals(codesOf(R.xml.hindi1), h.codes());

        click(h, R.id.iv_s_language);
        click(h, R.id.iv_s_add_languages);
        assertEquals(LanguagesActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // After going back from the languages screen, the next input start must hide the
        // selected-language panel.
        Robolectric.buildActivity(LanguagesActivity.class).setup().get().onBackPressed(); // lists all 40
        h.ime.onStartInputView(h.ime.getCurrentInputEditorInfo(), false);
        assertEquals(View.GONE, h.inputView.findViewById(R.id.ll_selected_language).getVisibility());
    }
}
