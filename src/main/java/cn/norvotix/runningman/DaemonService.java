/*
 * Runs as a background service started from onCreate in RunningManApp. Each call of c() checks
 * whether Wi-Fi is available and whether this app's process has background importance. It starts a
 * DaemonTask only when both hold, and stops the service otherwise. a() returns this class, and b()
 * returns a random value.
 */
package cn.norvotix.runningman;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.kingsoft.kxb.daemonservice.AbstractDaemonService;

import cn.norvotix.runningman.daemon.DaemonTask;

import java.util.Iterator;
import java.util.Random;

public class DaemonService extends AbstractDaemonService {

    @Override
    public final Class a() {
        return DaemonService.class;
    }

    // Randomized interval between two daemon checks
    @Override
    public final int b() {
        Random random = new Random();
        // abs(nextInt()) % 200 gives 0 to 199, and the shift gives -100 to 99, so the result is
        // 600 times 900 to 1099. For example, a remainder of 150 gives 600 * 1050 = 630000.
        return 600 * (1000 + (-100 + Math.abs(random.nextInt()) % 200));
    }

    @Override
    public final void c() {
        boolean wifiAvailable;
        // Only Wi-Fi is asked for, so mobile data alone never counts as available here.
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null) {
            wifiAvailable = networkInfo.isAvailable();
        } else
            wifiAvailable = false;
        if (wifiAvailable) {
            // Only the first process entry named after this package is checked
            boolean isBackground = false;
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses().iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
                if (processInfo.processName.equals(getPackageName())) {
                    // Any importance other than IMPORTANCE_BACKGROUND, such as foreground or
                    // visible, leaves isBackground false and leads to stopping the service.
                    isBackground = processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
                    break;
                }
            }
            if (isBackground) {
                new DaemonTask().execute();
                return;
            }
        }
        // Reached when Wi-Fi is unavailable, when the matching process is not in the background,
        // or when no process entry carries the package name.
        stopService(new Intent(this, DaemonService.class));
    }
}
