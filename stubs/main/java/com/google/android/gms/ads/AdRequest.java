// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a request, with its error codes.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Answers a load later on the main looper: a failed load when no ad unit id is set, else a
     * loaded ad. The listener is read when the answer comes.
     */
    static void answer(String adUnitId, Runnable loaded, Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener l = listener.get();
            // Only the id decides the outcome here. Real loads go to the ad network and can also
            // fail with network or no-fill errors.
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (l != null) l.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            } else {
                loaded.run();
                if (l != null) l.onAdLoaded();
            }
        });
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
