// Stand-in for the mobile ads SDK (not served), in which no ad ever fills: an ad's video, which
// there never is.
package com.google.android.gms.ads;

public final class VideoController {
    public boolean hasVideoContent() {
        return false;
    }
}
