/*
 * Drives the game's ad switches through RunningManApp.setAdVisible and the main handler, then
 * checks what the banner, its close button and the interstitial show. Kind 1 acts on the banner
 * and kind 2 on the interstitial. Every change and every stub ad answer is posted to the main
 * looper, so each check must follow an idle().
 */
package cn.norvotix.runningman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppTest {

    private void assertShown(int banner, int closeButton) {
        assertEquals(banner, app.adView.getVisibility());
        assertEquals(closeButton, app.imageView.getVisibility());
    }

    @Test
    public void bannerShowsHidesAndCloses() throws Exception {
        launch();
        RunningManApp.setAdVisible(1, true);
        idle();
        assertShown(View.VISIBLE, View.VISIBLE);
        RunningManApp.setAdVisible(1, false);
        idle();
        assertFalse(RunningManApp.showAd);

        RunningManApp.setAdVisible(1, true);
        idle();
        // Message 6 hides only the banner. The close button stays visible until it is clicked.
        RunningManApp.handler.sendEmptyMessage(6);
        idle();
        assertShown(View.INVISIBLE, View.VISIBLE);
        // The assertion below runs without idle(), so the click listener changes both views itself
        // rather than posting the change.
        app.imageView.performClick();
        assertShown(View.INVISIBLE, View.INVISIBLE);
    }

    @Test
    public void interstitialShowsOnlyWhileWanted() throws Exception {
        launch();
        RunningManApp.setAdVisible(2, true);
        // Both calls run before idle() lets the load answer arrive. By then the interstitial is no
        // longer wanted, so it stays loaded and is not shown.
        RunningManApp.setAdVisible(2, false);
        idle();
        assertTrue(app.interstitialAd.isLoaded());

        RunningManApp.setAdVisible(2, true);
        idle();
        // Showing uses up the stub ad, which clears isLoaded.
        assertFalse(app.interstitialAd.isLoaded());
    }

    @Test
    public void failedLoadsHideTheBannerAndLogTheReason() throws Exception {
        // With these ids the stub AdRequest answers both launch loads with onAdFailedToLoad.
        // resetStatics restores the working ids before the next test.
        AdUnitIds.bannerAdUnitId = "";
        AdUnitIds.interstitialAdUnitId = "";
        launch();
        assertFalse(RunningManApp.bannerSucc);
        assertShown(View.INVISIBLE, View.INVISIBLE);

        // The ad service serves again: the next show loads a banner, which stays hidden since
        // showAd was not true.
        app.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        RunningManApp.setAdVisible(1, true);
        idle();
        assertTrue(RunningManApp.bannerSucc);
        assertShown(View.INVISIBLE, View.INVISIBLE);

        RunningManApp.setAdVisible(2, true);
        idle();
        // Failure code 1, the stub's ERROR_CODE_INVALID_REQUEST, is expected to be logged under
        // this tag as this exact text.
        assertTrue(ShadowLog.getLogsForTag("interstitialAd").stream()
                .anyMatch(log -> log.msg.equals("onAdFailedToLoad (Invalid request)")));
    }
}
