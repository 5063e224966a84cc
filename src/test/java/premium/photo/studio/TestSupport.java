package premium.photo.studio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import premium.photo.studio.utils.SingletonUtils;
import premium.photo.studio.views.crop.HandCropView;

import static org.robolectric.Shadows.shadowOf;

/** Shared test input: PNG files, a fresh app state, the main looper's clock. */
public final class TestSupport {
    /**
     * Holds static helpers only; it is never instantiated.
     */
    private TestSupport() {
    }

    /** Writes a w x h PNG of one colour to a temp file and returns its file: Uri. */
    public static Uri writePng(int w, int h, int color) throws Exception {
        return writePng(w, h, color, color);
    }

    /** The same with a left and a right half, so a turn shows where each half went. */
    public static Uri writePng(int w, int h, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The whole bitmap is filled with the right colour first; the left half is then painted
        // over it. For w = 90, columns 0 to 44 are left and 45 to 89 are right.
        bitmap.eraseColor(right);
        Canvas canvas = new Canvas(bitmap);
        // w / 2 rounds down, so with an odd width the extra column goes to the right colour.
        canvas.clipRect(0, 0, w / 2, h);
        canvas.drawColor(left);
        File file = File.createTempFile("input", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The singleton and the cut outline are static and outlive a Robolectric test: start each test anew. */
    public static void resetState() throws Exception {
        // This reflection depends on the field name; if it is renamed, getDeclaredField throws
        // NoSuchFieldException.
        Field instance = SingletonUtils.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        HandCropView.points.clear();
    }

    public static void idle(long millis) {
        // Runs the main looper's tasks that fall due within the given time and moves its clock
        // forward by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
