/*
 * Opens KeyIconctivity and checks that its key-background grid holds 69 entries and that tapping
 * the last one, at position 68, stores R.mipmap.k60 under "key_bg" and shows the success toast.
 */
package com.example.myphotokeyboardnew;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KeyIconScreenTest {

    @Test
    public void tappingAKeyBackgroundStoresIt() {
        KeyIconctivity act = Robolectric.buildActivity(KeyIconctivity.class).setup().get();
        GridView grid = act.findViewById(R.id.grid_key_bg);
        assertEquals(69, grid.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row, whose click handler is then run
        // directly.
        grid.getAdapter().getView(68, null, grid).performClick();
        assertEquals(R.mipmap.k60, act.getSharedPreferences("photo_keyboard", 0).getInt("key_bg", 0));
        assertEquals("Key Set Successfully", ShadowToast.getTextOfLatestToast());
    }
}
