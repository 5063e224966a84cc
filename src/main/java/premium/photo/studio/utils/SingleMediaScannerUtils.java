/*
 * Scans a single file into the media store. The constructor connects to the scanner service, the
 * connected callback requests the scan, and the completion callback passes the URI to the optional
 * listener and then disconnects.
 */
package premium.photo.studio.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class SingleMediaScannerUtils implements MediaScannerConnection.MediaScannerConnectionClient {

    private File fileScanning;
    private MediaScannerConnection mediaScannerConnection;
    private MediaScannerListener mediaScannerListener;

    public SingleMediaScannerUtils(Context context, File fileScanning) {
        this.init(context, fileScanning, null);
    }

    public SingleMediaScannerUtils(Context context, File fileScanning, MediaScannerListener mediaScannerListener) {
        this.init(context, fileScanning, mediaScannerListener);
    }

    private void init(Context context, File fileScanning, MediaScannerListener mediaScannerListener) {
        try {
            this.fileScanning = fileScanning;
            this.mediaScannerListener = mediaScannerListener;
            // The fields are set before connect because the connection callbacks read them.
            this.mediaScannerConnection = new MediaScannerConnection(context, this);
            this.mediaScannerConnection.connect();
        } catch (Exception ex) {
            // If connecting fails, the listener gets a null URI instead of waiting forever.
            if (this.mediaScannerListener != null)
                this.mediaScannerListener.onScanCompleted(null);
        }
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type leaves the scanner to work out the type from the file.
        this.mediaScannerConnection.scanFile(this.fileScanning.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (this.mediaScannerListener != null)
            this.mediaScannerListener.onScanCompleted(uri);
        this.mediaScannerConnection.disconnect();
    }

    public interface MediaScannerListener {
        void onScanCompleted(Uri uri);
    }
}
