// Stand-in for the Creative SDK foundation (not served): there is no sign-in or cloud session
// here, so initialising it has nothing to set up.
package com.adobe.creativesdk.foundation;

import android.content.Context;

public final class AdobeCSDKFoundation {
    private AdobeCSDKFoundation() {
    }

    public static void initializeCSDKFoundation(Context context) {
    }
}
