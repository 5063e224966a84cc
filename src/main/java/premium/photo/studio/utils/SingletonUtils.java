/*
 * Keeps one process-wide instance with state passed between screens: the picked bitmap or file,
 * the editor mode, a waiting flag and a cached screen width. getOnlineObject rebuilds the ad
 * settings from the JSON stored in preferences on every call, reusing one OnlineObject.
 * getInstance creates the instance lazily and without locking.
 */
package premium.photo.studio.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;

import org.json.JSONObject;

import premium.photo.studio.MainApplication;
import premium.photo.studio.objects.OnlineObject;

public class SingletonUtils {
    private static SingletonUtils INSTANCE = null;
    public Bitmap selectedBitmap;
    /**
     * Holds one of the ConstantUtils.FlagWaiting values; -1 means nothing is pending.
     */
    public int flagWaiting = -1;
    private int screenWidth = 0;
    public Activity temporaryActivity = null;
    public File selectedFile = null;
    private OnlineObject onlineObject;
    public ConstantUtils.EnumEditor.EditorType editorType = ConstantUtils.EnumEditor.EditorType.Frame;

    protected SingletonUtils() {
        // Exists only to defeat instantiation.
    }

    public static SingletonUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SingletonUtils();
        }
        return INSTANCE;
    }

    public OnlineObject getOnlineObject() {
        if (onlineObject == null)
            onlineObject = new OnlineObject();

        // An empty or unparsable string makes the JSONObject constructor throw. That skips all
        // parsing and leaves the cached object as it was before the package checks below.
        String json = Prefs.getString(ConstantUtils.Prefs.ONLINE_OBJECT, "");
        JSONObject data = null;

        try {
            data = new JSONObject(json);
            try {
                // Only CUSTOM_AD is ever set here. Any other value leaves the type the cached
                // object already had, including a type set by an earlier call.
                if (data.getString("adType").contains("CUSTOM_AD"))
                    onlineObject.setAdType(OnlineObject.AdType.CUSTOM_AD);
            } catch (Exception e) {
            }

            JSONObject jsonAdObject;
            // Each field below has its own try, so a missing key keeps the old value. A missing
            // adObject or smallAd object, however, throws to the outer catch and skips everything
            // after it.
            jsonAdObject = data.getJSONObject("adObject");

            try {
                onlineObject.getAdObject().setIcon(jsonAdObject.getString("icon"));
            } catch (Exception e) {
            }
            try {
                onlineObject.getAdObject().setCover(jsonAdObject.getString("cover"));
            } catch (Exception e) {
            }
            try {
                onlineObject.getAdObject().setAppName(jsonAdObject.getString("appName"));
            } catch (Exception e) {
            }
            try {
                onlineObject.getAdObject().setPublisherName(jsonAdObject.getString("publisherName"));
            } catch (Exception e) {
            }
            try {
                onlineObject.getAdObject().setPackageName(jsonAdObject.getString("packageName"));
            } catch (Exception e) {
            }
            try {
                onlineObject.getAdObject().setUrl(jsonAdObject.getString("url"));
            } catch (Exception e) {
            }


            // An earlier fallback left the small ad sharing the main ad's object; parse into its own.
            if (onlineObject.getSmallAd() == onlineObject.getAdObject())
                onlineObject.setSmallAd(new OnlineObject.AdObject());
            JSONObject jsonSmallAd;
            jsonSmallAd = data.getJSONObject("smallAd");

            try {
                onlineObject.getSmallAd().setIcon(jsonSmallAd.getString("icon"));
            } catch (Exception e) {
            }
            try {
                onlineObject.getSmallAd().setCover(jsonSmallAd.getString("cover"));
            } catch (Exception e) {
            }
            try {
                onlineObject.getSmallAd().setAppName(jsonSmallAd.getString("appName"));
            } catch (Exception e) {
            }
            try {
                onlineObject.getSmallAd().setPublisherName(jsonSmallAd.getString("publisherName"));
            } catch (Exception e) {
            }
            try {
                onlineObject.getSmallAd().setPackageName(jsonSmallAd.getString("packageName"));
            } catch (Exception e) {
            }

            try {
                onlineObject.getSmallAd().setUrl(jsonSmallAd.getString("url"));
            } catch (Exception e) {
            }

            // A small ad with no package name falls back to sharing the main ad's object. The
            // identity check above undoes that sharing on the next call, before parsing.
            if (onlineObject.getSmallAd().getPackageName().length() <= 0)
                onlineObject.setSmallAd(onlineObject.getAdObject());
        } catch (Exception e) {
        }

        try {
            // This uses contains, not equals, so any ad package that includes this app's package
            // name counts as this app, including that name with a suffix. A main ad for this app
            // switches the type to GOOGLE_AD; a small ad for it is replaced by the main ad.
            if (onlineObject.getAdObject().getPackageName().contains(MainApplication.getInstance().getPackageName())) {
                onlineObject.setAdType(OnlineObject.AdType.GOOGLE_AD);
            } else if (onlineObject.getSmallAd().getPackageName().contains(MainApplication.getInstance().getPackageName())) {
                onlineObject.setSmallAd(onlineObject.getAdObject());
            }
        } catch (Exception e) {
        }

        return onlineObject;
    }

    public int getScreenWidth(Context context) {
        try {
            // Zero means the width has not been measured yet. Once set, the width is returned on
            // every later call, whatever the context. A failure leaves it 0, so the next call
            // tries again.
            if (screenWidth == 0) {
                if (context instanceof Activity) {
                    Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    screenWidth = size.x;
                } else {
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    screenWidth = display.getWidth();
                }
            }
        } catch (Exception e) {
        }

        return screenWidth;
    }
}
