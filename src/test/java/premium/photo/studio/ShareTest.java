/*
 * Robolectric tests of the share screen, opened on a green 90 x 70 PNG with the framesEditor flag
 * set. The first test checks four things in turn: the preview, that the Facebook button only
 * toasts until a Facebook app resolves the SEND, that Other wraps that SEND in a chooser, and that
 * Edit closes only the share screen. The second test checks that Home also closes the screen
 * registered as the singleton's temporaryActivity and clears that field. setUp puts a plain
 * Activity in that field, so each test can see whether the share screen finished it.
 */
package premium.photo.studio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import premium.photo.studio.activities.MainActivity;
import premium.photo.studio.activities.PhotoShareActivity;
import premium.photo.studio.utils.SingletonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Uri image;
    private Activity editor;

    @Before
    public void setUp() throws Exception {
        // The singleton and the cut outline are static, so without this reset a previous test's
        // temporaryActivity would still be set here.
        TestSupport.resetState();
        image = TestSupport.writePng(90, 70, Color.GREEN);
        editor = Robolectric.setupActivity(Activity.class);
        SingletonUtils.getInstance().temporaryActivity = editor;
    }

    private PhotoShareActivity open() {
        // The picture goes in as a string extra, not as the intent's data, alongside the
        // framesEditor flag.
        Intent intent = new Intent().putExtra("imageUri", image.toString()).putExtra("framesEditor", true);
        return Robolectric.buildActivity(PhotoShareActivity.class, intent).setup().get();
    }

    @Test
    public void shareScreenSharesTheImageWithTypedText() {
        PhotoShareActivity share = open();
        ShadowActivity shadow = shadowOf(share);
        ImageView photo = (ImageView) share.findViewById(R.id.ivPhoto);
        // A width of 90 shows the preview was decoded from the written file at full size.
        assertEquals(90, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        ((EditText) share.findViewById(R.id.editTextContentShare)).setText("Look at this");

        share.findViewById(R.id.ivShareFacebook).performClick();
        assertEquals("Facebook app is not installed!", ShadowToast.getTextOfLatestToast());
        // With no Facebook app resolvable, the button must only toast and start nothing.
        assertNull(shadow.getNextStartedActivity());

        share.findViewById(R.id.ivShareOther).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Look at this", send.getStringExtra(Intent.EXTRA_TEXT));

        // Faking an installed Facebook app: a resolver for a copy of the same SEND aimed at
        // com.facebook.katana, so the next click starts an activity instead of toasting.
        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.packageName = "com.facebook.katana";
        facebook.activityInfo.name = "ComposerActivity";
        shadowOf(share.getPackageManager()).addResolveInfoForIntent(new Intent(send).setPackage("com.facebook.katana"), facebook);
        share.findViewById(R.id.ivShareFacebook).performClick();
        Intent toFacebook = shadow.getNextStartedActivity();
        assertEquals("com.facebook.katana", toFacebook.getPackage());
        assertEquals("Look at this", toFacebook.getStringExtra(Intent.EXTRA_TEXT));

        // Edit goes back to the editor, so only the share screen finishes and the registered
        // editor keeps running.
        share.findViewById(R.id.ivEdit).performClick();
        assertTrue(share.isFinishing());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void homeClosesShareAndEditor() {
        PhotoShareActivity share = open();
        share.findViewById(R.id.imageView).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        // Home starts MainActivity and, unlike Edit, finishes the registered editor too, then
        // drops it from the singleton.
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(share.isFinishing());
        assertTrue(editor.isFinishing());
        assertNull(SingletonUtils.getInstance().temporaryActivity);
    }
}
