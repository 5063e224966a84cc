// Stand-in for the mobile ads SDK (not served), in which no ad ever fills: the frame a native ad
// is laid out in. No ad is ever shown, so the asset views it is given are not tracked.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setImageView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    /**
     * Ignored; the SDK binds the ad here.
     */
    public void setNativeAd(NativeAd ad) {
    }
}
