// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an interstitial that is loaded
// from its onAdLoaded until show() uses it up; it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answer(adUnitId, () -> loaded = true, () -> listener);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Only clears loaded, whereas the real one opens a full-screen ad.
     */
    public void show() {
        loaded = false;
    }
}
