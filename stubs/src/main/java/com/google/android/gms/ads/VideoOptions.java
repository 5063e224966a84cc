// Stand-in for the mobile ads SDK (not served), in which no ad ever fills: video options, which
// nothing reads as no video ad plays.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
