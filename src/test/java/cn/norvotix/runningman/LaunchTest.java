/*
 * Checks what a launch of the game sets up, how a debug build reacts to the active network's type,
 * and the static helpers that give the local address and the storage path. Everything runs through
 * AppTest.launch, and the ad and Weibo parts use the stub libraries.
 */
package cn.norvotix.runningman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.net.InetAddress;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

public class LaunchTest extends AppTest {

    @Test
    public void launchSetsUpTheGame() throws Exception {
        launch();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.getRequestedOrientation());
        assertTrue((app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Broadcasts sent during launch are collected by target package. The Weibo stub's
        // registerApp broadcasts to com.sina.weibo, and com.tencent.mm must also receive one.
        List<String> registered = shadowOf(app.getApplication()).getBroadcastIntents().stream()
                .map(Intent::getPackage).collect(Collectors.toList());
        assertTrue(registered.contains("com.tencent.mm") && registered.contains("com.sina.weibo"));
        ViewGroup content = app.findViewById(android.R.id.content);
        // The game's GL view must be the first child of the content view.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertEquals(app.adView, app.findViewById(R.id.banner_ad));
        // The banner load succeeds during launch, yet the banner and its close button stay hidden
        // until the game asks for them. No interstitial is loaded by launch alone.
        assertTrue(RunningManApp.bannerSucc);
        assertEquals(View.INVISIBLE, app.adView.getVisibility());
        assertEquals(View.INVISIBLE, app.imageView.getVisibility());
        assertFalse(app.interstitialAd.isLoaded());
        // A non-debug launch shows no network warning.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(DaemonService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The flag is set before the second launch, which builds a new activity that must pick up
        // landscape.
        ShadowRunningManApp.landScape = true;
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, launch().getRequestedOrientation());
    }

    @Test
    public void debugBuildWantsWifiOrEthernet() throws Exception {
        // With debug on, launch checks the type of the active network.
        ShadowRunningManApp.debug = true;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Mobile data is neither WiFi nor Ethernet, so this launch is expected to show a
        // non-cancelable Warning dialog.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        launch();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Warning", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // exits() throws at System.exit, so the settings intent and finish() checked below can
        // only be seen if the game does them before it exits.
        assertTrue(exits(() -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
        }));
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(app.isFinishing());
    }

    @Test
    public void gameQueriesAddressAndStorage() throws Exception {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The WiFi address is given as raw bytes. getLocalIpAddress must return it as dotted text.
        shadowOf(wifi).setInetAddress(InetAddress.getByAddress(new byte[] {10, 0, 2, 15}));
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        launch();
        assertEquals("10.0.2.15", RunningManApp.getLocalIpAddress());

        // Mounted storage gives the external directory path, and unmounted storage gives null.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(Environment.getExternalStorageDirectory().getPath(), RunningManApp.getSDCardPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertNull(RunningManApp.getSDCardPath());
    }
}
