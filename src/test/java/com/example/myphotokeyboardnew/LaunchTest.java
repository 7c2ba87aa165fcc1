/*
 * Starts the Splash_sc_ad launcher screen and checks that its skip button starts StartActivity,
 * reading the intent that Robolectric records instead of launching.
 */
package com.example.myphotokeyboardnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherScreenStartsAndSkipOpensTheStartScreen() {
        Splash_sc_ad splash = Robolectric.buildActivity(Splash_sc_ad.class).setup().get();
        splash.findViewById(R.id.btn_skip).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }
}
