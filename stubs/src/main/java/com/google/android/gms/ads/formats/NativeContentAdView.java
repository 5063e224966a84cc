// Stand-in for the mobile ads SDK (not served), in which no ad ever fills: the layout root of a
// content ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class NativeContentAdView extends NativeAdView {
    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogoView(View view) {
    }

    public void setAdvertiserView(View view) {
    }
}
