/*
 * Runs the daemon's background step off the main thread and returns no result.
 */
package cn.norvotix.runningman.daemon;

import android.os.AsyncTask;
import android.util.Log;

/**
 * The daemon's work, started by DaemonService's check; it only logs that it ran.
 */
public final class DaemonTask extends AsyncTask<Void, Void, Void> {

    @Override
    protected final Void doInBackground(Void... params) {
        // DaemonServiceTest counts the log lines under this tag to tell whether the task ran.
        Log.d("DaemonTask", "daemon task ran");
        return null;
    }
}
