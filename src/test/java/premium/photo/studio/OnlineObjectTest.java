/*
 * Robolectric tests of how SingletonUtils.getOnlineObject turns the config string stored in Prefs
 * into an OnlineObject and resolves its main and small ads. Each test edits a fresh JSONObject
 * from HomeTest.onlineJson before storing it. parse() writes the string and reads back through the
 * singleton, so every read sees the current preference.
 */
package premium.photo.studio;

import com.pixplicity.easyprefs.library.Prefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import premium.photo.studio.objects.OnlineObject;
import premium.photo.studio.utils.ConstantUtils;
import premium.photo.studio.utils.SingletonUtils;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class OnlineObjectTest {
    /**
     * Rebuilt in setUp, so one test's edits to smallAd do not carry into the next.
     */
    private JSONObject json;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetState();
        json = new JSONObject(HomeTest.onlineJson());
    }

    private OnlineObject parse(String stored) {
        Prefs.putString(ConstantUtils.Prefs.ONLINE_OBJECT, stored);
        return SingletonUtils.getInstance().getOnlineObject();
    }

    @Test
    public void parsesCustomAdAndKeepsItOnMalformedJson() throws Exception {
        OnlineObject online = parse(json.toString());
        assertEquals("Sunset Camera", online.getAdObject().getAppName());
        assertEquals("http://localhost:8765/cover.png", online.getAdObject().getCover());
        assertEquals("com.example.pixelpuzzle", online.getSmallAd().getPackageName());

        // A truncated JSON string must leave the previous object in place: the same instance comes
        // back with both ads unchanged.
        assertSame(online, parse("{\"adType\": \"GOOGLE"));
        assertEquals("Sunset Camera", online.getAdObject().getAppName());
        assertEquals("Pixel Puzzle", online.getSmallAd().getAppName());
    }

    @Test
    public void smallAdWithoutPackageFallsBackToMainAd() throws Exception {
        // With an empty package name the small ad must be the very same object as the main ad.
        json.getJSONObject("smallAd").put("packageName", "");
        OnlineObject online = parse(json.toString());
        assertSame(online.getAdObject(), online.getSmallAd());
        // A second read must not write the small ad's fields into the shared main ad.
        online = SingletonUtils.getInstance().getOnlineObject();
        assertEquals("Sunset Camera", online.getAdObject().getAppName());
        assertEquals("com.example.sunsetcamera", online.getAdObject().getPackageName());
        assertSame(online.getAdObject(), online.getSmallAd());
    }

    @Test
    public void smallAdForThisAppIsReplacedByMainAd() throws Exception {
        // A small ad with package name premium.face.swap.prank is replaced by the main ad as well.
        json.getJSONObject("smallAd").put("packageName", "premium.face.swap.prank");
        OnlineObject online = parse(json.toString());
        assertSame(online.getAdObject(), online.getSmallAd());
    }
}
