/*
 * Handles the confirm button of the update prompt by opening the stored download url in whatever
 * app handles a view intent.
 */
package cn.norvotix.runningman;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UpdateConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Kept only to reach its app activity, which starts the intent.
     */
    final MainHandler mainHandler;

    UpdateConfirmClickListener(MainHandler mainHandler) {
        this.mainHandler = mainHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Takes the user to the url that updateAPK stored.
        mainHandler.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RunningManApp.apkUpdateUrl)));
    }
}
