/*
 * Robolectric tests of the editor's layer tools, with native graphics so drawn pixels can be read.
 * Photo layers are added through the Photo tool's picker result, then selected by touch,
 * reordered, faded, scaled, deleted, and sent through the image editor and the cutter. The
 * background is replaced through its own picker, turned by three tools and blurred. Helpers start
 * the editor, feed activity results back and measure coloured pixel bounds, and most idle the main
 * looper 100 ms so posted work finishes before assertions. The last test drives WorkspacePhotoView
 * directly with no activity.
 */
package premium.photo.studio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import custom.adobe.creativesdk.aviary.CustomAdobeImageEditorActivity;
import library.photoshop.views.PhotoView;
import library.photoshop.views.WorkspacePhotoView;
import premium.photo.studio.activities.EditorActivity;
import premium.photo.studio.activities.PhotoCutActivity;
import premium.photo.studio.utils.SingletonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayerToolsTest {
    /**
     * Opaque ARGB values distinct from Color.BLUE and Color.GREEN, so an exact pixel match
     * identifies the picture.
     */
    private static final int AMBER = 0xFFFFBF00;
    private static final int CRIMSON = 0xFFDC143C;
    /**
     * Set by start(), and every helper below reads it, so start() must run first in each test.
     */
    private EditorActivity editor;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetState();
    }

    private ActivityController<EditorActivity> start() throws Exception {
        ActivityController<EditorActivity> controller = EditorTest.startEditor();
        editor = controller.get();
        // Pops the activity the editor started while opening, so later getNextStartedActivity
        // calls see only what the test triggers.
        shadowOf(editor).getNextStartedActivity();
        return controller;
    }

    /** A photo layer picked from the gallery, as the Photo tool adds it. */
    private PhotoView addPhoto(int color) throws Exception {
        return addPhoto(TestSupport.writePng(100, 100, color));
    }

    private PhotoView addPhoto(Uri png) {
        // The Photo tool starts a picker for result. Feeding a PNG Uri back makes the editor add a
        // layer, and the new layer becomes the current one.
        editor.findViewById(R.id.toolPhoto).performClick();
        receive(shadowOf(editor).getNextStartedActivityForResult(), new Intent().setData(png));
        return editor.workspacePhotoView.getCurrentLayer();
    }

    private void receive(ShadowActivity.IntentForResult request, Intent data) {
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, data);
        // Handling the result posts work to the main looper, which this idle runs.
        TestSupport.idle(100);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        TestSupport.idle(100);
    }

    private int visibility(int id) {
        return editor.findViewById(id).getVisibility();
    }

    /** The image editor opened by a tool (off the main thread) on a temp file; the stand-in turns it (Apply) and returns it (Done). */
    private void turnInImageEditor(int toolId, int requestCode) throws Exception {
        click(toolId);
        // The editor launches the image editor off the main thread, so this waits for a for-result
        // intent with the expected request code. peek leaves it queued for the get below.
        EditorTest.await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(editor).peekNextStartedActivityForResult();
            return next != null && next.requestCode == requestCode;
        });
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // The intent's data is the temp file the editor wrote. It must exist now and be gone once
        // the result is handled.
        File temporary = new File(request.intent.getData().getPath());
        assertTrue(temporary.exists());
        // The editor activity is built from the same intent, and Apply then Done set its result
        // intent, which carries the output Uri under extra-output-uri.
        CustomAdobeImageEditorActivity stand = Robolectric.buildActivity(CustomAdobeImageEditorActivity.class, request.intent).setup().get();
        stand.findViewById(R.id.AviaryAppCompatButtonApply).performClick();
        stand.findViewById(R.id.AviaryAppCompatButtonDone).performClick();
        Intent result = shadowOf(stand).getResultIntent();
        receive(request, result);
        // After the result is received, both the input temp file and the output file must be
        // deleted.
        assertFalse(temporary.exists());
        assertFalse(new File(((Uri) result.getParcelableExtra("extra-output-uri")).getPath()).exists());
    }

    /**
     * Down then up at the same time and point, with meta state 0, is a tap with no movement. Each
     * event is recycled back to the pool after dispatch.
     */
    static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** {left, top, right, bottom} of the view's drawn pixels of one colour. */
    static int[] bounds(View view, int color) {
        // Draws the view at its laid-out size, so it must already be measured and laid out. A zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int w = bitmap.getWidth();
        int[] pixels = new int[w * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, bitmap.getHeight());
        // Starts inverted as {w, h, -1, -1} and is returned like that when no pixel matches,
        // giving a negative width.
        int[] box = {w, bitmap.getHeight(), -1, -1};
        // Index i maps to column i % w and row i / w. For example, w = 100 and i = 250 gives x 50,
        // y 2.
        for (int i = 0; i < pixels.length; i++) {
            // Only an exact ARGB match counts, so blended edge pixels are left out of the box.
            if (pixels[i] != color) continue;
            box[0] = Math.min(box[0], i % w);
            box[1] = Math.min(box[1], i / w);
            box[2] = Math.max(box[2], i % w);
            box[3] = Math.max(box[3], i / w);
        }
        return box;
    }

    /**
     * Moves progress one step at a time from 50 to the target, between start and stop tracking
     * calls, as a finger drag would. It assumes the bar starts at 50, and a target of 50 changes
     * nothing.
     */
    private static void drag(SeekBar bar, int to) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        for (int p = 50; p != to; ) {
            p += to > 50 ? 1 : -1;
            bar.setProgress(p);
        }
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void selectedLayerReordersFadesScalesAndDeletes() throws Exception {
        start();
        addPhoto(Color.BLUE);
        PhotoView layer = addPhoto(Color.GREEN);
        ViewGroup stack = (ViewGroup) layer.getParent();
        // Tapping the layer's centre selects it and shows the tool panel with the photo-only
        // tools.
        touch(layer, layer.getWidth() / 2f, layer.getHeight() / 2f);
        assertEquals(View.VISIBLE, visibility(R.id.containerToolsView));
        assertEquals(View.VISIBLE, visibility(R.id.viewToolsPhotoOnly));

        // With two layers the selected one is at index 1. Drop moves it to 0 and Rise moves it
        // back.
        click(R.id.toolDrop);
        assertEquals(0, stack.indexOfChild(layer));
        click(R.id.toolRise);
        assertEquals(1, stack.indexOfChild(layer));

        click(R.id.toolTransparent);
        assertEquals(View.VISIBLE, visibility(R.id.viewSubToolTransparent));
        ((SeekBar) editor.findViewById(R.id.seekBarTransparent)).setProgress(40);
        // Progress 40 must give alpha 0.4, so the expected mapping is progress / 100.
        assertEquals(0.4f, layer.getAlpha(), 0.001f);

        click(R.id.toolScale);
        assertEquals(View.VISIBLE, visibility(R.id.viewSubToolScale));
        SeekBar scale = (SeekBar) editor.findViewById(R.id.seekBarScale);
        // Green pixel bounds before any scaling, which both scale checks compare against.
        int[] before = bounds(layer, Color.GREEN);
        drag(scale, 60);
        int[] wider = bounds(layer, Color.GREEN);
        // Dragging to 60 must widen the layer by more than 10 px while its height stays within 1
        // px, so the default axis is X.
        assertTrue(wider[2] - wider[0] > before[2] - before[0] + 10);
        assertEquals(before[3] - before[1], wider[3] - wider[1], 1);
        // After switching to the Y axis, dragging to 40 must shrink the height by more than 10 px
        // and keep the widened width.
        click(R.id.subToolScaleY);
        drag(scale, 40);
        int[] lower = bounds(layer, Color.GREEN);
        assertTrue(lower[3] - lower[1] < before[3] - before[1] - 10);
        assertEquals(wider[2] - wider[0], lower[2] - lower[0], 1);

        // A tap on the top-left corner of the drawn pixels must remove the layer from its parent
        // and hide the tool panel.
        touch(layer, lower[0], lower[1]);
        assertEquals(-1, stack.indexOfChild(layer));
        assertEquals(View.GONE, visibility(R.id.containerToolsView));
    }

    @Test
    public void photoLayerImageEditorAndCutReplaceItsPicture() throws Exception {
        ActivityController<EditorActivity> controller = start();
        // 140 x 100 is used so a quarter turn shows up as 100 x 140.
        PhotoView layer = addPhoto(TestSupport.writePng(140, 100, AMBER));
        touch(layer, layer.getWidth() / 2f, layer.getHeight() / 2f);

        // The round trip must come back with request code 10002. Afterwards the layer holds the
        // turned bitmap, which is 100 wide, 140 high and still amber at (50, 70).
        turnInImageEditor(R.id.toolPEditor, 10002);
        Bitmap turned = layer.getBitmap();
        assertEquals(100, turned.getWidth());
        assertEquals(140, turned.getHeight());
        assertEquals(AMBER, turned.getPixel(50, 70));

        click(R.id.toolPCut);
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoCutActivity.class.getName(), intent.getComponent().getClassName());
        PhotoCutActivity cutter = Robolectric.buildActivity(PhotoCutActivity.class, intent).setup().get();
        TestSupport.idle(100);
        // Traces a triangle and presses Done twice, once to cut and once to confirm, leaving the
        // cut in SingletonUtils.selectedBitmap with flagWaiting at 2.
        PhotoCutTest.trace(cutter, 0, 0, 1, 0, 0, 1);
        PhotoCutTest.click(cutter, R.id.AviaryAppCompatButtonDone);
        PhotoCutTest.click(cutter, R.id.AviaryAppCompatButtonDone);
        Bitmap cut = SingletonUtils.getInstance().selectedBitmap;
        assertEquals(2, SingletonUtils.getInstance().flagWaiting);
        // Pause then resume must put that same bitmap instance into the layer and keep the layer
        // selected.
        controller.pause().resume();
        assertSame(cut, layer.getBitmap());
        assertSame(layer, editor.workspacePhotoView.getCurrentLayer());
    }

    @Test
    public void backgroundImageEditorReplacesItAndBlurKeepsRadius() throws Exception {
        start();
        click(R.id.toolBackground);
        // The picker result is a 96 x 64 two-colour picture that becomes the background.
        receive(shadowOf(editor).getNextStartedActivityForResult(), new Intent().setData(TestSupport.writePng(96, 64, CRIMSON, Color.BLUE)));
        // Clicking the background selects it and swaps the general tools for the background-only
        // ones.
        editor.workspacePhotoView.getImageBackground().performClick();
        TestSupport.idle(100);
        assertEquals(View.VISIBLE, visibility(R.id.viewToolsBackgroundOnly));
        assertEquals(View.GONE, visibility(R.id.viewToolsGeneral));

        // Each tool turns the last result a quarter: the crimson left half goes to the top, the right, the bottom.
        int[] tools = {R.id.toolBCrop, R.id.toolBOrientation, R.id.toolBEditor};
        for (int i = 0; i < 3; i++) {
            // All three tools must use request code 10007, and each turns the previous result.
            turnInImageEditor(tools[i], 10007);
            Bitmap turned = editor.workspacePhotoView.getImageBackground().getSavedBitmap();
            // The size alternates: 64 x 96 after the first and third tools, 96 x 64 after the
            // second.
            assertEquals(i == 1 ? 96 : 64, turned.getWidth());
            assertEquals(i == 1 ? 64 : 96, turned.getHeight());
            // The top-left pixel is crimson only after the first turn, and the bottom-right one is
            // crimson after the second and third. The 2-3 px inset keeps both checks off edge
            // pixels.
            assertEquals(i == 0 ? CRIMSON : Color.BLUE, turned.getPixel(2, 2));
            assertEquals(i == 0 ? Color.BLUE : CRIMSON, turned.getPixel(turned.getWidth() - 3, turned.getHeight() - 3));
        }

        click(R.id.toolBBlur);
        assertEquals(View.VISIBLE, visibility(R.id.viewSubToolBlur));
        SeekBar blur = (SeekBar) editor.findViewById(R.id.seekBarBlur);
        // Setting progress 6 must apply radius 6 directly.
        blur.setProgress(6);
        assertEquals(6, editor.workspacePhotoView.getImageBackground().getBlurRadius());
        // Hiding and reopening the blur panel must keep both progress and radius at 6 instead of
        // resetting them.
        click(R.id.viewHideSubToolBlur);
        assertEquals(View.GONE, visibility(R.id.viewSubToolBlur));
        click(R.id.toolBBlur);
        assertEquals(6, blur.getProgress());
        assertEquals(6, editor.workspacePhotoView.getImageBackground().getBlurRadius());
    }

    @Test
    public void workspaceOrderDropRiseAndTopHandle() {
        // No activity is involved: layers are added straight to a workspace built on the
        // application context.
        WorkspacePhotoView workspace = new WorkspacePhotoView(RuntimeEnvironment.getApplication());
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        PhotoView[] layers = new PhotoView[3];
        for (int i = 0; i < 3; i++) {
            // Sizes of 60, 80 and 100 px in red, green and blue. Each layer added becomes the
            // current layer.
            Bitmap bitmap = Bitmap.createBitmap(60 + 20 * i, 60 + 20 * i, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            workspace.addPhotoView(bitmap, PhotoView.PhotoViewType.PHOTO);
            layers[i] = workspace.getCurrentLayer();
        }
        // Laid out at 300 x 300 so bounds() can draw and touches have coordinates to hit.
        workspace.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        workspace.layout(0, 0, 300, 300);
        ViewGroup stack = (ViewGroup) layers[0].getParent();

        // Dropping the bottom layer and raising the top one leave the order as it was, since both
        // are already at their limits.
        workspace.dropView(layers[0]);
        workspace.riseView(layers[2]);
        assertOrder(stack, layers[0], layers[1], layers[2]);
        // Dropping the top layer swaps it with the one below, giving 0, 2, 1. Raising layer 0 then
        // gives 2, 0, 1.
        workspace.dropView(layers[2]);
        assertOrder(stack, layers[0], layers[2], layers[1]);
        workspace.riseView(layers[0]);
        assertOrder(stack, layers[2], layers[0], layers[1]);

        // The top handle (top right corner of the selected layer) moves it to the top, or from the top to the bottom.
        int[] box = bounds(layers[2], Color.BLUE);
        // The tap lands one pixel right of the blue layer's top-right drawn corner. Layer 2 starts
        // at index 0, moves to index 2 after the first tap and returns to index 0 after the
        // second, and the same box serves both taps.
        touch(layers[2], box[2] + 1, box[1]);
        assertOrder(stack, layers[0], layers[1], layers[2]);
        touch(layers[2], box[2] + 1, box[1]);
        assertOrder(stack, layers[2], layers[0], layers[1]);
    }

    /**
     * Checks only the first order.length children, so any extra children are not checked.
     */
    private static void assertOrder(ViewGroup stack, View... order) {
        for (int i = 0; i < order.length; i++) {
            assertSame(order[i], stack.getChildAt(i));
        }
    }
}
