package premium.photo.studio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.InputStream;

/**
 * Bitmap helpers: picked images, bundled assets and views.
 */
public class FunctionUtils {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    /**
     * Decodes a picked image, halving it until it fits the screen's longer side; null when it
     * can't be read.
     */
    public static Bitmap getBitmap(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the size is read here; no pixels are allocated.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // An unreadable stream leaves the size at -1, so null is returned before any full
            // decode.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }

            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // For example, a 1080x1920 screen and a 4000x3000 photo: 4000/2 = 2000 is over 1920,
            // 4000/4 = 1000 fits, so the sample size is 4 (about 1000x750).
            int maxSize = Math.max(metrics.widthPixels, metrics.heightPixels);
            int sampleSize = 1;
            while (options.outWidth / sampleSize > maxSize || options.outHeight / sampleSize > maxSize) {
                sampleSize *= 2;
            }

            // New options, so inJustDecodeBounds is off for the real decode.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            // The first stream was used up by the bounds pass, so it is opened again.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Takes an asset path, bare or as the "file:///android_asset/..." URL DataUtils builds; null when
     * it can't be read.
     */
    public static Bitmap getBitmapFromAsset(Context context, String path) {
        if (path.startsWith(ASSET_PREFIX)) {
            path = path.substring(ASSET_PREFIX.length());
        }
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Draws the laid-out view into a transparent bitmap of its size.
     */
    public static Bitmap getViewBitmap(View view) {
        // The view must be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static int convertDpToPixel(int dp, Context context) {
        // The pixel count is truncated: 3 dp at density 1.5 gives 4.
        return (int) AndroidUtils.convertDpToPixel(dp, context);
    }
}
