// Stand-in for the image-editor SDK's output sizes (the SDK is not served); the ordinal is the
// number of megapixels.
package com.adobe.creativesdk.aviary.internal.headless.utils;

public enum MegaPixels {
    Mp0, Mp1, Mp2, Mp3, Mp4, Mp5
}
