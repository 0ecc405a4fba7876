// Stand-in for the game's native library under Robolectric: gives RunningManApp's native methods.
// Its flags are false until a test sets them, and it counts the Weibo callbacks. Robolectric
// does not reset these statics between tests: the tests do.
package cn.norvotix.runningman;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(RunningManApp.class)
public class ShadowRunningManApp extends ShadowActivity {
    public static boolean debug;
    public static boolean landScape;
    public static int weiBoCallBacks;

    @Implementation
    protected static boolean nativeIsDebug() {
        return debug;
    }

    @Implementation
    protected static boolean nativeIsLandScape() {
        return landScape;
    }

    @Implementation
    protected static void nativeWeiBoCallBack() {
        weiBoCallBacks++;
    }
}
