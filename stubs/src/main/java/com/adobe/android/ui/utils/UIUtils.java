// Stand-in for the image-editor SDK's UI helpers (the SDK is not served).
package com.adobe.android.ui.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

public final class UIUtils {
    private UIUtils() {
    }

    /**
     * Tints the spinning drawable of an indeterminate progress bar.
     */
    public static void setIndeterminateProgressBarTint(ProgressBar progressBar, int color) {
        Drawable drawable = progressBar.getIndeterminateDrawable();
        if (drawable != null) {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
