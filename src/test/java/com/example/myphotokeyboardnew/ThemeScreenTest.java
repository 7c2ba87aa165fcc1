/*
 * Checks that tapping a theme row saves the choice in the photo_keyboard preferences, clears any
 * custom photo or colour background, and moves the selection mark to that row.
 */
package com.example.myphotokeyboardnew;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeScreenTest {

    @Test
    public void tappingAThemeStoresItAndMovesTheMark() {
        ThemeActivity act = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        SharedPreferences pref = act.getSharedPreferences("photo_keyboard", 0);
        // A photo and a colour background are stored first, so the test can see that the tap
        // resets both.
        pref.edit().putString("bg_uri", "content://photo/1").putInt("bg_color", 0xFF00FF00).commit();
        ListView lv = act.findViewById(R.id.lv_theme);
        assertEquals(10, lv.getAdapter().getCount());

        // Row 6 is the seventh of ten: its title, the bg7 resource and the toast count from 1,
        // while theme_pos stays 0-based.
        View row = lv.getAdapter().getView(6, null, lv);
        assertEquals("Theme : 7", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();

        assertEquals(R.mipmap.bg7, pref.getInt("theme_bg", 0));
        assertEquals(6, pref.getInt("theme_pos", 0));
        assertEquals("", pref.getString("bg_uri", null));
        assertEquals(0, pref.getInt("bg_color", -1));
        assertEquals("Theme 7 Set Successfully", ShadowToast.getTextOfLatestToast());
        // Only row 6 may show the mark, and each of the other nine must be GONE, not INVISIBLE.
        for (int i = 0; i < 10; i++) {
            View mark = lv.getAdapter().getView(i, null, lv).findViewById(R.id.iv_theme_selected);
            assertEquals("row " + i, i == 6 ? View.VISIBLE : View.GONE, mark.getVisibility());
        }
    }
}
