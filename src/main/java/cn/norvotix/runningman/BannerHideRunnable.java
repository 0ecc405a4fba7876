/*
 * Hides the banner view of the current RunningManApp instance for message 6 and leaves the close
 * button's visibility unchanged.
 */
package cn.norvotix.runningman;

import android.util.Log;
import android.view.View;

final class BannerHideRunnable implements Runnable {
    final MainHandler handler;

    BannerHideRunnable(MainHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        Log.d("AdListener", "插屏广告不可见");
        RunningManApp.instance.adView.setVisibility(View.INVISIBLE);
    }
}
