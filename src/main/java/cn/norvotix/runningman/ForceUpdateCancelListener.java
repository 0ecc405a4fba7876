/*
 * Handles the cancel button of the update dialog built for message 2. It exits the app when
 * forceUpdate is set; otherwise the dialog just closes.
 */
package cn.norvotix.runningman;

import android.content.DialogInterface;

final class ForceUpdateCancelListener implements DialogInterface.OnClickListener {
    final MainHandler mainHandler;

    ForceUpdateCancelListener(MainHandler mainHandler) {
        this.mainHandler = mainHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (RunningManApp.forceUpdate) System.exit(0);
    }
}
