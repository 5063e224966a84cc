package premium.photo.studio;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host fix: Robolectric's MediaStore.Images.Media.getBitmap returns a made-up blank 100x100 bitmap.
 * A device decodes the Uri's stream, which EditorActivity relies on for the image editor's result.
 */
@Implements(MediaStore.Images.Media.class)
public class MediaBitmapShadow {

    /**
     * Decodes the Uri's real content. The stream is closed even if decoding throws; data it cannot
     * decode gives null.
     */
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        try (InputStream in = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
