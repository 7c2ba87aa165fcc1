/*
 * Robolectric tests for CropActivity, which reads its picture from the static
 * PhotoActivity.crop_uri and reports through PhotoActivity.after_crop. Before each test a fresh
 * PNG is written and after_crop is cleared, so one test's result cannot satisfy the next. Native
 * graphics mode makes Bitmap pixels real, so the saved crop can be decoded and checked colour by
 * colour.
 */
package com.example.myphotokeyboardnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    /** A 1400x600 picture: red, then green in the middle 700 columns, then blue. */
    @Before
    public void picture() throws Exception {
        Bitmap source = Bitmap.createBitmap(1400, 600, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 1400; x++) {
            for (int y = 0; y < 600; y++) {
                // Columns 0–349 are red, 350–1049 green and 1050–1399 blue. A correctly centred
                // 700-wide crop is all green, and any offset puts red or blue at a corner.
                source.setPixel(x, y, x < 350 ? Color.RED : x < 1050 ? Color.GREEN : Color.BLUE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // These statics are how CropActivity is fed and read. Nulling after_crop means a click
        // that saves nothing makes the test fail instead of reading a stale value.
        PhotoActivity.crop_uri = Uri.fromFile(file);
        PhotoActivity.after_crop = null;
    }

    private CropActivity crop() {
        CropActivity activity = Robolectric.buildActivity(CropActivity.class).setup().get();
        // Idling the main looper runs work posted during setup, so the picture is ready before any
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cropsTheCentredSevenBySixFrameIntoAPngInTheAppFolder() throws Exception {
        String app_name = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        CropActivity activity = crop();
        activity.findViewById(R.id.iv_next).performClick();

        File saved = new File(PhotoActivity.after_crop.getPath());
        // The PNG must be saved in a folder named after the app_name string.
        assertEquals(app_name, saved.getParentFile().getName());
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap cropped = BitmapFactory.decodeStream(new FileInputStream(saved));
        // A 7:6 frame fitted to the 1400x600 source keeps the full height of 600 and is 600*7/6 =
        // 700 wide. Centred, it starts at column (1400-700)/2 = 350, so both sampled corners are
        // green.
        assertEquals(700, cropped.getWidth());
        assertEquals(600, cropped.getHeight());
        assertEquals(Color.GREEN, cropped.getPixel(0, 0));
        assertEquals(Color.GREEN, cropped.getPixel(699, 599));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextBeforeThePictureLoadsKeepsTheScreenOpenAndReturnsNothing() {
        // With only create() run, the layout exists but the screen has not started, which is the
        // state in which tapping next must do nothing.
        CropActivity activity = Robolectric.buildActivity(CropActivity.class).create().get(); // not shown yet
        activity.findViewById(R.id.iv_next).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void skipHandsTheSourceOnUnchanged() {
        CropActivity activity = crop();
        activity.findViewById(R.id.iv_skip).performClick();
        // Skip passes the source URI straight through as the result.
        assertEquals(PhotoActivity.crop_uri, PhotoActivity.after_crop);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
