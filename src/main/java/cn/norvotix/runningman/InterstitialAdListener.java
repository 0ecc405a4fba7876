/*
 * Logs interstitial load failures with a readable reason and shows the interstitial as soon as it
 * loads, but only while interstitialAdVisible is true.
 */
package cn.norvotix.runningman;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
    final RunningManApp app;

    InterstitialAdListener(RunningManApp app) {
        this.app = app;
    }

    @Override
    public final void onAdFailedToLoad(int errorcode) {
        Log.d("interstitialAd", "插屏  onAdFailedToLoad");
        // A code that getErrorReason does not match yields an empty string, so the logged text
        // becomes "onAdFailedToLoad ()".
        String error = app.getErrorReason(errorcode);
        String msg = String.format("onAdFailedToLoad (%s)", error);
        Log.d("interstitialAd", msg);
    }

    @Override
    public final void onAdLoaded() {
        Log.d("interstitialAd", "插屏  onAdLoaded," + "show=" + RunningManApp.interstitialAdVisible);
        // interstitialAdVisible is set by setAdVisible. If a hide request arrives after the load
        // request but before the load completes, the loaded ad is not shown.
        if (app.interstitialAd.isLoaded() && RunningManApp.interstitialAdVisible) {
            app.interstitialAd.show();
        } else {
            Log.d("interstitialAd", "Interstitial ad was not ready to be shown.");
        }

    }
}
