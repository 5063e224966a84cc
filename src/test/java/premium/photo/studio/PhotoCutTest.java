/*
 * Robolectric tests of PhotoCutActivity, with native graphics. A photo is opened from an imageUri
 * extra and an outline is traced on the HandCropView. The first Done cuts and shows the feather
 * tool, and the second stores the result in SingletonUtils and finishes. Static helpers start the
 * activity, find the cropper and feed it strokes, and LayerToolsTest reuses trace and click.
 * Further rules checked: an empty trace is refused with a toast, the no-crop checkbox returns the
 * whole photo, changing the photo swaps in a new cropper, and Reset clears the outline.
 */
package premium.photo.studio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import premium.photo.studio.activities.PhotoCutActivity;
import premium.photo.studio.utils.SingletonUtils;
import premium.photo.studio.views.crop.HandCropView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCutTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetState();
    }

    static PhotoCutActivity start(Uri image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoCutActivity.class);
        // A null image starts the activity with no imageUri extra. The idle below lets posted
        // setup work run.
        if (image != null) intent.putExtra("imageUri", image.toString());
        PhotoCutActivity activity = Robolectric.buildActivity(PhotoCutActivity.class, intent).setup().get();
        TestSupport.idle(100);
        return activity;
    }

    static HandCropView cropView(Activity activity) {
        ViewGroup root = activity.findViewById(R.id.llRootCrop);
        // The cropper is the last child of llRootCrop. Changing the photo replaces it, so callers
        // look it up again each time.
        return (HandCropView) root.getChildAt(root.getChildCount() - 1);
    }

    /** Traces the given view-relative points (fractions of the cropper's size) as one finger stroke. */
    static void trace(Activity activity, float... xy) {
        View view = cropView(activity);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The first point is DOWN, the last is UP and any others are MOVE, so two coordinates
            // give only DOWN and UP. Event time t + i keeps the times increasing.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Fractions are scaled to the view's size, so on a 300-wide view x 0.5 becomes 150 px.
            MotionEvent e = MotionEvent.obtain(t, t + i, action, xy[i] * view.getWidth(), xy[i + 1] * view.getHeight(), 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle(100);
    }

    @Test
    public void tracedAreaIsCutAndReturnedOnSecondDone() throws Exception {
        PhotoCutActivity activity = start(TestSupport.writePng(200, 100, Color.RED));
        // A triangle over the whole view: touches clamp to the photo, so its corners are the photo's.
        trace(activity, 0, 0, 1, 0, 0, 1);
        click(activity, R.id.AviaryAppCompatButtonDone);
        // After the first Done the feather tool shows, the no-crop checkbox hides and nothing is
        // stored yet.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewToolFeather).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.checkBoxNoneCrop).getVisibility());
        assertNull(SingletonUtils.getInstance().selectedBitmap);
        // The feather set after the first Done is what the second returns.
        activity.<SeekBar>findViewById(R.id.seekBarAlpha).setProgress(10);

        click(activity, R.id.AviaryAppCompatButtonDone);
        Bitmap cut = SingletonUtils.getInstance().selectedBitmap;
        // A cutter opened on its own leaves flagWaiting at 1.
        assertEquals(1, SingletonUtils.getInstance().flagWaiting);
        assertTrue(activity.isFinishing());
        // The cut keeps the photo's full 200 x 100 size.
        assertEquals(200, cut.getWidth());
        assertEquals(100, cut.getHeight());
        // (40, 30) is inside the triangle (0,0), (200,0), (0,100), since 40/200 + 30/100 = 0.5.
        // (190, 90) is outside and transparent. (100, 48) sits just inside the diagonal at 0.98,
        // so the feather keeps its alpha below 200.
        assertEquals(Color.RED, cut.getPixel(40, 30));
        assertEquals(Color.TRANSPARENT, cut.getPixel(190, 90));
        assertTrue(Color.alpha(cut.getPixel(100, 48)) < 200);
    }

    @Test
    public void doneRulesResetAndChangePhoto() throws Exception {
        PhotoCutActivity activity = start(TestSupport.writePng(200, 100, Color.BLUE));
        // A stroke from one point to itself encloses no area.
        trace(activity, 0.5f, 0.5f, 0.5f, 0.5f);
        click(activity, R.id.AviaryAppCompatButtonDone);
        // The refusal is a toast, and the screen stays on the crop step with the feather tool
        // hidden.
        assertEquals("Please select some area to cut first", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.viewToolFeather).getVisibility());

        // Without crop the whole photo is the result.
        trace(activity, 0.4f, 0.4f, 0.6f, 0.4f, 0.5f, 0.6f);
        activity.<android.widget.CheckBox>findViewById(R.id.checkBoxNoneCrop).setChecked(true);
        click(activity, R.id.AviaryAppCompatButtonDone);
        click(activity, R.id.AviaryAppCompatButtonDone);
        // With no-crop checked, the traced outline is ignored and the result is the full 200 x 100
        // photo.
        assertEquals(200, SingletonUtils.getInstance().selectedBitmap.getWidth());
        assertEquals(100, SingletonUtils.getInstance().selectedBitmap.getHeight());

        // Change photo, then Reset after a cut: outline gone, back to the crop step.
        activity = start(TestSupport.writePng(200, 100, Color.BLUE));
        ShadowActivity shadow = shadowOf(activity);
        HandCropView old = cropView(activity);
        click(activity, R.id.toolChangePhoto);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(10001, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Returning a 50 x 60 green PNG for request 10001 must build a new cropper and go back to
        // the crop step.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(TestSupport.writePng(50, 60, Color.GREEN)));
        TestSupport.idle(100);
        assertTrue(cropView(activity) != old);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.checkBoxNoneCrop).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.viewToolFeather).getVisibility());
        // A cancelled change photo keeps the screen and its photo.
        click(activity, R.id.toolChangePhoto);
        // A cancelled result with null data.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        trace(activity, 0.1f, 0.1f, 0.9f, 0.1f, 0.5f, 0.9f);
        click(activity, R.id.AviaryAppCompatButtonDone);
        click(activity, R.id.toolReset);
        // Reset after a cut must empty the static HandCropView.points, show the cropper and
        // checkbox again, and set Done's label back to feather_crop.
        assertTrue(HandCropView.points.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.checkBoxNoneCrop).getVisibility());
        assertEquals(View.VISIBLE, cropView(activity).getVisibility());
        assertEquals(activity.getString(R.string.feather_crop),
                activity.<android.widget.TextView>findViewById(R.id.AviaryAppCompatButtonDone).getText().toString());

        // A square over the whole view clamps to the 50 x 60 photo, so the result keeps the full
        // width and is green at its centre.
        trace(activity, 0, 0, 1, 0, 1, 1, 0, 1);
        click(activity, R.id.AviaryAppCompatButtonDone);
        click(activity, R.id.AviaryAppCompatButtonDone);
        assertEquals(50, SingletonUtils.getInstance().selectedBitmap.getWidth());
        assertEquals(Color.GREEN, SingletonUtils.getInstance().selectedBitmap.getPixel(25, 30));
    }
}
