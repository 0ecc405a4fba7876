/*
 * Reacts to banner load results by recording them in the shared static bannerSucc flag and
 * toggling the banner and its close button. A failed load hides both views. A successful load
 * keeps them hidden on the first load or while showAd is false, and shows them otherwise.
 */
package cn.norvotix.runningman;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

final class BannerAdListener extends AdListener {
    final RunningManApp app;

    BannerAdListener(RunningManApp app) {
        this.app = app;
    }

    @Override
    public final void onAdClosed() {

        Log.d("AdListener", "banner 关闭");
    }

    @Override
    public final void onAdFailedToLoad(int errorcode) {
        // Clearing bannerSucc makes the next show request in BannerLoadRunnable start a new load
        // instead of showing the banner.
        RunningManApp.bannerSucc = false;

        Log.d("AdListener", "banner  onAdFailedToLoad");
        app.imageView.setVisibility(View.INVISIBLE);
        app.adView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAdLeftApplication() {

        Log.d("AdListener", "banner    onAdLeftApplication");
    }

    @Override
    public final void onAdLoaded() {
        RunningManApp.bannerSucc = true;
        Log.d("AdListener", "banner   onAdLoaded," + app.firstLoad);
        // The banner is hidden first, so in the branch below that only clears firstLoad it stays
        // hidden and the close button keeps its earlier state.
        app.adView.setVisibility(View.INVISIBLE);
        // Example: if the load started in onCreate fails, firstLoad stays true. The next
        // successful load, even after a show request, only clears firstLoad and stays hidden. The
        // load after that is shown, provided showAd is true.
        if (app.firstLoad == true || RunningManApp.showAd == false) {
            app.firstLoad = false;
        } else {
            app.imageView.setVisibility(View.VISIBLE);
            app.adView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onAdOpened() {
        Log.d("AdListener", "banner    onAdOpened");

    }
}
