// Stand-in for the mobile ads SDK (not served), in which no ad ever fills: an app install ad,
// which never arrives.
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd extends NativeAd {
    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }

    public abstract Image getIcon();

    public abstract CharSequence getStore();
}
