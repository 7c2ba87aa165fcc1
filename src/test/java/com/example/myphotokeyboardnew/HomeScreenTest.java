/*
 * Robolectric tests for the Page_Main home screen. They cover the preference defaults written to
 * photo_keyboard on the first visit, the tiles that open other screens with and without a network,
 * and the two buttons that lead to enabling and selecting the keyboard. Network state and the list
 * of enabled input methods are faked through Robolectric shadows before the clicks that read them.
 */
package com.example.myphotokeyboardnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * setup() runs create, start and resume, so the views exist and their click listeners are set
     * before the tests click them.
     */
    private static Page_Main home() {
        return Robolectric.buildActivity(Page_Main.class).setup().get();
    }

    private static void online(Context c, boolean on) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi NetworkInfo stands for online, and a null active network stands for
        // offline.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void firstVisitStoresKeyboardDefaultsOnce() {
        SharedPreferences pref = home().getSharedPreferences("photo_keyboard", 0);
        // Each default is read with the opposite fallback, so passing proves the values were
        // really stored: viberation and sound false, preview true.
        assertFalse(pref.getBoolean("viberation", true));
        assertFalse(pref.getBoolean("sound", true));
        assertTrue(pref.getBoolean("preview", false));
        // The user's own values are committed, and a second visit must keep them, so defaults are
        // not rewritten once present.
        pref.edit().putBoolean("sound", true).putBoolean("preview", false).commit();
        home();
        assertTrue(pref.getBoolean("sound", false));
        assertFalse(pref.getBoolean("preview", true));
    }

    @Test
    public void tilesOpenTheirScreensOfflineAndOnline() {
        int[] tiles = {R.id.languages, R.id.theme, R.id.setting, R.id.add_status, R.id.hot_keys, R.id.about};
        Class<?>[] screens = {LanguagesActivity.class, ThemeActivity.class, KeyboardSetting.class,
                AddStatusActivity.class, HotKeysActivity.class, AboutActivity.class};
        Page_Main home = home();
        // Offline first, then online, on the same activity: each tile must open the same screen in
        // both states.
        for (boolean on : new boolean[]{false, true}) {
            online(home, on);
            for (int i = 0; i < tiles.length; i++) {
                home.findViewById(tiles[i]).performClick();
                // getNextStartedActivity removes the intent it returns, so each click is matched
                // with its own launch.
                Intent started = shadowOf(home).getNextStartedActivity();
                assertEquals("online=" + on, screens[i].getName(), started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void enableOpensInputMethodSettings() {
        Page_Main home = home();
        home.findViewById(R.id.enable).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void selectKeyboardShowsPickerWhenEnabledElseInstructions() {
        Page_Main home = home();
        InputMethodManager imm = (InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE);
        // An enabled entry naming SimpleIME in this app's package stands for the photo keyboard
        // being switched on.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(home.getPackageName(), SimpleIME.class.getName(), "Photo keyboard", null)));
        home.findViewById(R.id.input).performClick();
        // When the keyboard is enabled, the flag is set and no instructions dialog is shown.
        assertTrue(home.bool_enable_kbd);
        assertNull(ShadowDialog.getLatestDialog());

        // When only some other keyboard is enabled, the same click opens an instructions dialog,
        // and its no button dismisses it.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo("com.other.ime", "com.other.ime.Ime", "Other", null)));
        home.findViewById(R.id.input).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
    }
}
