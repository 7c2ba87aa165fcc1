/*
 * Robolectric test for HotKeysActivity. Its ten boxes map one-to-one to the keys ed0 to ed9 in the
 * photo_keyboard preferences: they are filled when the screen opens and written when ll_save is
 * tapped. A second, fresh activity must show what was saved.
 */
package com.example.myphotokeyboardnew;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HotKeysScreenTest {

    /**
     * Index i is both the box's position here and the digit in its preference key "ed" + i.
     */
    private static final int[] BOXES = {R.id.ed0, R.id.ed1, R.id.ed2, R.id.ed3, R.id.ed4,
            R.id.ed5, R.id.ed6, R.id.ed7, R.id.ed8, R.id.ed9};

    private static EditText box(HotKeysActivity act, int i) {
        return act.findViewById(BOXES[i]);
    }

    @Test
    public void boxesLoadSaveAndReloadTheTenHotKeys() {
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", 0);
        // Only ed4 is preset, so the other nine boxes must load as empty strings.
        pref.edit().putString("ed4", "stored four").commit();
        HotKeysActivity first = Robolectric.buildActivity(HotKeysActivity.class).setup().get();
        for (int i = 0; i < 10; i++) assertEquals(i == 4 ? "stored four" : "", box(first, i).getText().toString());

        for (int i = 0; i < 10; i++) box(first, i).setText("text " + i);
        first.findViewById(R.id.ll_save).performClick();
        assertEquals("Hot Keys are save successfully..", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 10; i++) {
            assertEquals("text " + i, pref.getString("ed" + i, null));
        }

        // A new instance has fresh views that can only be filled from preferences, which shows the
        // save was stored.
        HotKeysActivity next = Robolectric.buildActivity(HotKeysActivity.class).setup().get();
        for (int i = 0; i < 10; i++) assertEquals("text " + i, box(next, i).getText().toString());
    }
}
