/*
 * Checks the start screen's start, share and rate buttons and its Back handling under Robolectric.
 * Each test builds a fresh StartActivity through setup, clicks a view and reads the next intent
 * from that activity's shadow. The exit test then builds the prompt activity from the captured
 * intent, answers Yes, and brings the start screen back through pause and resume.
 */
package com.example.myphotokeyboardnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ralrirex.app_advertise.AddUtils_1.DialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void startOpensTheHomeScreenOnlineAndOffline() {
        StartActivity online = start();
        online.findViewById(R.id.start).performClick();
        assertEquals(Page_Main.class.getName(), shadowOf(online).getNextStartedActivity().getComponent().getClassName());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a connection check through getActiveNetworkInfo sees the device
        // as offline, so the second click takes the offline path; both paths must open Page_Main.
        shadowOf(cm).setActiveNetworkInfo(null);
        StartActivity offline = start();
        offline.findViewById(R.id.start).performClick();
        assertEquals(Page_Main.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareCarriesTheStoreLinkAndRateOpensTheStorePage() {
        StartActivity activity = start();
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser, so the inner intent is read from EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.sampledev.myphotokeyboardnew"));

        activity.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        // Rate opens the store page directly with ACTION_VIEW, with no chooser.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.example.myphotokeyboardnew", rate.getDataString());
    }

    @Test
    public void backOpensTheExitPromptWhoseYesClosesTheStartScreen() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        // Back only starts the prompt, and the start screen must stay open until the answer is
        // known.
        activity.onBackPressed();
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), prompt.getComponent().getClassName());
        assertFalse(activity.isFinishing());

        ActivityController<DialogActivity> dialogController = Robolectric.buildActivity(DialogActivity.class, prompt).setup();
        // The prompt shows its dialog in onCreate, so that dialog is the latest alert dialog once
        // setup returns.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the click's queued work, so finish has taken effect before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogController.get().isFinishing());

        // Pause then resume stands for returning from the prompt, and only then, after Yes, does
        // the start screen finish.
        controller.pause().resume();
        assertTrue(activity.isFinishing());
    }
}
