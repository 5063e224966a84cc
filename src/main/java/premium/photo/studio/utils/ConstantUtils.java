/*
 * Groups the app's shared constants: the editor modes, the waiting flags kept in
 * SingletonUtils.flagWaiting, the request codes 10001 to 10007 that come back with activity
 * results, and the preference key that holds the online ad JSON.
 */
package premium.photo.studio.utils;

public class ConstantUtils {

    public static class EnumEditor {
        public enum EditorType{
            Frame,
            Makeup,
            Editor,
            Cut
        }
    }

    public static class FlagWaiting {
        public static final int FLAG_CROPPED = 1;
        public static final int FLAG_EDIT_CROPPED = 2;
    }

    public static class ActivityResult {
        public static final int LOAD_PHOTO_GALLERY = 10001;
        public static final int LOAD_PHOTO_EDITOR = 10002;
        public static final int LOAD_PHOTO_STICKER = 10003;
        public static final int LOAD_PHOTO_FRAME = 10004;
        public static final int LOAD_PHOTO_GALLERY_FRAME = 10005;

        public static final int LOAD_BACKGROUND_GALLERY = 10006;
        public static final int LOAD_BACKGROUND_EDITOR = 10007;

    }

    public static class Prefs {
        public static final String ONLINE_OBJECT = "ONLINE_OBJECT";
    }
}
