/*
 * Handles the confirm button of the exit dialog built for message 1 by calling System.exit(0) and
 * then killing the process with its own process id.
 */
package cn.norvotix.runningman;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    final MainHandler mainHandler;

    ExitClickListener(MainHandler mainHandler) {
        this.mainHandler = mainHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
