package custom.adobe.creativesdk.aviary;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.adobe.creativesdk.aviary.AdobeImageBillingService;
import com.adobe.creativesdk.aviary.internal.cds.CdsService;
import com.adobe.creativesdk.aviary.internal.filters.ToolsFactory;
import com.adobe.creativesdk.aviary.internal.headless.utils.MegaPixels;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import junit.framework.Assert;
import junit.framework.AssertionFailedError;

/**
 * Holds static helpers and constants only. The private constructor blocks instances.
 */
public final class CustomAdobeImageIntent
{

    /**
     * Input/Output options
     */
    public static final String EXTRA_OUTPUT_URI = "extra-output-uri";

    public static final String EXTRA_IN_DISABLE_USER_LOGIN = "input-disable-user-login";
    public static final String EXTRA_IN_SOURCE_TYPE = "source-type";
    public static final String EXTRA_IN_HAS_SHARED_ELEMENT_TRANSITION = "aviary:sharedElementTransition";
    public static final String EXTRA_IN_HAS_SHARED_ELEMENT_OUT_TRANSITION = "aviary:sharedElementOutTransition";
    public static final String EXTRA_IN_HIRES_MEGAPIXELS = "output-hires-megapixels";
    public static final String EXTRA_IN_SAVE_ON_NO_CHANGES = "save-on-no-changes";  // if true, it will always save the resulting image in the output folder, if false, only when a change has been made
    public static final String EXTRA_IN_PREVIEW_MAX_SIZE = "max-image-size";
    public static final String EXTRA_ACCENT_COLOR = "extra-accent-color";   // overrides the default system color for focus, effects etc
    public static final String EXTRA_ENABLE_AUTO_ACCENT_COLOR = "extra-enable-auto-accent-color";
    public static final String EXTRA_OUT_BITMAP_CHANGED = "bitmap-changed";

    public static final String EXTRA_APP_ID = "app-id";

    public static final String EXTRA_OUTPUT = "output";
    public static final String EXTRA_OUTPUT_FORMAT = "output-format";
    public static final String EXTRA_OUTPUT_QUALITY = "output-quality";
    public static final String EXTRA_RETURN_DATA = "return-data";
    public static final String EXTRA_TOOLS_LIST = "tools-list";
    public static final String EXTRA_TOOLS_DISABLE_VIBRATION = "tools-vibration-disabled";
    public static final String EXTRA_IN_EXTRAS = "extra-in-extras";
    public static final String EXTRA_QUICK_LAUNCH_TOOL = "extra-in-quick-tool";
    public static final String EXTRA_QUICK_LAUNCH_TOOL_OPTIONS = "extra-in-quick-tool-options";
    public static final String EXTRA_FORCE_CROP = "extra-in-force-crop";
    public static final String EXTRA_HIDE_EXIT_UNSAVE_CONFIRMATION = "hide-exit-unsave-confirmation";


    /**
     * Constants used by QuickLaunch options
     */
    static public final class QuickLaunch
    {
        /**
         * QUICK_LAUNCH extra fields used when launching quick actions.
         */
        public static final String STRING_VALUE = "quick-stringValue";
        public static final String NUMERIC_VALUE = "quick-numericValue";
        public static final String CONTENT_PACK_ID = "quick-packId";
        public static final String CONTENT_ITEM_ID = "quick-contentId";
    }


    /**
     * Messages
     */
    public static final String ACTION_MESSAGE = "aviary.intent.ACTION_MESSAGE";

    /**
     * Actions
     */
    public static final String ACTION_EDIT = "aviary.intent.action.EDIT";
    public static final String ACTION_CDS_DOWNLOAD_EXTRA_ASSETS = "aviary.intent.action.CDS_DOWNLOAD_EXTRA_ASSETS";
    public static final String ACTION_CDS_DOWNLOAD_START = "aviary.intent.action.CDS_DOWNLOAD_START";
    public static final String ACTION_CDS_RESTORE_OWNED_PACKS = "aviary.intent.action.CDS_RESTORE_OWNED_PACKS";
    public static final String ACTION_CDS_RESTORE_USER_ITEMS = "aviary.intent.action.CDS_RESTORE_USER_ITEMS";

    /**
     * Disable constructor
     */
    private CustomAdobeImageIntent () { }

    /**
     * The CdsService component's name
     */
    private static ComponentName getCdsServiceComponent( Context context )
    {
        // An explicit component addresses these intents to CdsService rather than leaving them to
        // action resolution.
        return new ComponentName( context, CdsService.class );
    }



    /**
     * Return the intent to be used to restore user's paid items.
     *
     * @param context
     * @param packType
     * @param userId
     * @return
     */
    public static Intent createCdsRestoreAllIntent( Context context, @Nullable String packType, @Nullable String userId )
    {
        Intent i = new Intent( ACTION_CDS_RESTORE_USER_ITEMS );
        i.setComponent( getCdsServiceComponent( context ) );
        // All three scheduling flags are set false explicitly here. createCdsInitIntent sets none
        // of them.
        i.putExtra( "extra-lazy-execution", false );
        i.putExtra( "extra-execute-wifi-only", false );
        i.putExtra( "extra-execute-plugged-only", false );

        i.putExtra( "extra-pack-type", packType );
        i.putExtra( "extra-user-id", userId );
        i.putExtra( "extra-reason", "restore-all" );
        return i;
    }

    /**
     * Return the intent to be used to restore owned packs.
     *
     * @param context  The context to create the intent (usually the calling activity context)
     * @param packType the pack type to restore
     * @param userId   the user id who is buying the items for
     * @return
     */
    public static Intent createCdsRestoreOwnedPacks( Context context, @Nullable String packType, @Nullable String userId )
    {
        Intent i = new Intent( ACTION_CDS_RESTORE_OWNED_PACKS );
        i.setComponent( getCdsServiceComponent( context ) );
        i.putExtra( "extra-pack-type", packType );
        i.putExtra( "extra-lazy-execution", false );
        i.putExtra( "extra-execute-wifi-only", false );
        i.putExtra( "extra-execute-plugged-only", false );
        i.putExtra( "extra-user-id", userId );
        i.putExtra( "extra-reason", "restore-owned-packs" );
        return i;
    }

    /**
     * Return the intent to be used to start downloading extra assets.
     *
     * @param context
     * @param reason
     * @return
     */
    public static Intent createCdsInitIntent( Context context, @NonNull String reason )
    {
        Intent intent = new Intent( ACTION_CDS_DOWNLOAD_START );
        intent.setComponent( getCdsServiceComponent( context ) );
        intent.putExtra( "extra-reason", reason );
        return intent;
    }

    /**
     * Create an intent targeting the billing service.
     *
     * @param context
     * @return
     */
    public static Intent createAccountManagerIntent( Context context )
    {
        return new Intent( context, AdobeImageBillingService.class );
    }

    /**
     * Return the intent with the given action, targeting the given class.
     *
     * @param context
     * @param action  the intent action
     * @param cls     the editor class to use
     * @return
     */
    public static Intent createCommonIntent( Context context, String action, Class<?> cls )
    {
        Intent intent = new Intent( action );
        intent.setComponent( new ComponentName( context, cls ) );
        return intent;
    }

    /**
     * The LogsCollectorService component's name
     * @param context
     * @return
     */
    public static ComponentName getLogsCollectorComponent(Context context) {
        String className = "com.aviary.android.feather.services.LogsCollectorService";
        // The class is named by string and paired with the caller's package name, not with this
        // class's package.
        return new ComponentName( context.getPackageName(), className );
    }





    /**
     * Builder used to create the intent to be passed to the {@link CustomAdobeImageEditorActivity} activity.
     *
     */

    static public final class Builder
    {

        final Intent intent;

        public Builder( Context context )
        {
            // Every intent built here carries the caller's package as EXTRA_APP_ID and targets
            // CustomAdobeImageEditorActivity explicitly.
            this.intent = new Intent( ACTION_EDIT );
            this.intent.putExtra( EXTRA_APP_ID, context.getPackageName() );
            this.intent.setComponent( new ComponentName( context, CustomAdobeImageEditorActivity.class ) );
        }

        /**
         * Set the input image Uri
         * @param uri
         * @return
         */
        public Builder setData( Uri uri )
        {
            this.intent.setDataAndNormalize( uri );
            return this;
        }

        /**
         * Set the final output image Uri, this is used as a filePath
         * to save the resulting image
         *
         * @param uri
         * @return
         */
        public Builder withOutput( Uri uri )
        {
            // A null uri throws NullPointerException here.
            this.intent.putExtra( EXTRA_OUTPUT, uri.normalizeScheme() );
            return this;
        }

        /**
         * Set the final output image Uri, this is used as a filePath
         * to save the resulting image
         *
         * @param f
         * @return
         */
        public Builder withOutput( File f )
        {
            this.intent.putExtra( EXTRA_OUTPUT, Uri.fromFile( f ) );
            return this;
        }

        /**
         * Set the final output format.
         *
         * @param format
         * @return
         */
        public Builder withOutputFormat( Bitmap.CompressFormat format )
        {
            this.intent.putExtra( EXTRA_OUTPUT_FORMAT, format.name() );
            return this;
        }

        /**
         * Set the final output compression quality.
         *
         * @param quality
         * @return
         */
        public Builder withOutputQuality( int quality )
        {
            this.intent.putExtra( EXTRA_OUTPUT_QUALITY, quality );
            return this;
        }

        /**
         * Set the final output size in Megapixels
         *
         * @param value
         * @return
         */
        public Builder withOutputSize( MegaPixels value )
        {
            // Stores the enum ordinal, not the name, so reordering the MegaPixels constants
            // changes what a stored value means.
            this.intent.putExtra( EXTRA_IN_HIRES_MEGAPIXELS, value.ordinal() );
            return this;
        }

        /**
         * Enable the vibration feedback for the tools
         *
         * @param value
         * @return
         */
        public Builder withVibrationEnabled( boolean value )
        {
            // The extra is phrased as "disabled", so the flag is stored inverted: passing true
            // stores false.
            this.intent.putExtra( EXTRA_TOOLS_DISABLE_VIBRATION, !value );
            return this;
        }

        /**
         * Hide completely the login options.
         *
         * @return
         */
        public Builder disableUserLogin()
        {
            this.intent.putExtra( EXTRA_IN_DISABLE_USER_LOGIN, true );
            return this;
        }

        /**
         * specifies the list of tools to use into the editor.
         *
         * @param toolsList a list of Tools
         * @return
         */
        public Builder withToolList( ToolsFactory.Tools[] toolsList )
        {
            // Tools are stored by name(). A null array throws NullPointerException, and an empty
            // array stores an empty list.
            String[] array = new String[toolsList.length];
            for( int index = 0; index < toolsList.length; index++ )
            {
                array[index] = toolsList[index].name();
            }
            this.intent.putExtra( EXTRA_TOOLS_LIST, array );
            return this;
        }

        /**
         * This flag will force the result to be saved to the output folder, even if no changes were applied.
         *
         * @param value
         * @return
         */
        public Builder saveWithNoChanges( boolean value )
        {
            this.intent.putExtra( EXTRA_IN_SAVE_ON_NO_CHANGES, value );
            return this;
        }

        /**
         * specify an advanced Bundle of options
         *
         * @see #quickLaunchTool(ToolsFactory.Tools, Bundle)
         * @see #forceCrop(ForceCrop)
         * @param extraOptions
         * @return
         */
        public Builder withOptions( Bundle extraOptions )
        {
            // This bundle is kept apart from EXTRA_QUICK_LAUNCH_TOOL_OPTIONS, which
            // quickLaunchTool and forceCrop both overwrite.
            intent.putExtra( EXTRA_IN_EXTRAS, extraOptions );
            return this;
        }

        /**
         * Launch directly into the specified tool
         *
         * @param tool         the tool to launch into
         * @param extraOptions a bundle containing specific options to pass to the editor or an empty Bundle
         * @return
         */
        public Builder quickLaunchTool( ToolsFactory.Tools tool, Bundle extraOptions )
        {
            // Quick launch and force crop exclude each other. Each call removes the other's
            // extras, so whichever is called later wins.
            intent.removeExtra( EXTRA_FORCE_CROP );
            intent.putExtra( EXTRA_QUICK_LAUNCH_TOOL, tool.name() );
            intent.putExtra( EXTRA_QUICK_LAUNCH_TOOL_OPTIONS, extraOptions );
            return this;
        }

        /**
         * Force the user to crop the image.
         * The crop options are stored under "options" in the
         * {@link #EXTRA_QUICK_LAUNCH_TOOL_OPTIONS} bundle.
         *
         * @param crop
         * @return
         */
        public Builder forceCrop( @NonNull ForceCrop crop )
        {
            // forceCrop reuses the quick launch options key and wraps the crop under "options".
            // Any bundle passed earlier to quickLaunchTool is dropped.
            intent.removeExtra( EXTRA_QUICK_LAUNCH_TOOL );
            intent.removeExtra( EXTRA_QUICK_LAUNCH_TOOL_OPTIONS );
            intent.putExtra( EXTRA_FORCE_CROP, ToolsFactory.Tools.CROP.name() );
            Bundle extras = new Bundle();
            extras.putParcelable("options", crop);
            intent.putExtra(EXTRA_QUICK_LAUNCH_TOOL_OPTIONS, extras);
            return this;
        }

        /**
         * Overrides the default max preview size.
         *
         * @param value
         * @return
         */
        public Builder withPreviewSize( int value )
        {
            this.intent.putExtra( EXTRA_IN_PREVIEW_MAX_SIZE, value );
            return this;
        }

        /**
         * If true the user won't get a message when he tries to leave the editor without
         * saving first.
         *
         * @param value
         * @return
         */
        public Builder withNoExitConfirmation( boolean value )
        {
            this.intent.putExtra( EXTRA_HIDE_EXIT_UNSAVE_CONFIRMATION, value );
            return this;
        }

        /**
         * Apply a custom color for tools focus, effects, blemishes tools etc.
         *
         * @param value
         * @return
         */
        public Builder withAccentColor( int value )
        {
            this.intent.putExtra( EXTRA_ACCENT_COLOR, value );
            return this;
        }

        /**
         * Enable the automatic accent color.
         *
         * @param value
         * @return
         */
        public Builder withAutoColorEnabled( boolean value )
        {
            this.intent.putExtra( EXTRA_ENABLE_AUTO_ACCENT_COLOR, value );
            return this;
        }


        /**
         * Enable/disable the shared element transition.
         *
         * @param value
         * @return
         */
        public Builder withSharedElementTransition( boolean value )
        {
            this.intent.putExtra( EXTRA_IN_HAS_SHARED_ELEMENT_TRANSITION, value );
            return this;
        }

        /**
         * Return the configured {@link Intent}.
         *
         * @throws java.lang.IllegalArgumentException
         */
        public Intent build() throws IllegalArgumentException
        {

            try
            {
                // An unset preview size reads as the default 1 and passes. An explicit 0 or
                // negative value fails.
                Assert.assertNotNull( "Intent data cannot be null", intent.getData() );
                Assert.assertTrue( "Preview size must be > than 0", intent.getIntExtra( EXTRA_IN_PREVIEW_MAX_SIZE, 1 ) > 0 );
            } catch( AssertionFailedError e )
            {
                // Assertion failures are rewrapped so callers only need to catch
                // IllegalArgumentException.
                throw new IllegalArgumentException( e );
            }

            // The tool list is adjusted at build time, so the result is the same whatever order
            // withToolList and forceCrop were called in. build returns the builder's own Intent,
            // so building twice rewrites and returns the same instance.
            if( intent.hasExtra( EXTRA_FORCE_CROP ) )
                intent.putExtra( EXTRA_TOOLS_LIST, normalizeToolsForForceCrop() );

            return intent;
        }

        /**
         * Normalize the tools list for a force crop call
         *
         * @return
         */
        private String[] normalizeToolsForForceCrop()
        {
            String[] toolsArray;
            // Without an explicit list, the default tools are the starting point.
            if( intent.hasExtra( EXTRA_TOOLS_LIST ) ) toolsArray = intent.getStringArrayExtra( EXTRA_TOOLS_LIST );
            else toolsArray = ToolsFactory.getDefaultTools();

            ArrayList<String> toolsList = new ArrayList<String>( Arrays.asList( toolsArray ) );
            // remove(Object) drops only the first occurrence of each name.
            toolsList.remove( ToolsFactory.Tools.ORIENTATION.name() );
            toolsList.remove( ToolsFactory.Tools.OVERLAYS.name() );

            // CROP is appended last if it is absent. For example, ["OVERLAYS", "ORIENTATION"]
            // becomes ["CROP"], and ["CROP", "ORIENTATION"] also becomes ["CROP"].
            if( !toolsList.contains( ToolsFactory.Tools.CROP.name() ) )
                toolsList.add( ToolsFactory.Tools.CROP.name() );

            return toolsList.toArray( new String[toolsList.size()] );
        }
    }

    /**
     * Defines the source type of the image to be edited
     */
    public enum SourceType
    {
        None,
        Camera,
        Gallery,
        Grid
    }

    /**
     * This will force the user to perform a crop on the input image. It will check for the enforced aspect ratios
     * based on the given options..
     */
    public static final class ForceCrop implements Parcelable
    {
        List<String> labels = new ArrayList<String>();
        List<String> values = new ArrayList<String>();
        int selectedIndex = 0;
        boolean invertEnabled = false;

        private ForceCrop() {}


        /**
         * @return true if inversion of aspect ratios is enabled
         */
        public boolean canInvert() { return invertEnabled; }

        /**
         * Each call returns a new array, so changing it does not alter the stored labels.
         * getValues behaves the same way.
         */
        public String[] getLabels() { return labels.toArray(new String[labels.size()]); }

        public String[] getValues() { return values.toArray(new String[values.size()]); }

        public int getSelectedIndex() { return selectedIndex; }


        static public class Builder
        {
            final ForceCrop crop;

            public Builder()
            {
                crop = new ForceCrop();
            }

            /**
             * Add a new aspect ratio
             *
             * @param label - The user visible name of the new aspect ratio
             * @param value - A string in the format "int:int"
             */
            public Builder addCropRatio( @NonNull String label, @NonNull String value )
            {
                if (TextUtils.isEmpty(value))
                    throw new IllegalArgumentException("argument 'value' cannot be null");
                // "4:3" splits into exactly two parts. "4", "4:" and "4:3:2" fail the length
                // check.
                final String[] array = value.split(":");
                if (array.length != 2)
                    throw new IllegalArgumentException("argument 'value' must be in the format \"int:int\"");

                // Both parts must parse as int, so "a:3" or "4.5:3" throws NumberFormatException.
                // The parsed numbers are discarded, and the original string is what gets kept.
                Integer.parseInt(array[0]);
                Integer.parseInt(array[1]);

                crop.labels.add(label);
                crop.values.add(value);
                return this;
            }

            /**
             * Set the default selected aspect ratio.
             *
             * @param index
             */
            public Builder withSelectedIndex( int index ) { crop.selectedIndex = index; return this; }

            /**
             * If enabled, a toggle button to invert the selected ratio ( 4:3 will become 3:4 and viceversa ) will be available.
             *
             * @param value
             */
            public Builder canInvert( boolean value ) { crop.invertEnabled = value; return this; }


            public ForceCrop build()
            {
                // At least one ratio is required, and the selected index must fall inside the
                // list. With two ratios, only 0 or 1 pass.
                if (crop.labels.size() == 0)
                    throw new IllegalArgumentException("At least one crop option must be defined!");
                if (crop.selectedIndex < 0 || crop.selectedIndex >= crop.labels.size())
                    throw new IllegalArgumentException("Selected index out of bounds.");
                return crop;
            }
        }

        /**
         * Rebuilds a ForceCrop when the "options" bundle inside the intent extras is unparceled.
         */
        public static final Creator<ForceCrop> CREATOR = new Parcelable.Creator<ForceCrop>()
        {
            @Override
            public ForceCrop createFromParcel( Parcel in ) { return new ForceCrop(in); }

            @Override
            public ForceCrop[] newArray( int size ) { return new ForceCrop[size]; }
        };

        /**
         * Read order must mirror writeToParcel exactly: int, byte, labels, values.
         */
        protected ForceCrop(Parcel in)
        {
            selectedIndex = in.readInt();
            // Any byte other than 1 reads as false.
            invertEnabled = in.readByte() == 1;
            labels = in.createStringArrayList();
            values = in.createStringArrayList();
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // Changing this order without matching the Parcel constructor would misread every
            // field from that point on.
            dest.writeInt(selectedIndex);
            dest.writeByte((byte) (invertEnabled ? 1 : 0));
            dest.writeStringList(labels);
            dest.writeStringList(values);
        }
    }

}
