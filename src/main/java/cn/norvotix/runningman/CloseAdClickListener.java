/*
 * Hides the banner and the tapped close button; showAd and bannerSucc keep their values, so a
 * later show request can show the banner again.
 */
package cn.norvotix.runningman;

import android.view.View;

final class CloseAdClickListener implements View.OnClickListener {
    final RunningManApp app;

    CloseAdClickListener(RunningManApp app) {
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        app.adView.setVisibility(View.INVISIBLE);
        view.setVisibility(View.INVISIBLE);
    }
}
