// Stand-in for the mobile ads SDK (not served), in which no ad ever fills: a content ad, which
// never arrives.
package com.google.android.gms.ads.formats;

public abstract class NativeContentAd extends NativeAd {
    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    public abstract Image getLogo();

    public abstract CharSequence getAdvertiser();
}
