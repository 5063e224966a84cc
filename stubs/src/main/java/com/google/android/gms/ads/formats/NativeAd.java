// Stand-in for the mobile ads SDK (not served), in which no ad ever fills: what every native ad
// offers. No native ad is ever made here.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract List<Image> getImages();

    public abstract VideoController getVideoController();
}
