/*
 * Checks the custom image-editor intent builder and its force-crop options under Robolectric.
 * Builder options must land as intent extras in the expected form: enum names, a megapixel count
 * and an inverted vibration flag. build must reject a missing data URI or a preview size of 0. A
 * force crop must reduce the tool list to CROP and travel as the quick-launch options. The CDS
 * helper intents and the ForceCrop parcel round trip are checked too.
 */
package premium.photo.studio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import com.adobe.creativesdk.aviary.AdobeImageBillingService;
import com.adobe.creativesdk.aviary.internal.cds.CdsService;
import com.adobe.creativesdk.aviary.internal.filters.ToolsFactory.Tools;
import com.adobe.creativesdk.aviary.internal.headless.utils.MegaPixels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import custom.adobe.creativesdk.aviary.CustomAdobeImageEditorActivity;
import custom.adobe.creativesdk.aviary.CustomAdobeImageIntent;
import custom.adobe.creativesdk.aviary.CustomAdobeImageIntent.Builder;
import custom.adobe.creativesdk.aviary.CustomAdobeImageIntent.ForceCrop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageIntentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Uri input = Uri.parse("file:///sdcard/in.png");

    /**
     * Each builder gets the input URI as data, because build rejects a builder without it.
     */
    private Builder builder() {
        return new Builder(context).setData(input);
    }

    @Test
    public void builtIntentCarriesItsExtras() {
        Bundle options = new Bundle();
        Intent intent = builder().withOutput(new File("/sdcard/out.png")).withOutputFormat(Bitmap.CompressFormat.JPEG)
                .withOutputQuality(85).withOutputSize(MegaPixels.Mp3).withVibrationEnabled(true).disableUserLogin()
                .withToolList(new Tools[]{Tools.OVERLAYS, Tools.CROP}).withPreviewSize(1024)
                .quickLaunchTool(Tools.CROP, options).build();
        assertEquals(CustomAdobeImageIntent.ACTION_EDIT, intent.getAction());
        assertEquals(CustomAdobeImageEditorActivity.class.getName(), intent.getComponent().getClassName());
        // The app id extra is filled in by the builder itself; no call in the chain sets it.
        assertEquals("premium.face.swap.prank", intent.getStringExtra(CustomAdobeImageIntent.EXTRA_APP_ID));
        assertEquals(input, intent.getData());
        assertEquals(Uri.parse("file:///sdcard/out.png"), intent.getParcelableExtra(CustomAdobeImageIntent.EXTRA_OUTPUT));
        // The output format is stored as the enum's name, "JPEG".
        assertEquals("JPEG", intent.getStringExtra(CustomAdobeImageIntent.EXTRA_OUTPUT_FORMAT));
        assertEquals(85, intent.getIntExtra(CustomAdobeImageIntent.EXTRA_OUTPUT_QUALITY, 0));
        // MegaPixels.Mp3 is stored as the int 3.
        assertEquals(3, intent.getIntExtra(CustomAdobeImageIntent.EXTRA_IN_HIRES_MEGAPIXELS, 0));
        // withVibrationEnabled(true) is stored inverted, as a disable flag set to false; the
        // default of true in this read would expose a missing extra.
        assertFalse(intent.getBooleanExtra(CustomAdobeImageIntent.EXTRA_TOOLS_DISABLE_VIBRATION, true));
        assertTrue(intent.getBooleanExtra(CustomAdobeImageIntent.EXTRA_IN_DISABLE_USER_LOGIN, false));
        // Tools are stored by enum name, in the order given.
        assertArrayEquals(new String[]{"OVERLAYS", "CROP"}, intent.getStringArrayExtra(CustomAdobeImageIntent.EXTRA_TOOLS_LIST));
        assertEquals(1024, intent.getIntExtra(CustomAdobeImageIntent.EXTRA_IN_PREVIEW_MAX_SIZE, 0));
        assertEquals("CROP", intent.getStringExtra(CustomAdobeImageIntent.EXTRA_QUICK_LAUNCH_TOOL));

        // The CDS init intent carries the given reason. Restore-owned-packs sets its own reason
        // plus the user id, and restore-all accepts null arguments.
        Intent cds = CustomAdobeImageIntent.createCdsInitIntent(context, "CDS");
        assertEquals(CustomAdobeImageIntent.ACTION_CDS_DOWNLOAD_START, cds.getAction());
        assertEquals(CdsService.class.getName(), cds.getComponent().getClassName());
        assertEquals("CDS", cds.getStringExtra("extra-reason"));
        Intent restore = CustomAdobeImageIntent.createCdsRestoreOwnedPacks(context, "effect", "user");
        assertEquals(CustomAdobeImageIntent.ACTION_CDS_RESTORE_OWNED_PACKS, restore.getAction());
        assertEquals("restore-owned-packs", restore.getStringExtra("extra-reason"));
        assertEquals("user", restore.getStringExtra("extra-user-id"));
        assertEquals("restore-all", CustomAdobeImageIntent.createCdsRestoreAllIntent(context, null, null).getStringExtra("extra-reason"));
        assertEquals(AdobeImageBillingService.class.getName(),
                CustomAdobeImageIntent.createAccountManagerIntent(context).getComponent().getClassName());
    }

    @Test
    public void buildRejectsMissingDataAndBadPreviewSize() {
        // Leaving out setData, or passing a preview size of 0, makes build throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new Builder(context).build());
        assertThrows(IllegalArgumentException.class, () -> builder().withPreviewSize(0).build());
        assertEquals(input, builder().build().getData());
    }

    @Test
    public void forceCropNormalisesToolsAndValidatesRatios() {
        ForceCrop crop = new ForceCrop.Builder().addCropRatio("Square", "1:1").addCropRatio("Photo", "4:3")
                .withSelectedIndex(1).canInvert(true).build();
        // A force crop overrides the chosen tools and quick launch: the list becomes just CROP,
        // EXTRA_FORCE_CROP names CROP, and the quick-launch tool extra is dropped, while the
        // options bundle holds the crop under "options".
        Intent intent = builder().withToolList(new Tools[]{Tools.ORIENTATION, Tools.OVERLAYS})
                .quickLaunchTool(Tools.OVERLAYS, new Bundle()).forceCrop(crop).build();
        assertArrayEquals(new String[]{"CROP"}, intent.getStringArrayExtra(CustomAdobeImageIntent.EXTRA_TOOLS_LIST));
        assertEquals("CROP", intent.getStringExtra(CustomAdobeImageIntent.EXTRA_FORCE_CROP));
        assertFalse(intent.hasExtra(CustomAdobeImageIntent.EXTRA_QUICK_LAUNCH_TOOL));
        Bundle options = intent.getBundleExtra(CustomAdobeImageIntent.EXTRA_QUICK_LAUNCH_TOOL_OPTIONS);
        assertEquals(crop, options.getParcelable("options"));
        assertArrayEquals(new String[]{"CROP"}, builder().forceCrop(crop).build()
                .getStringArrayExtra(CustomAdobeImageIntent.EXTRA_TOOLS_LIST));
        // When CROP is also given as the quick-launch tool, the tools list extra is left out
        // entirely.
        assertFalse(builder().forceCrop(crop).quickLaunchTool(Tools.CROP, null).build()
                .hasExtra(CustomAdobeImageIntent.EXTRA_TOOLS_LIST));

        // Ratios must have the form W:H; an empty string, a lone number and a non-numeric side all
        // throw.
        for (String bad : new String[]{"", "4", "a:3"}) {
            assertThrows(bad, IllegalArgumentException.class, () -> new ForceCrop.Builder().addCropRatio("x", bad));
        }
        // A force crop needs at least one ratio.
        assertThrows(IllegalArgumentException.class, () -> new ForceCrop.Builder().build());
        // The selected index must fall inside the ratio list: with two ratios, both -1 and 2
        // throw.
        for (int index : new int[]{-1, 2}) {
            assertThrows(IllegalArgumentException.class, () -> new ForceCrop.Builder().addCropRatio("a", "1:1")
                    .addCropRatio("b", "2:1").withSelectedIndex(index).build());
        }

        // Writes the crop, rewinds to position 0, then reads it back through CREATOR; without the
        // rewind, the read would start at the end of the data.
        Parcel parcel = Parcel.obtain();
        crop.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ForceCrop copy = ForceCrop.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Labels, values, the selected index and the invert flag all survive the round trip.
        assertArrayEquals(new String[]{"Square", "Photo"}, copy.getLabels());
        assertArrayEquals(new String[]{"1:1", "4:3"}, copy.getValues());
        assertEquals(1, copy.getSelectedIndex());
        assertTrue(copy.canInvert());
    }
}
