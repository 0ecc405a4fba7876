/*
 * Checks the daemon service's start command. With WiFi available and the game's process in the
 * background, the command runs DaemonTask and arms an alarm that starts the service again.
 * Otherwise the service stops itself and the task does not run. Helpers fake the process list and
 * the WiFi state through Robolectric shadows. stoppedAfterStart sends one start command and
 * reports which service, if any, was stopped.
 */
package cn.norvotix.runningman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class DaemonServiceTest extends AppTest {

    /**
     * Makes the game's package the only running process, with the given importance, so the check
     * sees exactly this state.
     */
    private void game(int importance) {
        ActivityManager.RunningAppProcessInfo game = new ActivityManager.RunningAppProcessInfo();
        game.processName = context.getPackageName();
        game.importance = importance;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(game));
    }

    /**
     * Only the available flag varies. The state is reported as connected either way, so the check
     * must be reading availability.
     */
    private void wifi(boolean available) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, available, NetworkInfo.State.CONNECTED));
    }

    private String stoppedAfterStart(ServiceController<DaemonService> service) {
        // The stub base arms the alarm and runs c() inside this call. idle() then runs anything
        // c() posted.
        service.startCommand(0, 1);
        idle();
        // Reads one stop record per call. Null means the service kept running.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        return stopped == null ? null : stopped.getComponent().getClassName();
    }

    @Test
    public void checkRunsTheTaskOnlyOnWifiWithTheGameInTheBackground() {
        // Runs AsyncTasks on the calling thread, so DaemonTask has logged before the assertion
        // below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ServiceController<DaemonService> service = Robolectric.buildService(DaemonService.class).create();
        wifi(true);
        game(ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        assertNull(stoppedAfterStart(service));
        assertEquals(1, ShadowLog.getLogsForTag("DaemonTask").size());
        ShadowAlarmManager.ScheduledAlarm next = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        // The alarm's intent names DaemonService, which is what a() must return for the service to
        // restart itself.
        assertEquals(DaemonService.class.getName(),
                shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
        // Robolectric's clock does not move during the test, so this difference equals the b()
        // that the stub added when it set the alarm.
        long delay = next.getTriggerAtMs() - SystemClock.elapsedRealtime();
        assertTrue(delay >= 540_000 && delay <= 659_400);

        game(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // The stub arms the alarm before calling c(), so even these stopping starts schedule a
        // restart.
        assertEquals(DaemonService.class.getName(), stoppedAfterStart(service));
        game(ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        wifi(false);
        assertEquals(DaemonService.class.getName(), stoppedAfterStart(service));
        // Still one log line, so neither stopping start ran the task.
        assertEquals(1, ShadowLog.getLogsForTag("DaemonTask").size());
    }
}
