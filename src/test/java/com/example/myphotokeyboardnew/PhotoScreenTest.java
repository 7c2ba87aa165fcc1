/*
 * Drives PhotoActivity's portrait and landscape fragments, which write keyboard look settings to
 * "photo_keyboard": FragmentPortrait uses the unsuffixed keys and FragmentLandScape the
 * "2"-suffixed keys. checkSettings walks one page through a theme, a background colour, a key text
 * colour, a key background from a dialog and the darkness slider, and checks both the stored
 * values and the page's demo keyboard. The photo test follows the storage permission request
 * first. pickAndCrop then runs the picker result, CropActivity and the return, reading
 * PhotoActivity's static crop_uri and after_crop along the way.
 */
package com.example.myphotokeyboardnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreenTest {

    private final SharedPreferences pref =
            RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", 0);
    private PhotoActivity act;

    /**
     * Advances 200 ms of main-looper time so that work posted during setup has run before the
     * pages are searched.
     */
    private void open() {
        act = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Returns the first attached fragment of the class and fails if the pager has not added one.
     */
    private Fragment page(Class<? extends Fragment> cls) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static View find(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /**
     * Opens the colour dialog from the button, clicks the swatch child at the given index and
     * returns that swatch's background colour, which is the value the page should store.
     */
    private static int pickSwatch(Fragment f, int button, int swatch) {
        find(f, button).performClick();
        ViewGroup picker = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        View v = picker.getChildAt(swatch);
        v.performClick();
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /**
     * Checks that the sample key (iv_k1, tv_k1) and the first key of the grid_qwer row both use
     * the expected key background resource and text colour.
     */
    private static void assertDemo(Fragment f, int keyBg, int textColour) {
        assertEquals(keyBg, shadowOf(((ImageView) find(f, R.id.iv_k1)).getDrawable()).getCreatedFromResId());
        assertEquals(textColour, ((TextView) find(f, R.id.tv_k1)).getCurrentTextColor());
        GridView row = (GridView) find(f, R.id.grid_qwer);
        View key = row.getAdapter().getView(0, null, row);
        ImageView keyImage = key.findViewById(R.id.iv_key_bg);
        assertEquals(keyBg, shadowOf(keyImage.getDrawable()).getCreatedFromResId());
        assertEquals(textColour, ((TextView) key.findViewById(R.id.tv_title)).getCurrentTextColor());
    }

    /** Runs every setting of one page; sfx is "" for portrait and "2" for landscape. */
    private void checkSettings(Fragment f, String sfx) {
        ViewGroup strip = (ViewGroup) find(f, R.id.ll_horizontal_view);
        // There are ten theme thumbnails, and the inner view of the third child is theme position
        // 2.
        assertEquals(10, strip.getChildCount());
        ((ViewGroup) strip.getChildAt(2)).getChildAt(0).performClick();
        // Choosing a theme stores its image and position and clears the photo uri to "" and the
        // colour to 0, so the theme overrides earlier choices.
        assertEquals(R.mipmap.bg3, pref.getInt("theme_bg" + sfx, 0));
        assertEquals(2, pref.getInt("theme_pos" + sfx, 0));
        assertEquals("", pref.getString("bg_uri" + sfx, null));
        assertEquals(0, pref.getInt("bg_color" + sfx, -1));
        ImageView kb = (ImageView) find(f, R.id.iv_kbd_bg);
        // The demo shows the theme as its image, with no background colour behind it.
        assertNull(kb.getBackground());
        assertEquals(R.mipmap.bg3, shadowOf(kb.getDrawable()).getCreatedFromResId());

        // Swatch 3 becomes the background colour, clears theme_bg to 0 and is painted as the
        // demo's background.
        int bg = pickSwatch(f, R.id.iv_bg_color, 3);
        assertEquals(bg, pref.getInt("bg_color" + sfx, 0));
        assertEquals(0, pref.getInt("theme_bg" + sfx, -1));
        assertEquals(bg, ((ColorDrawable) find(f, R.id.iv_kbd_bg).getBackground()).getColor());

        int text = pickSwatch(f, R.id.iv_key_color, 6);
        assertEquals(text, pref.getInt("text_color" + sfx, 0));

        find(f, R.id.iv_key_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.grid_key_bg);
        assertEquals(69, grid.getAdapter().getCount());
        // Position 10 of the 69 key backgrounds is k2; the click closes the dialog and updates
        // both demo keys, which keep the text colour picked above.
        grid.performItemClick(grid.getAdapter().getView(10, null, grid), 10, 10);
        assertFalse(dialog.isShowing());
        assertEquals("Key Set Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.k2, pref.getInt("key_bg" + sfx, 0));
        assertDemo(f, R.mipmap.k2, text);

        ((SeekBar) find(f, R.id.sb_dark_bg)).setProgress(35);
        assertEquals(35, pref.getInt("dark_bg_transparancy" + sfx, 0));
        assertEquals(0.35f, find(f, R.id.iv_kbd_dark_bg).getAlpha(), 0.001f);
    }

    @Test
    public void tabsSwitchThePage() {
        open();
        ViewPager pager = act.findViewById(R.id.pager);
        // rel_land selects page 1 and rel_port selects page 0.
        act.findViewById(R.id.rel_land).performClick();
        assertEquals(1, pager.getCurrentItem());
        act.findViewById(R.id.rel_port).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void portraitPageShowsAndStoresItsSettings() {
        // A stale photo uri and a grey colour are stored first, so checkSettings can show that the
        // theme choice clears them.
        pref.edit().putInt("key_bg", R.mipmap.k5).putInt("text_color", Color.RED)
                .putString("bg_uri", "file:///old.png").putInt("bg_color", Color.GRAY).commit();
        open();
        Fragment f = page(FragmentPortrait.class);
        assertDemo(f, R.mipmap.k5, Color.RED);
        checkSettings(f, "");
    }

    @Test
    public void landscapePageShowsAndStoresItsSettings() {
        pref.edit().putInt("key_bg2", R.mipmap.k7).putInt("text_color2", Color.BLUE)
                .putString("bg_uri2", "file:///old.png").putInt("bg_color2", Color.GRAY).commit();
        open();
        Fragment f = page(FragmentLandScape.class);
        assertDemo(f, R.mipmap.k7, Color.BLUE);
        checkSettings(f, "2");
        // Landscape choices leave the unsuffixed keys unset, so they still read the default 0.
        assertEquals(0, pref.getInt("key_bg", 0));
        assertEquals(0, pref.getInt("theme_bg", 0));
    }

    /**
     * Returns the colour at (0, 0) of the bitmap the ImageView shows; a drawable that is not a
     * BitmapDrawable throws ClassCastException.
     */
    private static int shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** Picks a picture that the test writes and crops it with CropActivity's Next; returns the cropped uri. */
    private Uri pickAndCrop(Fragment f, String name) throws Exception {
        find(f, R.id.iv_change_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        // The button must open a content picker for images.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap picture = Bitmap.createBitmap(140, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // The picture is red with a green band over columns 35 to 104 at its full 60-pixel height,
        // leaving red columns 0 to 34 and 105 to 139.
        for (int x = 35; x < 105; x++) for (int y = 0; y < 60; y++) picture.setPixel(x, y, Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = Uri.fromFile(file);
        // Delivers the picked file as the picker's result, after which PhotoActivity must start
        // CropActivity and keep the uri in crop_uri.
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(picked, PhotoActivity.crop_uri);
        // The crop screen is built from the recorded intent, and idling lets it load the picture
        // before Next is pressed.
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        cropper.findViewById(R.id.iv_next).performClick();
        // after_crop is read before the result is delivered, because handling the result resets it
        // to null.
        Uri cropped = PhotoActivity.after_crop;
        shadowOf(act).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), null);
        assertNull(PhotoActivity.after_crop);
        assertTrue(new File(cropped.getPath()).isFile());
        ImageView kb = (ImageView) find(f, R.id.iv_kbd_bg);
        // The demo loads the cropped file asynchronously, so the loop idles and sleeps 25 ms up to
        // 400 times; a green pixel at (0, 0) means the cropped image's left edge lies inside the
        // green band, so the red left strip was cut away.
        for (int i = 0; i < 400 && shown(kb) != Color.GREEN; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("the demo keyboard shows the cropped photo", Color.GREEN, shown(kb));
        return cropped;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeImageAsksPermissionThenPicksCropsAndStoresIt() throws Exception {
        // A portrait theme and a landscape colour are stored first, to check which values a picked
        // photo clears.
        pref.edit().putInt("theme_bg", R.mipmap.bg2).putInt("bg_color2", Color.GRAY).commit();
        open();
        Fragment port = page(FragmentPortrait.class);
        // Without the permission, the click requests WRITE_EXTERNAL_STORAGE; the next
        // started-for-result entry is not the picker and no further entry is queued, so the picker
        // waits for the answer.
        find(port, R.id.iv_change_image).performClick();
        String[] perms = shadowOf(act).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, perms[0]);
        assertNotEquals(Intent.ACTION_GET_CONTENT, shadowOf(act).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(act).getNextStartedActivityForResult());

        // A denial, passed with request code 1, leaves first_time_permission unset.
        act.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(pref.getBoolean("first_time_permission", false));
        shadowOf(act).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A grant sets first_time_permission and creates a directory named after the app in
        // external storage.
        act.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(pref.getBoolean("first_time_permission", false));
        assertTrue(new File(Environment.getExternalStorageDirectory(), act.getString(R.string.app_name)).isDirectory());

        Uri portrait = pickAndCrop(port, "p");
        // The portrait photo replaces the portrait theme and colour, and both are reset to 0.
        assertEquals(portrait.toString(), pref.getString("bg_uri", null));
        assertEquals(0, pref.getInt("theme_bg", -1));
        assertEquals(0, pref.getInt("bg_color", -1));

        // The landscape photo resets bg_color2 and leaves the portrait uri as it was.
        Uri landscape = pickAndCrop(page(FragmentLandScape.class), "l");
        assertEquals(landscape.toString(), pref.getString("bg_uri2", null));
        assertEquals(0, pref.getInt("bg_color2", -1));
        assertEquals(portrait.toString(), pref.getString("bg_uri", null));
    }
}
