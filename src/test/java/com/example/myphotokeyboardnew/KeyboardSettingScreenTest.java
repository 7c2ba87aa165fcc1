/*
 * Exercises KeyboardSetting against the "photo_keyboard" preferences: the vibration, sound and
 * preview rows toggle their stored flag and their on/off icon, the change-photo and key-icon rows
 * start PhotoActivity and KeyIconctivity, and a colour picked in the key-colour dialog is stored
 * as text_color and shown on the screen.
 */
package com.example.myphotokeyboardnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class KeyboardSettingScreenTest {

    private final SharedPreferences pref =
            RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", 0);

    private static KeyboardSetting open() {
        return Robolectric.buildActivity(KeyboardSetting.class).setup().get();
    }

    /**
     * Returns the resource id that the ImageView's drawable was created from, which is compared
     * with the on and off icons.
     */
    private static int icon(KeyboardSetting act, int id) {
        return shadowOf(((ImageView) act.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsFlipTheirFlagAndIcon() {
        String[] keys = {"viberation", "sound", "preview"};
        int[] rows = {R.id.rl_key_viberation, R.id.rl_key_sound, R.id.rl_key_preview};
        int[] icons = {R.id.viberation, R.id.sound, R.id.preview};
        // Mixed starting values show that each row reads its own flag.
        pref.edit().putBoolean("viberation", false).putBoolean("sound", true).putBoolean("preview", false).commit();
        KeyboardSetting act = open();
        boolean[] stored = {false, true, false};
        // Three rounds of taps: viberation goes false, true, false and is checked before each tap,
        // so both icons and both stored values are seen for every row.
        for (int tap = 0; tap < 3; tap++) {
            for (int i = 0; i < 3; i++) {
                // The default passed in is the opposite of the expected value, so a missing key
                // fails the check.
                assertEquals(keys[i], stored[i], pref.getBoolean(keys[i], !stored[i]));
                assertEquals(keys[i], stored[i] ? R.mipmap.iv_t_on : R.mipmap.iv_t_off, icon(act, icons[i]));
                act.findViewById(rows[i]).performClick();
                stored[i] = !stored[i];
            }
        }
    }

    @Test
    public void changePhotoAndKeyIconOpenTheirScreens() {
        KeyboardSetting act = open();
        act.findViewById(R.id.change_photo).performClick();
        assertEquals(PhotoActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        act.findViewById(R.id.key_icon).performClick();
        assertEquals(KeyIconctivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedKeyTextColourIsStoredAndShown() {
        KeyboardSetting act = open();
        act.findViewById(R.id.key_color).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's content view is the ColorPickerView; child 4 serves as the swatch, and its
        // background colour is the value a click should store.
        ViewGroup picker = (ColorPickerView) shadowOf(dialog).getView();
        View swatch = picker.getChildAt(4);
        int colour = ((ColorDrawable) swatch.getBackground()).getColor();
        swatch.performClick();
        assertEquals(colour, pref.getInt("text_color", 0));
        assertEquals(colour, ((ColorDrawable) act.findViewById(R.id.iv_key_color).getBackground()).getColor());
    }
}
