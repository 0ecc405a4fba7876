/*
 * Checks the game's dialogs. updateAPK shows an update prompt that is optional or forced depending
 * on its second argument, and handler message 1 brings up the exit prompt. prompt() drains the
 * looper and picks the latest dialog by its title. click() presses a button under exits() and
 * reports whether the process would have ended.
 */
package cn.norvotix.runningman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PromptsTest extends AppTest {
    /**
     * The test checks that confirming opens exactly this url.
     */
    private static final String URL = "http://studio.example/runningman.apk";

    private static AlertDialog prompt(String title) {
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static boolean click(AlertDialog dialog, int button) {
        return exits(() -> {
            dialog.getButton(button).performClick();
            idle();
        });
    }

    @Test
    public void optionalUpdateOpensTheUrlOrCloses() throws Exception {
        launch();
        // A second argument of 0 makes the update optional. The dialog can be cancelled, and
        // confirming opens the url without ending the process.
        RunningManApp.updateAPK(URL, 0);
        AlertDialog dialog = prompt("发现新版本，是否要更新?");
        assertTrue(shadowOf(dialog).isCancelable());
        assertFalse(click(dialog, AlertDialog.BUTTON_POSITIVE));
        // UpdateConfirmClickListener starts this view intent with the url that updateAPK stored.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(URL, opened.getDataString());

        RunningManApp.updateAPK(URL, 0);
        dialog = prompt("发现新版本，是否要更新?");
        // On the optional prompt, the negative button only closes the dialog.
        assertFalse(click(dialog, AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndCancelExits() throws Exception {
        launch();
        // A second argument of 1 forces the update. The dialog cannot be cancelled, and its
        // negative button ends the process.
        RunningManApp.updateAPK(URL, 1);
        AlertDialog dialog = prompt("发现新版本，是否要更新?");
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(click(dialog, AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void exitPromptExitsOnConfirmOnly() throws Exception {
        launch();
        // Message 1 to the main handler asks to leave the game.
        RunningManApp.handler.sendEmptyMessage(1);
        AlertDialog dialog = prompt("确定要退出吗?");
        // Cancel only closes the dialog, and the game keeps running.
        assertFalse(click(dialog, AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());

        RunningManApp.handler.sendEmptyMessage(1);
        // A new dialog is shown, since the first one was dismissed.
        assertTrue(click(prompt("确定要退出吗?"), AlertDialog.BUTTON_POSITIVE));
    }
}
