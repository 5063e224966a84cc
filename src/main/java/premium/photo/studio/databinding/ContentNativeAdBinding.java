/*
 * Binds the content_native_ad layout. The constructor walks the inflated view tree once through
 * mapBindings and keeps typed references to the cover image, media view, logo, headline,
 * advertiser, body and call-to-action views. The layout has no variables or observed fields, so
 * setVariable rejects every id, onFieldChange ignores changes and executeBindings only clears the
 * dirty flags. Callers get an instance from the static inflate or bind factories.
 */
package premium.photo.studio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;

import premium.photo.studio.R;

public class ContentNativeAdBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the 8 ids here need an array of 9 slots.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ivCoverPhoto, 1);
        viewsWithIds.put(R.id.media, 2);
        viewsWithIds.put(R.id.relativeLayout, 3);
        viewsWithIds.put(R.id.ivLogo, 4);
        viewsWithIds.put(R.id.tvHeadline, 5);
        viewsWithIds.put(R.id.tvAdvertiser, 6);
        viewsWithIds.put(R.id.tvBody, 7);
        viewsWithIds.put(R.id.tvActionCall, 8);
    }

    public final ImageView ivCoverPhoto;
    public final ImageView ivLogo;
    public final MediaView media;
    public final RelativeLayout relativeLayout;
    public final TextView tvActionCall;
    public final TextView tvAdvertiser;
    public final TextView tvBody;
    public final TextView tvHeadline;
    private final RelativeLayout rootLayout;
    /**
     * Bit flags of pending rebinds. Starting at -1, with all bits set, means a new binding counts
     * as pending until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public ContentNativeAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding listens to; there are none.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        this.ivCoverPhoto = (ImageView) bindings[1];
        this.ivLogo = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root still carries the layout tag that bind checked. It is cleared here before
        // setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        this.media = (MediaView) bindings[2];
        this.relativeLayout = (RelativeLayout) bindings[3];
        this.tvActionCall = (TextView) bindings[8];
        this.tvAdvertiser = (TextView) bindings[6];
        this.tvBody = (TextView) bindings[7];
        this.tvHeadline = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // A single flag bit is enough because nothing in the layout binds data.
                    // requestRebind then schedules executeBindings.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // This layout declares no variable ids, so the result is false for every id and the
            // value is ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock so that hasPendingBindings turns
            // false. With no bound expressions, nothing else runs.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ContentNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ContentNativeAdBinding)DataBindingUtil.<ContentNativeAdBinding>inflate(inflater, R.layout.content_native_ad, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContentNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and takes no layout params from a
        // container; bind then checks its tag.
        return bind(inflater.inflate(R.layout.content_native_ad, null, false), bindingComponent);
    }

    @NonNull
    public static ContentNativeAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentNativeAdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's root tag throws here instead of being
        // mapped as the wrong tree, and that includes a view with a null tag.
        if (!"layout/content_native_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentNativeAdBinding(bindingComponent, view);
    }
}
