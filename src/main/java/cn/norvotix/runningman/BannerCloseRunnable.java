/*
 * Handles a banner hide request by clearing the shared showAd flag, so later banner loads stay
 * hidden; it changes no view itself.
 */
package cn.norvotix.runningman;

import android.util.Log;

final class BannerCloseRunnable implements Runnable {
    final MainHandler handler;

    BannerCloseRunnable(MainHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        Log.d("AdListener", "banner广告关闭");
        RunningManApp.showAd = false;
    }
}
