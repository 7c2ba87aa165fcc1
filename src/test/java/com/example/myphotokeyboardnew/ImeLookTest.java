/*
 * Renders SimpleIME's input view, built through ImeHost after settings are written to the
 * "photo_keyboard" shared preferences, and checks what is drawn by sampling pixels and alphas. The
 * background colour is the centre pixel of iv_bg_image drawn into a bitmap, the darkness is the
 * alpha of iv_dark_image, and the key look is read from inside the space key and the 'm' key of
 * the drawn keyboard. Unsuffixed keys apply while "orientation" is unset or 0, and setting it to 1
 * switches to the "2"-suffixed keys. New settings reach the keyboard either through a new host or
 * through refresh_keyboar or onStartInputView on a live one.
 */
package com.example.myphotokeyboardnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/** SimpleIME's look (background, dark overlay, keys) and feedback (preview, vibration, sound). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImeLookTest {

    /**
     * Expected sampled colours: BG3 is the centre of the bg3 background, KEY_B1 is the space key
     * with no key background stored, and K15 and K30 are the space key with k15 and k30 stored.
     */
    private static final int BG3 = 0xFF7B8C38, KEY_B1 = 0xFF37474F, K15 = 0xFFA54A4A, K30 = 0xFF4A52A5;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void sound() {
        // Robolectric's media player shadow needs media info for a data source before it can be
        // prepared; this provider gives any source a 100 ms duration and no preparation delay, so
        // the sound test can reach PREPARED and STARTED.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @After
    public void glide() {
        // Clears Glide's singleton so that image loads and caches from one test cannot carry into
        // the next.
        Glide.tearDown();
    }

    /**
     * Returns a new editor on each call and nothing is stored until the caller commits; the tests
     * use commit so values are written before the host reads them.
     */
    private SharedPreferences.Editor prefs() {
        return app.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
    }

    /**
     * A view that was never laid out has width 0, and createBitmap rejects a zero size, so such a
     * view is first measured and laid out at exactly 320 by 100; a view that already has a size is
     * drawn as it is.
     */
    private static Bitmap draw(View v) {
        if (v.getWidth() == 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /**
     * The centre pixel is compared with exact colours, so a solid colour fill must come back
     * unchanged.
     */
    private static int background(ImeHost h) {
        Bitmap b = draw(h.inputView.findViewById(R.id.iv_bg_image));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * Reads the stored darkness back as the overlay's alpha, so a stored 40 must give 0.4.
     */
    private static float dark(ImeHost h) {
        return h.inputView.findViewById(R.id.iv_dark_image).getAlpha();
    }

    /**
     * Returns the first key whose primary code matches; an absent code fails the test with an
     * AssertionError naming it.
     */
    private static Keyboard.Key key(int code) {
        for (Keyboard.Key k : SimpleIME.kv.getKeyboard().getKeys()) {
            if (k.codes[0] == code) return k;
        }
        throw new AssertionError("no key " + code);
    }

    /** The drawn keyboard's colour inside the space key, left of its label. */
    private static int keyColour(Bitmap b) {
        Keyboard.Key space = key(32);
        return b.getPixel(space.x + 8, space.y + space.height / 2);
    }

    /** Whether some pixel of key m's label is near the colour c. */
    private static boolean label(Bitmap b, int c) {
        // Scans every pixel in key m's rectangle, so anti-aliased or scaled label pixels still
        // count.
        Keyboard.Key m = key('m');
        for (int x = m.x; x < m.x + m.width; x++) {
            for (int y = m.y; y < m.y + m.height; y++) {
                int p = b.getPixel(x, y);
                // A summed channel difference under 90 counts as near; for example, a pixel (240,
                // 250, 255) against white differs by 15 + 5 + 0 = 20 and matches.
                if (Math.abs(Color.red(p) - Color.red(c)) + Math.abs(Color.green(p) - Color.green(c))
                        + Math.abs(Color.blue(p) - Color.blue(c)) < 90) return true;
            }
        }
        return false;
    }

    @Test
    public void backgroundAndDarknessFollowTheStoredChoiceForTheOrientation() throws Exception {
        // With no orientation stored, the unsuffixed theme and darkness keys apply: bg3 fills the
        // centre and 40 becomes alpha 0.4.
        prefs().putInt("theme_bg", R.mipmap.bg3).putInt("dark_bg_transparancy", 40).commit();
        ImeHost h = new ImeHost(EditorInfo.IME_ACTION_NONE);
        assertEquals(BG3, background(h));
        assertEquals(0.4f, dark(h), 0.001f);

        // clear() drops the portrait values, and orientation 1 makes the host read bg_color2 and
        // dark_bg_transparancy2, so the colour fills the view and 70 becomes 0.7.
        prefs().clear().putInt("orientation", 1).putInt("bg_color2", 0xFF123456).putInt("dark_bg_transparancy2", 70).commit();
        h = new ImeHost(EditorInfo.IME_ACTION_NONE);
        assertEquals(0xFF123456, background(h));
        assertEquals(0.7f, dark(h), 0.001f);

        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap red = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFCC2020);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // bg_color2 is reset to 0 so that the stored picture, not the colour, supplies the
        // background.
        prefs().putInt("bg_color2", 0).putString("bg_uri2", Uri.fromFile(photo).toString()).commit();
        h = new ImeHost(EditorInfo.IME_ACTION_NONE);
        // The picture loads asynchronously, so the loop idles the main looper and sleeps 25 ms up
        // to 400 times, about ten seconds, until the centre turns red.
        for (int i = 0; i < 400 && background(h) != 0xFFCC2020; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(0xFFCC2020, background(h));
    }

    /** A colour chosen after a theme has been shown replaces the theme's image. */
    @Test
    public void colourShowsAfterATheme() {
        // A portrait theme and a landscape colour are stored together, and with orientation 1 the
        // landscape colour must win.
        prefs().putInt("theme_bg", R.mipmap.bg3).putInt("orientation", 1).putInt("bg_color2", 0xFF123456).commit();
        ImeHost h = new ImeHost(EditorInfo.IME_ACTION_NONE);
        assertEquals("landscape colour over portrait theme", 0xFF123456, background(h));

        prefs().putInt("orientation", 0).commit();
        h = new ImeHost(EditorInfo.IME_ACTION_NONE);
        assertEquals(BG3, background(h));
        // Setting theme_bg to 0 and storing bg_color reproduces a colour choice made while the
        // host is alive.
        prefs().putInt("theme_bg", 0).putInt("bg_color", 0xFF654321).commit(); // as FragmentPortrait saves
        // Restarting input on the same host makes it re-read the preferences into the existing
        // input view.
        h.ime.onStartInputView(h.ime.getCurrentInputEditorInfo(), false);
        assertEquals("colour chosen while the keyboard lives", 0xFF654321, background(h));
    }

    @Test
    public void keysAreDrawnWithTheChosenKeyBackgroundAndTextColour() {
        // With no key settings stored, keys use the default background and white labels.
        ImeHost h = new ImeHost(EditorInfo.IME_ACTION_NONE);
        Bitmap b = draw(SimpleIME.kv);
        assertEquals(KEY_B1, keyColour(b));
        assertTrue(label(b, Color.WHITE));

        prefs().putInt("key_bg", R.mipmap.k15).putInt("text_color", Color.BLUE).commit();
        // refresh_keyboar re-reads key_bg and text_color, so the redrawn keyboard must show k15
        // with blue labels and no white left in key m.
        SimpleIME.refresh_keyboar();
        b = draw(SimpleIME.kv);
        assertEquals(K15, keyColour(b));
        assertTrue(label(b, Color.BLUE));
        assertFalse(label(b, Color.WHITE));

        // With orientation 1, the refresh uses key_bg2 and text_color2 instead.
        prefs().putInt("orientation", 1).putInt("key_bg2", R.mipmap.k30).putInt("text_color2", Color.YELLOW).commit();
        SimpleIME.refresh_keyboar();
        b = draw(SimpleIME.kv);
        assertEquals(K30, keyColour(b));
        assertTrue(label(b, Color.YELLOW));
    }

    @Test
    public void previewVibrationAndSoundFollowTheirSettings() {
        // All three feedback flags are turned off before the host is built.
        prefs().putBoolean("preview", false).putBoolean("viberation", false).putBoolean("sound", false).commit();
        ImeHost h = new ImeHost(EditorInfo.IME_ACTION_NONE);
        Vibrator vibrator = (Vibrator) h.ime.getSystemService(Context.VIBRATOR_SERVICE);
        h.press('a');
        assertFalse(SimpleIME.kv.isPreviewEnabled());
        assertFalse(shadowOf(vibrator).isVibrating());
        // With sound off, the media player stays PREPARED and is never started.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(h.ime.mp).getState());

        // The flags are switched on without building a new host, so the press of 'b' must pick
        // them up; the typed text shows that both presses reached the editor either way.
        prefs().putBoolean("preview", true).putBoolean("viberation", true).putBoolean("sound", true).commit();
        h.press('b');
        assertTrue(SimpleIME.kv.isPreviewEnabled());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(h.ime.mp).getState());
        assertEquals("ab", h.text());
    }
}
