// Stand-in for the image-editor SDK's button (the SDK is not served): a plain button.
package com.adobe.android.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class AdobeButton extends AppCompatButton {
    public AdobeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
