/*
 * Drives SimpleIME's panels through ImeHost with the main looper paused, so timed behaviour such
 * as hold-to-repeat advances only when idle() moves the clock. The emoji test walks the tabs, a
 * pager cell, the panel's own space, delete and enter keys, and the return to the keyboard. The
 * status test reads and writes saved messages through DatabaseHandler and AddStatusActivity, and
 * the shortcut test checks which activity each button starts. started() consumes one started
 * intent per call, so each press is checked right after it.
 */
package com.example.myphotokeyboardnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.myphotokeyboardnew.Utils.Utils;
import com.example.myphotokeyboardnew.db.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** SimpleIME's panels: emoji, saved messages, and the buttons that open the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ImePanelsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends one touch at (1, 1) with zero down and event times and no meta state, which is enough
     * for listeners that look only at the action.
     */
    private static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    private static void idle(int ms) {
        // Runs the main-looper tasks due within the next ms milliseconds and advances the clock;
        // delayed repeats fire only through this call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Pops the next started intent, so each call consumes one; the resolveActivity check fails
     * when the manifest declares no activity for that intent.
     */
    private String started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("a screen opened", next);
        assertNotNull("the manifest has it", app.getPackageManager().resolveActivity(next, 0));
        return next.getComponent().getClassName();
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Requires a plain ColorDrawable background; any other drawable throws ClassCastException.
     */
    private static int colour(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void emojiPanelTabsCellsKeysAndBack() {
        ImeHost h = new ImeHost(EditorInfo.IME_ACTION_NONE);
        h.inputView.findViewById(R.id.iv_emoji).performClick();
        View panel = h.inputView.findViewById(R.id.rel_emoji);
        assertEquals(View.VISIBLE, panel.getVisibility());

        View tab1 = h.inputView.findViewById(R.id.ll_e1), tab3 = h.inputView.findViewById(R.id.ll_e3);
        // The third tab must select page index 2 and swap the selected and unselected tab colours.
        tab3.performClick();
        ViewPager pager = h.inputView.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(app.getColor(R.color.emoji_selected), colour(tab3));
        assertEquals(app.getColor(R.color.emoji_unselected), colour(tab1));

        // Lets the pager create its page views before they are searched.
        idle(0);
        View cell = null;
        // The pager also keeps neighbouring pages as children, so the page is found by its
        // tv_pager text rather than by position, and the first cell of its grid is the emoji
        // tried.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if ("This is Status 3".contentEquals(((TextView) page.findViewById(R.id.tv_pager)).getText())) {
                cell = ((ViewGroup) page.findViewById(R.id.grid)).getChildAt(0);
            }
        }
        // Typing text first shows that the emoji is appended to it rather than replacing it.
        SimpleIME.input_text("a");
        cell.performClick();
        String typed = "a" + text(cell);
        assertEquals(typed, h.text());
        // "a" plus an emoji of two chars gives a length of 3, and the later single delete has to
        // remove that emoji whole.
        assertEquals("an emoji of two chars", 3, typed.length());

        View space = h.inputView.findViewById(R.id.iv_space);
        // A touch down types one space at once.
        touch(space, MotionEvent.ACTION_DOWN);
        assertEquals(typed + " ", h.text());
        idle(250);
        touch(space, MotionEvent.ACTION_UP);
        idle(500);
        // Held for 250 ms and then released gives three spaces, so the hold added two and the 500
        // ms after release added none.
        assertEquals(typed + "   ", h.text());
        touch(space, MotionEvent.ACTION_DOWN);
        touch(space, MotionEvent.ACTION_CANCEL);
        idle(500);
        // Cancel ends the repeat just as release does: one space comes from the down and none
        // during the following 500 ms.
        assertEquals(typed + "    ", h.text());

        View delete = h.inputView.findViewById(R.id.iv_delete);
        // The net change must be zero: space down adds one space as before, so the delete tap has
        // to remove one, and holding space for another 500 ms adds nothing more.
        touch(space, MotionEvent.ACTION_DOWN);
        touch(delete, MotionEvent.ACTION_DOWN);
        touch(delete, MotionEvent.ACTION_UP);
        idle(500);
        touch(space, MotionEvent.ACTION_UP);
        assertEquals(typed + "    ", h.text());
        touch(delete, MotionEvent.ACTION_DOWN);
        // A 350 ms hold of delete removes all four spaces, one on touch and the rest by repeat.
        idle(350);
        touch(delete, MotionEvent.ACTION_UP);
        idle(500);
        assertEquals(typed, h.text());
        touch(delete, MotionEvent.ACTION_DOWN);
        // One tap deletes the two-char emoji as a unit, leaving "a".
        touch(delete, MotionEvent.ACTION_UP);
        assertEquals("a", h.text());

        View enter = h.inputView.findViewById(R.id.iv_enter);
        touch(enter, MotionEvent.ACTION_DOWN);
        // After enter is held for 150 ms, the host has recorded four key events, the third an
        // ENTER and the fourth an up action.
        idle(150);
        touch(enter, MotionEvent.ACTION_UP);
        idle(500);
        assertEquals(4, h.keyEvents.size());
        assertEquals(KeyEvent.KEYCODE_ENTER, h.keyEvents.get(2).getKeyCode());
        assertEquals(KeyEvent.ACTION_UP, h.keyEvents.get(3).getAction());

        // The keyboard button hides the emoji panel and shows the keyboard again.
        h.inputView.findViewById(R.id.iv_kbd).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, h.inputView.findViewById(R.id.ll_keyboard).getVisibility());
        assertEquals(View.VISIBLE, SimpleIME.kv.getVisibility());
    }

    @Test
    public void statusPanelListsSavedMessagesNewestFirstAndTypesOne() {
        // The message is inserted before the host is built, so the first panel load includes it.
        new DatabaseHandler(app).insertCategory("See you at five"); // as AddStatusActivity saves
        ImeHost h = new ImeHost(EditorInfo.IME_ACTION_NONE);
        h.inputView.findViewById(R.id.iv_status).performClick();
        idle(0);
        ListView list = h.inputView.findViewById(R.id.lv_default_msg);
        // Nine rows means the inserted message plus eight others, with the newest at the top.
        assertEquals(9, list.getCount());
        assertEquals("See you at five", text(list.getChildAt(0)));
        assertEquals("Good Night,Have a sweat dream.", text(list.getChildAt(1)));
        // Tapping a row types its text into the editor.
        list.getChildAt(1).performClick();
        assertEquals("Good Night,Have a sweat dream.", h.text());

        h.inputView.findViewById(R.id.iv_add_msg).performClick();
        assertEquals(AddStatusActivity.class.getName(), started());
        // Robolectric records a started screen but does not launch it, so the test builds
        // AddStatusActivity itself and saves through it.
        AddStatusActivity screen = Robolectric.buildActivity(AddStatusActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.ed_status)).setText("I am busy, call later");
        screen.findViewById(R.id.iv_add_status).performClick();
        // After one idle, the open list already shows the new message on top with ten rows,
        // without the panel being reopened.
        idle(0);
        assertEquals(10, list.getCount());
        assertEquals("I am busy, call later", text(list.getChildAt(0)));
        // Clears the editor so the check sees only the tapped message; the former second row is
        // now at index 2.
        h.editText.setText("");
        list.getChildAt(2).performClick();
        assertEquals("Good Night,Have a sweat dream.", h.text());

        View status = h.inputView.findViewById(R.id.iv_status);
        status.performClick();
        DatabaseHandler db = new DatabaseHandler(app);
        // Deletes every id held in Utils.list_status_pos and iterates a copy, so changes to the
        // shared list during deletion cannot disturb the loop.
        for (int id : new ArrayList<>(Utils.list_status_pos)) {
            db.delete_category(id);
        }
        // Reopening the panel reloads from the database and shows an empty list.
        status.performClick();
        assertEquals(0, list.getCount());
    }

    @Test
    public void shortcutButtonsOpenTheirScreens() {
        ImeHost h = new ImeHost(EditorInfo.IME_ACTION_NONE);
        // Pairs each button id with the activity that button must start.
        Object[][] buttons = {
                {R.id.ll_hot_keys, HotKeysActivity.class}, {R.id.ll_themes, ThemeActivity.class},
                {R.id.ll_set_image, PhotoActivity.class}, {R.id.ll_set_icon, KeyIconctivity.class},
                {R.id.iv_home_setting, Page_Main.class}, {R.id.iv_s_setting, Page_Main.class},
                {R.id.iv_theme, ThemeActivity.class}, {R.id.iv_voice_search, VoiceSearchActivity.class},
                {R.id.iv_google_search, GoogleSearchActivity.class}};
        for (Object[] b : buttons) {
            h.inputView.findViewById((Integer) b[0]).performClick();
            assertEquals(((Class<?>) b[1]).getName(), started());
        }
    }
}
