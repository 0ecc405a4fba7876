/*
 * Holds the banner and interstitial ad unit ids that onCreate in RunningManApp assigns to its two
 * ad views.
 */
package cn.norvotix.runningman;

public final class AdUnitIds {
    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
}
