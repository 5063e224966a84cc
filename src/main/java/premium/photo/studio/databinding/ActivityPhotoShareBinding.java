/*
 * Binds the activity_photo_share layout: it finds the layout's 10 views and exposes nine of them
 * as public final fields, while the root LinearLayout stays private. The static id-to-slot table
 * drives mapBindings, the constructor casts each slot into its field, and bind refuses a root
 * whose tag doesn't name this layout. The mDirtyFlags word is shared under a lock, set by
 * invalidateAll and zeroed by executeBindings.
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

import premium.photo.studio.R;

@SuppressWarnings("unchecked")
public class ActivityPhotoShareBinding extends ViewDataBinding {
    
    /**
     * No included layouts, so there is nothing extra for mapBindings to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Gives each id its slot in the bindings array; slot 0 is the root, reached through its layout
     * tag rather than an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.ivPhoto, 2);
        sViewsWithIds.put(R.id.ivEdit, 3);
        sViewsWithIds.put(R.id.editTextContentShare, 4);
        sViewsWithIds.put(R.id.viewIconShare, 5);
        sViewsWithIds.put(R.id.ivShareFacebook, 6);
        sViewsWithIds.put(R.id.ivShareOther, 7);
        sViewsWithIds.put(R.id.viewAdContainer, 8);
        sViewsWithIds.put(R.id.adView, 9);
    }
    // views
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final android.widget.EditText editTextContentShare;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ImageView ivEdit;
    @NonNull
    public final android.widget.ImageView ivPhoto;
    @NonNull
    public final android.widget.ImageView ivShareFacebook;
    @NonNull
    public final android.widget.ImageView ivShareOther;
    /**
     * The root LinearLayout at slot 0. It has no id entry and is kept private, so callers reach it
     * only through the binding's root view.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout viewAdContainer;
    @NonNull
    public final android.widget.LinearLayout viewIconShare;
    /**
     * Every bit set at first; invalidateAll in the constructor leaves 0x1, and executeBindings
     * clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPhotoShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: root at 0 plus ids 1 through 9 from the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.adView = (com.google.android.gms.ads.AdView) bindings[9];
        this.editTextContentShare = (android.widget.EditText) bindings[4];
        this.imageView = (android.widget.ImageView) bindings[1];
        this.ivEdit = (android.widget.ImageView) bindings[3];
        this.ivPhoto = (android.widget.ImageView) bindings[2];
        this.ivShareFacebook = (android.widget.ImageView) bindings[6];
        this.ivShareOther = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the plain tag bind relies on, so calling bind again on this root fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.viewAdContainer = (android.widget.LinearLayout) bindings[8];
        this.viewIconShare = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and asks for the first executeBindings pass.
        invalidateAll();
    }

    /**
     * The synchronized write and executeBindings' synchronized read-and-clear never overlap;
     * requestRebind schedules the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Non-zero flags mean a pass is still due; that holds from construction and after each
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variables in this layout, any variableId returns false and the value is dropped.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Nothing observable is tracked, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Consumes the flags under the lock and binds no expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPhotoShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation goes through DataBindingUtil with the given parent and attach choice, and the
     * result is cast to this type.
     */
    @Nullable
    public static ActivityPhotoShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent component) {
        return (ActivityPhotoShareBinding)DataBindingUtil.<ActivityPhotoShareBinding>inflate(inflater, R.layout.activity_photo_share, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPhotoShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflated with a null parent and not attached, then validated by bind.
     */
    @NonNull
    public static ActivityPhotoShareBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_photo_share, null, false), component);
    }
    @NonNull
    public static ActivityPhotoShareBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the plain tag equals the exact string below, e.g. for a root
     * from another layout or one whose tag an earlier binding cleared.
     */
    @NonNull
    public static ActivityPhotoShareBinding bind(@NonNull android.view.View view, @NonNull DataBindingComponent component) {
        Object tag = view.getTag();
        if (!"layout/activity_photo_share_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityPhotoShareBinding(component, view);
    }
}
