/*
 * Handles a banner show request. If a banner has already loaded, it sets showAd and shows the
 * banner with its close button. Otherwise it requests a new banner, and onAdLoaded in
 * BannerAdListener then decides whether to show it.
 */
package cn.norvotix.runningman;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

final class BannerLoadRunnable implements Runnable {
    final MainHandler handler;

    BannerLoadRunnable(MainHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        Log.d("AdListener", "banner广告请求显示");
        // bannerSucc is true after the last banner load succeeded and false after it failed.
        if (RunningManApp.bannerSucc == true) {
            Log.d("AdListener", "加载成功，进行显示");
            RunningManApp.showAd = true;
            handler.app.adView.setVisibility(View.GONE);
            handler.app.imageView.setVisibility(View.VISIBLE);
            handler.app.adView.setVisibility(View.VISIBLE);
            
        } else {
            // showAd is not set in this branch, so the banner loaded here is shown by
            // BannerAdListener only if showAd was already true.
            Log.d("AdListener", "banner广告请求新的展示");
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("HASH_DEVICE_ID")
                    .build();
            handler.app.adView.loadAd(adRequest);
        }
    }
}
