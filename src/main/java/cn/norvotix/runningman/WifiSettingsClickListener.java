/*
 * Handles the OK button of the debug Wi-Fi warning from onCreate by opening the system Wi-Fi
 * settings, finishing the activity and then exiting the process.
 */
package cn.norvotix.runningman;

import android.content.DialogInterface;
import android.content.Intent;

final class WifiSettingsClickListener implements DialogInterface.OnClickListener {
    final RunningManApp app;

    WifiSettingsClickListener(RunningManApp app) {
        this.app = app;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        app.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        app.finish();
        System.exit(0);
    }
}
