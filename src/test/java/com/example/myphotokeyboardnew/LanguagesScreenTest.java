/*
 * Tests LanguagesActivity's list of 40 languages: tapping a row toggles its check mark, Save
 * writes the marked names to the database and shows a toast, and saving with nothing marked falls
 * back to English.
 */
package com.example.myphotokeyboardnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.myphotokeyboardnew.db.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanguagesScreenTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets a freshly set-up
     * activity.
     */
    private LanguagesActivity act = Robolectric.buildActivity(LanguagesActivity.class).setup().get();
    private ListView lv = act.findViewById(R.id.lv_languages);

    /**
     * A null convertView makes the adapter build a new row, so the marks read from it reflect the
     * current state.
     */
    private View row(int i) {
        return lv.getAdapter().getView(i, null, lv);
    }

    private boolean marked(int i) {
        ImageView mark = row(i).findViewById(R.id.iv_lang_selected);
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.iv_c_check;
    }

    /**
     * Reads the first column of each selected-language row, and try-with-resources closes the
     * cursor.
     */
    private List<String> saved() {
        List<String> names = new ArrayList<>();
        try (Cursor c = new DatabaseHandler(act).getSelectedLangaugae()) {
            while (c.moveToNext()) names.add(c.getString(0));
        }
        return names;
    }

    private void save() {
        act.findViewById(R.id.ll_save).performClick();
        assertEquals("Save language Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsFortyLanguagesTogglesMarksAndSavesThem() {
        assertEquals(40, lv.getAdapter().getCount());
        assertEquals("English", ((TextView) row(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Vietnam", ((TextView) row(39).findViewById(R.id.tv_title)).getText().toString());
        for (int i = 0; i < 40; i++) assertEquals("row " + i, i == 0, marked(i));

        // Row 0 starts marked, so tapping it unmarks it while rows 3 and 39 become marked; the
        // save stores Arabic and Vietnam in list order.
        row(3).performClick();
        row(39).performClick();
        row(0).performClick();
        assertEquals(false, marked(0));
        assertEquals(true, marked(3));
        save();
        assertEquals(Arrays.asList("Arabic", "Vietnam"), saved());
    }

    @Test
    public void savingWithNoneMarkedMarksTheFirst() {
        // Unmarking the only marked row leaves none, and Save then stores English and marks row 0
        // again.
        row(0).performClick();
        save();
        assertEquals(Arrays.asList("English"), saved());
        assertEquals(true, marked(0));
    }
}
