/*
 * Drives EditorActivity under Robolectric with native graphics. Each test resets shared state and
 * opens the editor in Cut mode on a generated red 200x100 PNG. The tests then cover the
 * cut-and-paste round trip, the size toggle, the tool buttons that start pickers and add layers,
 * and the save-and-share path. Results of started activities are fed back with receiveResult, and
 * work that finishes later is awaited by polling. A small content provider under the "media"
 * authority answers the media scanner's call, recording the scanned path and returning a fixed
 * content URI.
 */
package premium.photo.studio;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

import library.photoshop.views.PhotoView;
import premium.photo.studio.activities.EditorActivity;
import premium.photo.studio.activities.FramesActivity;
import premium.photo.studio.activities.PhotoCutActivity;
import premium.photo.studio.activities.PhotoShareActivity;
import premium.photo.studio.activities.StickersActivity;
import premium.photo.studio.activities.TextActivity;
import premium.photo.studio.utils.ConstantUtils;
import premium.photo.studio.utils.SingletonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Every scan call returns this content URI, and the share screen must receive exactly this
     * string as its imageUri.
     */
    private static final String SCANNED = "content://media/external/images/media/7";

    /** The media provider's scan call, as MediaScannerConnection makes it. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so the test can read the path after the saving thread has called the provider;
         * each call overwrites the previous path.
         */
        static String scannedPath;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The scan call's argument is the saved file's path;
            // doneSavesWorkspacePngAndOpensShare opens that file and decodes it.
            scannedPath = arg;
            Bundle result = new Bundle();
            result.putParcelable(Intent.EXTRA_STREAM, Uri.parse(SCANNED));
            return result;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The other ContentProvider methods do nothing: they return null or 0.
         */
        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Resets shared state before every test, since assertions such as selectedBitmap being
        // null depend on singleton fields starting out empty.
        TestSupport.resetState();
    }

    /** The editor as MainActivity opens it in Cut mode, with the PhotoCutActivity it starts taken off. */
    static ActivityController<EditorActivity> startEditor() throws Exception {
        // The mode is set on the singleton before the activity is built, so the editor sees Cut
        // when it is created.
        SingletonUtils.getInstance().editorType = ConstantUtils.EnumEditor.EditorType.Cut;
        // The image travels as the string extra "imageUri"; the PNG is 200 wide, a width the cut
        // result is later checked against.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra("imageUri", TestSupport.writePng(200, 100, Color.RED).toString());
        // setup runs create, start and resume, and the 100 ms idle that follows lets work posted
        // during startup run.
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        TestSupport.idle(100);
        return controller;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times, each round idling 10 ms and sleeping 10 ms, about 5 seconds in
        // all; if the condition is still false after that, the test fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            TestSupport.idle(10);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static int assetColor(String path) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Samples the centre pixel of the bitmap; for a 200x100 bitmap that is (100, 50).
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
    }

    private static int backgroundColor(EditorActivity activity) {
        // Reads the bitmap the background layer keeps through getSavedBitmap, not the image it
        // displays.
        Bitmap bitmap = activity.workspacePhotoView.getImageBackground().getSavedBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Clicks a tool and takes the activity it started for a result; asserting the request code
     * ties each tool to its own code.
     */
    private static ShadowActivity.IntentForResult pick(EditorActivity activity, int toolId, int requestCode) {
        activity.findViewById(toolId).performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        return next;
    }

    private static void answer(EditorActivity activity, ShadowActivity.IntentForResult request, Intent data) {
        // Delivers RESULT_OK for the given request, as if the started activity had finished, then
        // idles 100 ms so the editor's follow-up work can run.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        TestSupport.idle(100);
    }

    @Test
    public void cutModeOpensCutterAndPastesItsResultOnBackgrounds() throws Exception {
        ActivityController<EditorActivity> controller = startEditor();
        EditorActivity editor = controller.get();
        // In Cut mode the editor starts the cutter right away, and the first background asset is
        // the initial background.
        Intent cut = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoCutActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(assetColor("backgrounds/background_1_sky.png"), backgroundColor(editor));

        PhotoCutActivity cutter = Robolectric.buildActivity(PhotoCutActivity.class, cut).setup().get();
        TestSupport.idle(100);
        // Traces a closed path through four corner points, given as x,y pairs.
        PhotoCutTest.trace(cutter, 0, 0, 1, 0, 1, 1, 0, 1);
        // Done is clicked twice before the result is read from selectedBitmap; the width check
        // below shows the cut kept the source width of 200.
        PhotoCutTest.click(cutter, R.id.AviaryAppCompatButtonDone);
        PhotoCutTest.click(cutter, R.id.AviaryAppCompatButtonDone);
        Bitmap result = SingletonUtils.getInstance().selectedBitmap;
        assertEquals(200, result.getWidth());
        // The editor takes the cut on resume: after pause, resume and idling, the same bitmap
        // object is the current PHOTO layer and the singleton field is cleared, so the cut is
        // pasted only once.
        controller.pause().resume();
        TestSupport.idle(2000);
        assertSame(result, editor.workspacePhotoView.getCurrentLayer().getBitmap());
        assertEquals(PhotoView.PhotoViewType.PHOTO, editor.workspacePhotoView.getCurrentLayer().getPhotoViewType());
        assertNull(SingletonUtils.getInstance().selectedBitmap);

        // The strip holds three backgrounds, and clicking the second child swaps in the second
        // asset.
        RecyclerView strip = editor.binding.recyclerViewBackgrounds;
        assertEquals(3, strip.getAdapter().getItemCount());
        strip.getChildAt(1).performClick();
        assertEquals(assetColor("backgrounds/background_2_pink.png"), backgroundColor(editor));
    }

    @Test
    public void sizeTogglesBetweenSquareAndFill() throws Exception {
        EditorActivity editor = startEditor().get();
        TextView label = editor.binding.tvSize;
        ViewGroup.LayoutParams square = editor.binding.regionScreen.getLayoutParams();
        assertEquals(square.width, square.height);
        // The region starts square. The first press shows "1 : 1" with a MATCH_PARENT height, and
        // a second press shows "Fit" with both sides set to screenWidth.
        editor.onClickSize();
        assertEquals("1 : 1", label.getText().toString());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, editor.binding.regionScreen.getLayoutParams().height);
        editor.onClickSize();
        assertEquals("Fit", label.getText().toString());
        assertEquals(editor.screenWidth, editor.binding.regionScreen.getLayoutParams().height);
        assertEquals(editor.screenWidth, editor.binding.regionScreen.getLayoutParams().width);
    }

    @Test
    public void toolsAddLayersBackgroundFrameStickerAndText() throws Exception {
        EditorActivity editor = startEditor().get();
        // Takes the cutter's start off the queue, so later checks see only what the tools start.
        shadowOf(editor).getNextStartedActivity();

        // The photo tool uses request code 10001; the picked 30x40 blue PNG becomes the current
        // layer at its own width of 30.
        answer(editor, pick(editor, R.id.toolPhoto, 10001), new Intent().setData(TestSupport.writePng(30, 40, Color.BLUE)));
        PhotoView photo = editor.workspacePhotoView.getCurrentLayer();
        assertEquals(30, photo.getBitmap().getWidth());

        // The background tool uses request code 10006; the picked yellow image replaces the
        // background layer's kept bitmap.
        answer(editor, pick(editor, R.id.toolBackground, 10006), new Intent().setData(TestSupport.writePng(50, 60, Color.YELLOW)));
        assertEquals(Color.YELLOW, backgroundColor(editor));

        editor.findViewById(R.id.toolCutPaste).performClick();
        assertEquals(PhotoCutActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        ShadowActivity.IntentForResult frames = pick(editor, R.id.toolFrame, 10004);
        assertEquals(FramesActivity.class.getName(), frames.intent.getComponent().getClassName());
        // The frame comes back as an asset URL string in the "result" extra rather than as data,
        // and it appears asynchronously, which is why the test awaits it.
        answer(editor, frames, new Intent().putExtra("result", "file:///android_asset/frames/frame_3_green.png"));
        await(() -> editor.workspacePhotoView.getFrame() != null);
        TestSupport.idle(100);
        // Once the 400 px frame is loaded, the label reads "Custom" and the region height is 1.2
        // times the screen width, capped by the free editor area; for example, a screenWidth of
        // 480 gives 576 unless regionNoneEditor is shorter.
        assertEquals(400, editor.workspacePhotoView.getFrame().getDrawable().getIntrinsicWidth());
        assertEquals("Custom", editor.binding.tvSize.getText().toString());
        assertEquals(Math.min(Math.round(editor.screenWidth * 1.2f), editor.binding.regionNoneEditor.getHeight()),
                editor.binding.regionScreen.getLayoutParams().height);

        ShadowActivity.IntentForResult stickers = pick(editor, R.id.tooSticker, 10003);
        assertEquals(StickersActivity.class.getName(), stickers.intent.getComponent().getClassName());
        // The sticker is an asset path inside a category folder, and it is added as a STICKER
        // layer that holds a bitmap.
        answer(editor, stickers, new Intent().putExtra("result", "file:///android_asset/stickers/1. Animals/animal_1_brown.png"));
        assertEquals(PhotoView.PhotoViewType.STICKER, editor.workspacePhotoView.getCurrentLayer().getPhotoViewType());
        assertNotNull(editor.workspacePhotoView.getCurrentLayer().getBitmap());

        editor.findViewById(R.id.toolText).performClick();
        assertEquals(TextActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The text tool also stores the editor itself in the singleton's temporaryActivity.
        assertSame(editor, SingletonUtils.getInstance().temporaryActivity);
    }

    @Test
    public void doneSavesWorkspacePngAndOpensShare() throws Exception {
        // The provider is registered before the editor exists, so the scan made after saving
        // reaches it.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        ActivityController<EditorActivity> controller = startEditor();
        EditorActivity editor = controller.get();
        shadowOf(editor).getNextStartedActivity();
        // A 100x100 magenta bitmap with flagWaiting set to 1 is pasted on resume, so the saved
        // PNG's centre pixel must be magenta.
        SingletonUtils.getInstance().selectedBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        SingletonUtils.getInstance().selectedBitmap.eraseColor(Color.MAGENTA);
        SingletonUtils.getInstance().flagWaiting = 1;
        controller.pause().resume();
        TestSupport.idle(100);

        editor.binding.AviaryAppCompatButtonDone.performClick();
        // The scanner's thread posts the share screen and then the overlay's hiding: wait for both.
        await(() -> shadowOf(editor).peekNextStartedActivity() != null
                && editor.binding.viewLoading.getVisibility() == android.view.View.GONE);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(SCANNED, share.getStringExtra("imageUri"));
        File saved = new File(MediaProvider.scannedPath);
        // The saved file must sit in a folder named by the app_dir string.
        assertEquals(editor.getString(R.string.app_dir), saved.getParentFile().getName());
        Bitmap png;
        try (InputStream in = new FileInputStream(saved)) {
            png = BitmapFactory.decodeStream(in);
        }
        // The PNG is written at the workspace view's width.
        assertEquals(editor.workspacePhotoView.getWidth(), png.getWidth());
        assertEquals(Color.MAGENTA, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
    }

    @Test
    public void saveFailureShowsToast() throws Exception {
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        EditorActivity editor = startEditor().get();
        shadowOf(editor).getNextStartedActivity();
        // The app's picture folder can't be made: a plain file has its name.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The public pictures folder must exist, whether newly made or already there, or
        // createNewFile below would fail.
        assertTrue(pictures.mkdirs() || pictures.isDirectory());
        assertTrue(new File(pictures, editor.getString(R.string.app_dir)).createNewFile());

        editor.binding.AviaryAppCompatButtonDone.performClick();
        // When the save fails, the editor shows this toast text, starts nothing and does not
        // finish.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something wrong! Please try again...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).peekNextStartedActivity());
        assertFalse(editor.isFinishing());
    }
}
