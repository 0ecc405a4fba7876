// Stand-in for the daemon library (com.kingsoft.kxb.daemonservice), which no registry here serves:
// each start command arms the next start of the service that a() names after b() ms, then runs
// the check c().
package com.kingsoft.kxb.daemonservice;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

public abstract class AbstractDaemonService extends Service {

    /** The service class to start again. */
    public abstract Class a();

    /** Milliseconds to the next start. */
    public abstract int b();

    /** The check that each start runs. */
    public abstract void c();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PendingIntent next = PendingIntent.getService(this, 0, new Intent(this, a()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE))
                .set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + b(), next);
        c();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
