/*
 * Robolectric tests of the frame and sticker pickers. Each shows a StaggeredGridLayoutManager grid
 * of asset images, and tapping one finishes with RESULT_OK and the asset URL in the "result"
 * extra. Also checked are the sticker pager's tab titles and each adapter's Picasso
 * Transformation, which shrinks wide bitmaps to a grid cell's width.
 */
package premium.photo.studio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.squareup.picasso.Transformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import premium.photo.studio.activities.FramesActivity;
import premium.photo.studio.activities.StickersActivity;
import premium.photo.studio.adapters.FramesAdapter;
import premium.photo.studio.adapters.StickersAdapter;
import premium.photo.studio.adapters.StickersFragmentPagerAdapter;
import premium.photo.studio.utils.SingletonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetState();
    }

    /** Checks the grid's columns and size, taps item `index` and returns the picker's result. */
    private static String pick(Activity activity, View view, int columns, int count, int index) {
        // Idling lets the grid lay out so view holders exist. findViewHolderForAdapterPosition
        // returns null for an item that is not laid out, and the click would then throw.
        TestSupport.idle(100);
        RecyclerView grid = (RecyclerView) view;
        assertEquals(columns, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(count, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The tap alone must finish the picker, with no confirm step.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent().getStringExtra("result");
    }

    @Test
    public void framesPickerReturnsTappedFrame() {
        FramesActivity activity = Robolectric.setupActivity(FramesActivity.class);
        // Two columns and three frames, and the second frame is tapped.
        assertEquals("file:///android_asset/frames/frame_2_blue.png",
                pick(activity, activity.findViewById(R.id.recyclerFrames), 2, 3, 1));
    }

    @Test
    public void stickersPickerShowsCategoryTabsAndReturnsTappedSticker() {
        // Recreated by the system, as on a turn: the pages keep their categories.
        StickersActivity activity = Robolectric.buildActivity(StickersActivity.class).setup().recreate().get();
        SmartTabLayout tabs = (SmartTabLayout) activity.findViewById(R.id.viewpagertab);
        assertEquals("Animals", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("Shapes", ((TextView) tabs.getTabAt(1)).getText().toString());
        assertEquals("file:///android_asset/stickers/1. Animals/animal_3_grey.png",
                pick(activity, activity.findViewById(R.id.recyclerShape), 3, 3, 2));
    }

    @Test
    public void pagerTitlesDropTheNumberPrefix() {
        StickersFragmentPagerAdapter adapter = new StickersFragmentPagerAdapter(null,
                new ArrayList<>(Arrays.asList("3. Animals", "12. Funny faces", "Shapes", "v1.2")));
        assertEquals("Animals", adapter.getPageTitle(0));
        assertEquals("Funny faces", adapter.getPageTitle(1));
        assertEquals("Shapes", adapter.getPageTitle(2));
        assertEquals("v1.2", adapter.getPageTitle(3));
    }

    /** Asserts `t` scales a wide bitmap to `width` keeping its aspect, and passes a narrow one through. */
    private static void assertResize(Transformation t, int width) {
        // 400 x 300 is wider than the target, so it is scaled to the target width with height 300
        // * width / 400. That gives 120 for 160, and 79 for 106 by integer division. The source is
        // recycled.
        Bitmap wide = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Bitmap out = t.transform(wide);
        assertEquals(width, out.getWidth());
        assertEquals(300 * width / 400, out.getHeight());
        assertTrue(wide.isRecycled());
        // A bitmap exactly the target width must come back as the same instance, not recycled.
        Bitmap narrow = Bitmap.createBitmap(width, 500, Bitmap.Config.ARGB_8888);
        assertSame(narrow, t.transform(narrow));
        assertFalse(narrow.isRecycled());
    }

    @Test
    public void resizeTransformationsFitTheGridCells() {
        Context context = RuntimeEnvironment.getApplication();
        // The default test screen is 320 px wide. The expected widths are 160 for the two-column
        // frames grid and 320 / 3 = 106 for the three-column stickers grid.
        assertEquals(320, SingletonUtils.getInstance().getScreenWidth(context));
        ArrayList<String> none = new ArrayList<>();
        assertResize(new FramesAdapter(context, none).new ResizeTransformation(), 160);
        assertResize(new StickersAdapter(context, none).new ResizeTransformation(), 106);
    }
}
