/*
 * Tests the status message screen: a list of saved messages backed by a database table through
 * DatabaseHandler, with add, edit and delete controls on each row. The helpers read the list two
 * ways, shown from the rows the adapter builds and stored from the table, and most tests require
 * both to match in the same order. The activity is built in a field initialiser, and JUnit makes a
 * new instance for each test, so every test starts from the eight seeded messages in a fresh
 * Robolectric environment.
 */
package com.example.myphotokeyboardnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.myphotokeyboardnew.db.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatusScreenTest {

    private static final String REFUSED = "Please Enter Text into Edit box.";
    private final AddStatusActivity act = Robolectric.buildActivity(AddStatusActivity.class).setup().get();

    private ListView list() {
        return act.findViewById(R.id.lv_status);
    }

    /** The texts the list shows, top first, read from the rows it draws. */
    private List<String> shown() {
        ListView lv = list();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a new row each time, so the text is what
            // the adapter binds now, not a recycled view.
            texts.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_title)).getText().toString());
        }
        return texts;
    }

    private List<String> stored() {
        List<String> texts = new ArrayList<>();
        try (Cursor c = new DatabaseHandler(act).getdata()) {
            while (c.moveToNext()) texts.add(c.getString(1));
        }
        return texts;
    }

    private void tap(int row, int id) {
        // The row is built off-screen, but the adapter binds its click listeners, so the click
        // acts like a tap on the visible row.
        list().getAdapter().getView(row, null, list()).findViewById(id).performClick();
    }

    private void edit(int row, String text) {
        tap(row, R.id.iv_update);
        // The edit button opens a dialog, which getLatestDialog finds without needing a reference
        // from the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_status)).setText(text);
        dialog.findViewById(R.id.yes).performClick();
        // The dialog must close both after a saved text and after a refused empty one.
        assertFalse(dialog.isShowing());
    }

    private void add(String text) {
        ((EditText) act.findViewById(R.id.ed_status)).setText(text);
        act.findViewById(R.id.iv_add_status).performClick();
    }

    @Test
    public void listsSeededMessagesNewestFirst() {
        assertEquals(Arrays.asList("Good Night,Have a sweat dream.", "Good Morning", "whats up bro", "How r you dear?",
                "I am busy", "Call you later", "I Love You", "I Miss You"), shown());
    }

    @Test
    public void addStoresANewMessageOnTopAndRefusesAnEmptyOne() {
        add("On my way");
        // The new message goes to index 0, and the count grows from 8 to 9.
        assertEquals("On my way", shown().get(0));
        assertEquals(9, shown().size());
        assertEquals(shown(), stored());

        add("");
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals(9, stored().size());
    }

    @Test
    public void editChangesOneMessageAndRefusesAnEmptyText() {
        // Row 2 is "whats up bro" in the seeded list.
        edit(2, "whats up sis");
        assertEquals("whats up sis", shown().get(2));
        assertEquals(shown(), stored());

        edit(2, "");
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        // A refused empty edit keeps the previous text rather than clearing it.
        assertEquals("whats up sis", shown().get(2));
        assertEquals(shown(), stored());
    }

    @Test
    public void deleteRemovesOneMessage() {
        // Row 3 is "How r you dear?", leaving 7 of the 8 messages.
        tap(3, R.id.iv_delete);
        assertEquals(7, shown().size());
        assertFalse(shown().contains("How r you dear?"));
        assertEquals(shown(), stored());
    }

    /** Issue 7: a delete left the row's id in the id list, so later rows acted on the wrong message. */
    @Test
    public void afterADeleteTheTopRowsStillActOnTheirOwnMessages() {
        // Deleting row 0 twice removes the two newest messages, which leaves "whats up bro" at row
        // 0, so the edit must change that message and six rows remain.
        tap(0, R.id.iv_delete);
        tap(0, R.id.iv_delete);
        edit(0, "Edited");
        assertEquals(Arrays.asList("Edited", "How r you dear?", "I am busy", "Call you later", "I Love You",
                "I Miss You"), shown());
        assertEquals(shown(), stored());
    }
}
