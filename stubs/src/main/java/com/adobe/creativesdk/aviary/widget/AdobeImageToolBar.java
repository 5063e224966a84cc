// Stand-in for the image-editor SDK's tool bar (the SDK is not served): a support Toolbar that
// holds the screen's own children, plus the events its Apply and Done buttons post.
package com.adobe.creativesdk.aviary.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

public class AdobeImageToolBar extends Toolbar {
    public AdobeImageToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class ToolBarApplyEvent {
    }

    public static class ToolBarDoneEvent {
    }
}
