// Stand-in for the mobile ads SDK (not served), in which no ad ever fills: the ad events a screen
// can listen to.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    /**
     * Every request ends as "no fill", reported later in the main thread as a real answer would
     * be, so the caller has finished its own setup by then.
     */
    static void reportNoFill(AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
        }
    }
}
