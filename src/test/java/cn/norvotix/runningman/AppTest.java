/*
 * Serves as the base of the Robolectric tests. Before each test, shadow flags and ad state are
 * reset, so no test sees values that an earlier one set. launch() then builds RunningManApp fully
 * and drains the main looper. idle() must follow every action whose effect is posted. exits() lets
 * a test call code that ends the process and still see whether it tried, without the test JVM
 * stopping.
 */
package cn.norvotix.runningman;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.security.Permission;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as the launcher does; resets the statics that Robolectric keeps between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so that tests can deliver new intents to the running activity, as ShareTest does with
     * Weibo answers.
     */
    ActivityController<RunningManApp> controller;
    /**
     * Holds the activity from the latest launch(). A second launch in the same test replaces it.
     */
    RunningManApp app;

    @Before
    public final void resetStatics() {
        // LaunchTest and ShareTest change these shadow fields. Each test starts with them at false
        // and 0.
        ShadowRunningManApp.debug = false;
        ShadowRunningManApp.landScape = false;
        ShadowRunningManApp.weiBoCallBacks = 0;
        RunningManApp.showAd = false;
        RunningManApp.bannerSucc = false;
        RunningManApp.interstitialAdVisible = false;
        // The stub ads answer these ids with a loaded ad. AdsTest swaps them to make the loads
        // fail.
        AdUnitIds.bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        AdUnitIds.interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    /** Starts the activity that the manifest's launcher intent names, and lets the main looper run. */
    @SuppressWarnings("unchecked")
    RunningManApp launch() throws ClassNotFoundException {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The cast is unchecked. If the launcher is not a RunningManApp, the failure shows up as a
        // ClassCastException when the result is assigned to app.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controller = (ActivityController<RunningManApp>) Robolectric.buildActivity(launcher, intent);
        // setup() runs create, start, postCreate, resume and visible in that order. The idle()
        // after it runs work posted during them, such as the ad load answers.
        app = controller.setup().get();
        idle();
        return app;
    }

    static void idle() {
        // In paused looper mode, posted messages wait until this call. It runs everything due at
        // the current fake time, but not messages delayed past it.
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the action with System.exit trapped, and says whether it called System.exit. */
    static boolean exits(Runnable action) {
        // An array lets the anonymous security manager set the flag from inside checkExit.
        boolean[] exited = {false};
        // Every other permission is allowed, so only exits are caught. checkExit throws, which
        // makes System.exit return control here instead of ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            action.run();
        } catch (RuntimeException e) {
            // Only the exception that a trapped exit caused is swallowed. Any other failure still
            // fails the test.
            if (!exited[0]) throw e;
        } finally {
            // Removed in finally so that later code, in this test or another, is never trapped.
            System.setSecurityManager(null);
        }
        return exited[0];
    }
}
