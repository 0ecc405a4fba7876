/*
 * Requests a new interstitial for message 5 through the static instance, so interstitialAd must
 * exist, which onCreate ensures only when AdViewShow is true.
 */
package cn.norvotix.runningman;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

final class InterstitialLoadRunnable implements Runnable {
    final MainHandler handler;


    InterstitialLoadRunnable(MainHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        Log.d("AdListener", "插屏广告请求");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        RunningManApp.instance.interstitialAd.loadAd(adRequest);
    }
}
