/*
 * Checks MainActivity under Robolectric. It covers the home screen built from an online JSON
 * object stored in preferences, the store and web links behind the ad and rate tiles, and the path
 * from the trending list through a gallery pick to the editor. It also covers quick edit, from a
 * pick through the image editor to the share screen. Started activities are read from the shadow
 * queue, and results are fed back only after that queue is cleared, so the next started activity
 * is the one the result caused.
 */
package premium.photo.studio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;

import custom.adobe.creativesdk.aviary.CustomAdobeImageEditorActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import premium.photo.studio.activities.EditorActivity;
import premium.photo.studio.activities.MainActivity;
import premium.photo.studio.activities.PhotoShareActivity;
import premium.photo.studio.utils.ConstantUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static String onlineJson() throws Exception {
        // Reads the JSON fixture from stubs/online, relative to the working directory, decoded as
        // UTF-8.
        return new String(Files.readAllBytes(Paths.get("stubs/online/online.json")), "UTF-8");
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetState();
    }

    private MainActivity home(String onlineObject) {
        // With null nothing is stored, so the home screen is built without an online object from
        // this test.
        if (onlineObject != null)
            Prefs.putString(ConstantUtils.Prefs.ONLINE_OBJECT, onlineObject);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(100);
        return home;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent click(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsCutModeTrendingAndCustomAd() throws Exception {
        MainActivity home = home(onlineJson());
        assertEquals(home.getString(R.string.center_action_cut_paste), text(home, R.id.tvFrameAction));
        RecyclerView trending = (RecyclerView) home.findViewById(R.id.recyclerView);
        // Trending shows one item for each entry listed in the frames_demo asset folder.
        assertEquals(home.getAssets().list("frames_demo").length, trending.getAdapter().getItemCount());
        // The custom ad and the small ad tile take their texts from the fixture's JSON.
        assertEquals(View.VISIBLE, home.findViewById(R.id.customAd).getVisibility());
        assertEquals("Sunset Camera", text(home, R.id.tvHeadline));
        assertEquals("Example Studio", text(home, R.id.tvAdvertiser));
        assertEquals("Pixel Puzzle", text(home, R.id.tvAppNameAdSmall));
    }

    @Test
    public void adAndRateLinksOpenStorePages() throws Exception {
        MainActivity home = home(onlineJson());
        // When a packageName is present, each ad opens a market details URI for that package.
        assertEquals("market://details?id=com.example.sunsetcamera",
                click(home, home.findViewById(R.id.customAd)).getDataString());
        assertEquals("market://details?id=com.example.pixelpuzzle",
                click(home, home.findViewById(R.id.vItem3)).getDataString());

        // Resets state, then rebuilds the home screen from the fixture with both ads' packageName
        // emptied.
        TestSupport.resetState();
        JSONObject json = new JSONObject(onlineJson());
        json.getJSONObject("adObject").put("packageName", "");
        json.getJSONObject("smallAd").put("packageName", "");
        home = home(json.toString());
        // Without a package, the big ad falls back to its web link, and the small tile becomes a
        // "Rate Us" entry that links to a fixed store page.
        assertEquals("https://example.com/sunset-camera", click(home, home.findViewById(R.id.customAd)).getDataString());
        assertEquals("Rate Us", text(home, R.id.tvAppNameAdSmall));
        assertEquals("market://details?id=premium.face.swap.prank",
                click(home, home.findViewById(R.id.vItem3)).getDataString());
    }

    @Test
    public void trendingItemPicksPhotoForEditor() throws Exception {
        MainActivity home = home(null);
        RecyclerView trending = (RecyclerView) home.findViewById(R.id.recyclerView);
        // Clicking the first trending cover starts a gallery pick with request code 10005, which
        // pick checks.
        trending.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_cover).performClick();
        Uri png = TestSupport.writePng(40, 30, 0xFF3366CC);
        pick(home, 10005, png);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // The picked URI reaches the editor as the string extra imageUri.
        assertEquals(png.toString(), editor.getStringExtra("imageUri"));
    }

    @Test
    public void quickEditSharesOnlyChangedImage() throws Exception {
        MainActivity home = home(null);
        // The first item starts a gallery pick with code 10001; answering it starts the image
        // editor for a result, with code 10002, on that same URI.
        home.findViewById(R.id.vItem1).performClick();
        Uri png = TestSupport.writePng(40, 30, 0xFF33CC66);
        pick(home, 10001, png);
        ShadowActivity.IntentForResult edit = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(10002, edit.requestCode);
        assertEquals(CustomAdobeImageEditorActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(png, edit.intent.getData());

        // Runs the editor itself, clicking Apply and then Done, so it returns RESULT_OK with its
        // output URI under "extra-output-uri".
        CustomAdobeImageEditorActivity editor = Robolectric.buildActivity(CustomAdobeImageEditorActivity.class, edit.intent).setup().get();
        editor.findViewById(R.id.AviaryAppCompatButtonApply).performClick();
        editor.findViewById(R.id.AviaryAppCompatButtonDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        Uri edited = result.getParcelableExtra("extra-output-uri");

        // That result opens the share screen with the edited URI.
        answer(home, edit.intent, result);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(edited.toString(), share.getStringExtra("imageUri"));

        // The same URI with "bitmap-changed" set to false starts nothing, so an image that was not
        // changed is not shared.
        answer(home, edit.intent, new Intent()
                .putExtra("extra-output-uri", edited).putExtra("bitmap-changed", false));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Answers the pending gallery pick, checked to be for requestCode, with the PNG. */
    private static void pick(Activity activity, int requestCode, Uri png) {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        answer(activity, pick.intent, new Intent().setData(png));
    }

    /** Hands back an OK result; what was started before it is cleared, so the next started one is its outcome. */
    private static void answer(Activity activity, Intent request, Intent data) {
        // Without the clear, the pick or editor start still left in the queue would be read as
        // this result's outcome.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }
}
