/*
 * Saves a view's rendering as a PNG in a folder under the public Pictures directory.
 * doInBackground draws the view into a bitmap and writes it off the main thread. onPostExecute
 * then asks the media scanner to index the file and passes the result, the file and the scanned
 * URI to the listener. The file field carries the target from the background step to the post
 * step.
 */
package premium.photo.studio.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import premium.photo.studio.MainApplication;
import premium.photo.studio.R;

public class SaveViewBitmapUtils extends AsyncTask<Void, Void, Boolean> {
    private View inputView;
    private SaveBitmapListener saveBitmapListener;
    private File file;

    /**
     * These are read from string resources when the class loads, so MainApplication must already
     * have its instance by then.
     */
    public static final String PHOTO_PATH = MainApplication.getInstance().getString(R.string.app_dir);
    public static final String PHOTO_PATH_TMP = MainApplication.getInstance().getString(R.string.temp_dir);

    public SaveViewBitmapUtils(View view, SaveBitmapListener saveBitmapListener) {
        this.inputView = view;
        this.saveBitmapListener = saveBitmapListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean result = false;
        try {
            Bitmap bitmap = FunctionUtils.getViewBitmap(inputView);

            // The pattern yields a 14-digit local timestamp followed by .png.
            String name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
            file = new File(getPhotoFramesPath(), name);
            // The stream is closed even when compressing or flushing throws.
            try (OutputStream fOut = new FileOutputStream(file)) {
                // The quality value has no effect because PNG is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            }

            result = true;
        } catch (Exception ex) {
            result = false;
        }

        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        try {
            // The listener is called only once the scan completes, with the URI the scanner
            // reports. result is passed on even when it is false.
            new SingleMediaScannerUtils(MainApplication.getInstance(), file,
                    new SingleMediaScannerUtils.MediaScannerListener() {
                        @Override
                        public void onScanCompleted(Uri uri) {
                            saveBitmapListener.onSaved(result, file, uri);
                        }
                    });
        } catch (Exception ex) {
            // If creating the scanner throws, the listener is still called, with a URI parsed from
            // the plain file path.
            saveBitmapListener.onSaved(result, file, Uri.parse(file.toString()));
        }
    }


    /**
     * mkdir returns false both when the folder already exists and when its parent is missing. In
     * either case the Pictures root is created and mkdir is tried again. The folder is returned
     * whether or not it exists.
     */
    public static File getPhotoFramesPath() {
        File file = new File(getDirectoryPictures(), PHOTO_PATH);
        try {
            if (!file.mkdir()) {
                createRootPictures();
                file.mkdir();
            }
        } catch (Exception ex) {
            createRootPictures();
            file.mkdir();
        }

        return file;
    }


    public static File getPhotoFramesPathTmp() {
        File file = new File(getDirectoryPictures(), PHOTO_PATH_TMP);
        try {
            if (!file.mkdir()) {
                createRootPictures();
                file.mkdir();
            }
        } catch (Exception ex) {
            createRootPictures();
            file.mkdir();
        }

        return file;
    }

    private static File getDirectoryPictures() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    private static void createRootPictures() {
        try {
            // An empty child name resolves to the Pictures directory itself.
            File newFile = new File(getDirectoryPictures(), "");
            newFile.mkdir();
        } catch (Exception ex) {
        }
    }

    public interface SaveBitmapListener {
        void onSaved(boolean result, File file, Uri fromFile);
    }
}
