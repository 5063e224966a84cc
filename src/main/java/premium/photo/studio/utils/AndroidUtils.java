package premium.photo.studio.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Small helpers around the Android framework: units, store and web links, and image files.
 */
public class AndroidUtils {

    public static float convertDpToPixel(float dp, Context context) {
        // For example, 8 dp at density 2.0 gives 16 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Opens the store app on the package's page, or the web store page when no store app is there.
     */
    public static void openAppPlayStore(Context context, String packageName) {
        try {
            // A market: link needs a store app; without one, ActivityNotFoundException falls back
            // to the web page.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void openUrl(Context context, String url) {
        // Throws ActivityNotFoundException when no app can open the link.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * File path of a file: Uri, or the media store's path of a content: Uri; null when there is none.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Writes the bitmap as a PNG into the temporary folder, so an activity can be handed its Uri.
     */
    public static Uri getImageUri(Context context, Bitmap bitmap) throws IOException {
        // The name is the time in milliseconds, so two saves in the same millisecond write to one
        // file.
        File file = new File(SaveViewBitmapUtils.getPhotoFramesPathTmp(), System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
