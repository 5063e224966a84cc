// Replacement for the native stack-blur library (not served), in plain Java: two passes of a box
// blur over rows and columns give the tent-shaped weights of a stack blur.
package com.commit451.nativestackblur;

import android.graphics.Bitmap;

public final class NativeStackBlur {
    private NativeStackBlur() {
    }

    /**
     * Returns a blurred copy of the bitmap; the source is left as it is. A radius below 1 gives a
     * plain copy.
     */
    public static Bitmap process(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        int[] turned = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // Two boxes of half the radius make one tent of the whole radius.
        int half = (radius + 1) / 2;
        if (radius > 0) {
            for (int pass = 0; pass < 2; pass++) {
                blurRowsTurned(pixels, turned, w, h, half);
                blurRowsTurned(turned, pixels, h, w, half);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Box-blurs each row of src (w by h) by a running sum and writes it turned into dst (h by w),
     * so calling it twice blurs rows and then columns and ends the right way round. Edge pixels
     * repeat past the border.
     */
    private static void blurRowsTurned(int[] src, int[] dst, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                int p = src[row + Math.min(Math.max(i, 0), w - 1)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                dst[x * h + y] = (a / div) << 24 | (red / div) << 16 | (green / div) << 8 | blue / div;
                int in = src[row + Math.min(x + r + 1, w - 1)];
                int out = src[row + Math.max(x - r, 0)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }
}
