/*
 * Checks the generated data-binding mapper against the real layouts under Robolectric. For each
 * listed layout, the tag "layout/NAME_0" must map to that layout's id, and inflating the id must
 * give a binding class named after the layout. Tags, layouts and BR ids outside that set must give
 * 0 or null.
 */
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import premium.photo.studio.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    private static final String[] LAYOUTS = {"activity_editor", "activity_frames", "activity_main", "activity_photo_cut",
            "activity_photo_share", "activity_stickers", "activity_text", "content_native_ad", "fragment_stickers"};

    @Test
    public void tagsAndLayoutIdsMapToTheirBindings() throws Exception {
        DataBinderMapper mapper = new DataBinderMapper();
        LayoutInflater inflater = LayoutInflater.from(Robolectric.setupActivity(Activity.class));
        for (String name : LAYOUTS) {
            int id = R.layout.class.getField(name).getInt(null);
            assertEquals(name, id, mapper.getLayoutId("layout/" + name + "_0"));
            StringBuilder type = new StringBuilder();
            // The expected class name is the layout name in camel case: "activity_photo_cut"
            // splits into three parts and becomes "ActivityPhotoCut", to which "Binding" is then
            // appended.
            for (String part : name.split("_")) type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            View root = inflater.inflate(id, null);
            assertEquals(type + "Binding", mapper.getDataBinder(null, root, id).getClass().getSimpleName());
        }
        assertEquals(0, mapper.getLayoutId(null));
        // A layout with no binding maps to 0, and so does a listed layout with any suffix other
        // than "_0".
        assertEquals(0, mapper.getLayoutId("layout/item_image_size_0"));
        assertEquals(0, mapper.getLayoutId("layout/activity_text_1"));
        assertNull(mapper.getDataBinder(null, inflater.inflate(R.layout.item_image_size, null), R.layout.item_image_size));
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(1));
        assertNull(mapper.convertBrIdToString(-1));
    }
}
