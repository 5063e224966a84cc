package premium.photo.studio;

import android.content.res.AssetManager;

import java.util.LinkedHashSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Host fix: Robolectric's AssetManager.list returns every file below a folder with its sub-path
 * ("1. Animals/a.png") and no folders, as the apk has no folder entries. A device lists the
 * direct children only ("1. Animals"), which DataUtils.loadListStickers relies on.
 */
@Implements(AssetManager.class)
public class DirectAssetListShadow extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws java.io.IOException {
        // The stock list gives every file below path with its sub-path, or null. Null is passed
        // through unchanged.
        String[] names = ShadowArscAssetManager10.nativeList(ptr, path);
        if (names == null) {
            return null;
        }
        // Keeps first-seen order and drops repeats: "1. Animals/a.png" and "1. Animals/b.png" both
        // become "1. Animals".
        LinkedHashSet<String> children = new LinkedHashSet<>();
        for (String name : names) {
            int slash = name.indexOf('/');
            children.add(slash < 0 ? name : name.substring(0, slash));
        }
        return children.toArray(new String[0]);
    }
}
