/*
 * Robolectric tests of the text tool, drawn with native graphics. setUp opens the editor on an 80
 * x 60 blue PNG in Editor mode, taps its Text tool and builds the TextActivity from the intent the
 * editor started, so the text screen adds its layer to that same editor. One test sets a font,
 * bold, italic, underline, size and colour, then checks that Done adds a TEXT layer as wide as the
 * EditText. It then adds a second, unstyled text and compares the widths the two layers are drawn
 * at. The other test checks that Done with no text adds no layer.
 */
package premium.photo.studio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import library.photoshop.views.PhotoView;
import premium.photo.studio.activities.EditorActivity;
import premium.photo.studio.activities.TextActivity;
import premium.photo.studio.utils.ConstantUtils;
import premium.photo.studio.utils.SingletonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {
    private EditorActivity editor;
    private TextActivity text;

    /** Opens the editor on a PNG, taps its Text tool and starts the text screen it asks for. */
    @Before
    public void setUp() throws Exception {
        TestSupport.resetState();
        // The editor type is read from the freshly reset singleton, so it is set before the editor
        // is built.
        SingletonUtils.getInstance().editorType = ConstantUtils.EnumEditor.EditorType.Editor;
        Intent start = new Intent().putExtra("imageUri", TestSupport.writePng(80, 60, Color.BLUE).toString());
        editor = Robolectric.buildActivity(EditorActivity.class, start).setup().get();
        editor.findViewById(R.id.toolText).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), next.getComponent().getClassName());
        text = Robolectric.buildActivity(TextActivity.class, next).setup().get();
    }

    @Test
    public void styledTextBecomesATextLayer() throws Exception {
        EditText edit = (EditText) text.findViewById(R.id.editText);
        // getTextSize is in pixels, so the starting 35 sp is 35 times the scaled density.
        float sp = text.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(35 * sp, edit.getTextSize(), 0.01f);
        edit.setText("Hello");
        Spinner fonts = (Spinner) text.findViewById(R.id.spinner);
        // The font list holds just two entries: "None" and one typeface.
        assertEquals(2, fonts.getCount());
        assertEquals("None", fonts.getItemAtPosition(0));
        assertEquals("SVN-Amperzand", fonts.getItemAtPosition(1));
        fonts.setSelection(1);
        // Lets the main looper run what the selection posted before the font is read.
        TestSupport.idle(100);
        Typeface font = ((TextView) fonts.getSelectedView().findViewById(R.id.tvFontName)).getTypeface();
        assertNotNull(font);
        // The text gets the very Typeface object the selected font row shows, not an equal copy.
        assertSame(font, edit.getTypeface());

        text.findViewById(R.id.ivBold).performClick();
        text.findViewById(R.id.ivItalic).performClick();
        text.findViewById(R.id.ivUnderline).performClick();
        // Bold and then italic add up to one BOLD_ITALIC style rather than the second replacing
        // the first.
        assertEquals(Typeface.BOLD_ITALIC, edit.getTypeface().getStyle());
        assertTrue((edit.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        ((SeekBar) text.findViewById(R.id.textSeekBar)).setProgress(40);
        // Slider progress is taken as sp: 40 gives 40 times the scaled density in pixels.
        assertEquals(40 * sp, edit.getTextSize(), 0.01f);

        text.findViewById(R.id.ivColor).performClick();
        // The dialog's layout holds the picker at index 0 and the lightness slider at 1. Moving
        // the slider to 50 sets the value to 0.5 while hue and saturation stay those of the
        // starting colour, here 0 and 0, so OK hands mid grey to the text.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(1)).setProgress(50);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the OK click posted without moving the clock.
        TestSupport.idle(0);
        assertEquals(Color.HSVToColor(new float[]{0, 0, 0.5f}), edit.getCurrentTextColor());

        TestSupport.idle(100);
        text.findViewById(R.id.AviaryAppCompatButtonDone).performClick();
        assertTrue(text.isFinishing());
        PhotoView layer = editor.workspacePhotoView.getCurrentLayer();
        assertEquals(PhotoView.PhotoViewType.TEXT, layer.getPhotoViewType());
        // The layer's bitmap is as wide as the EditText view it was made from.
        assertEquals(edit.getWidth(), layer.getBitmap().getWidth());

        // A second text at the starting size: each layer keeps its own size on the workspace.
        editor.findViewById(R.id.toolText).performClick();
        // The second text screen is built from the intent the editor starts on this second tap.
        text = Robolectric.buildActivity(TextActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ((EditText) text.findViewById(R.id.editText)).setText("Hello");
        text.findViewById(R.id.AviaryAppCompatButtonDone).performClick();
        TestSupport.idle(100);
        PhotoView small = editor.workspacePhotoView.getCurrentLayer();
        // Each layer's matrix draws it at its own bitmap width, within half a pixel. So the 35 sp
        // text, never enlarged, ends up narrower than the 40 sp bold one.
        assertEquals(layer.getBitmap().getWidth(), shownWidth(layer), 0.5f);
        assertEquals(small.getBitmap().getWidth(), shownWidth(small), 0.5f);
        assertTrue(shownWidth(small) < shownWidth(layer));
    }

    /** The layer's width as its matrix draws it on the workspace. */
    private static float shownWidth(PhotoView layer) throws Exception {
        // The matrix is a private field of PhotoView, so it is read by reflection.
        Field field = PhotoView.class.getDeclaredField("matrix");
        field.setAccessible(true);
        // Mapping the bitmap's bounds through the matrix gives the rectangle the layer covers on
        // the workspace.
        RectF shown = new RectF(0, 0, layer.getBitmap().getWidth(), layer.getBitmap().getHeight());
        ((Matrix) field.get(layer)).mapRect(shown);
        return shown.width();
    }

    @Test
    public void emptyTextJustCloses() {
        text.findViewById(R.id.AviaryAppCompatButtonDone).performClick();
        assertTrue(text.isFinishing());
        // Empty text adds no layer at all, so the workspace still has no current layer.
        assertNull(editor.workspacePhotoView.getCurrentLayer());
    }
}
