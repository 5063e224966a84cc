/*
 * Binds the activity_stickers layout: it locates the root RelativeLayout and five views with ids,
 * among them a ViewPager and an AdView, and offers them as final fields. mapBindings fills the
 * slots listed in the static table, the constructor casts them, and bind checks the root's tag
 * before any binding is built. invalidateAll, hasPendingBindings and executeBindings coordinate
 * through the locked mDirtyFlags word.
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
public class ActivityStickersBinding extends ViewDataBinding {
    
    /**
     * Null: this layout includes no bound sub-layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slot numbers 1 to 5 for the views with ids; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearLayout2, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }
    // views
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final android.widget.LinearLayout header;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    /**
     * The root RelativeLayout, slot 0; it has no id and stays private.
     */
    @Nullable
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout tab;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;
    /**
     * All bits set until the constructor's invalidateAll leaves only 0x1; zeroed by
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStickersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 6 covers the root plus the five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.adView = (com.google.android.gms.ads.AdView) bindings[5];
        this.header = (android.widget.LinearLayout) bindings[2];
        this.linearLayout2 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root, after which bind on the same view throws.
        this.mboundView0.setTag(null);
        this.tab = (android.widget.FrameLayout) bindings[3];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock so executeBindings cannot clear it halfway, then schedules a
     * rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings has zeroed the flags.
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
     * No variables are declared, so any variableId yields false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * No observed fields exist, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags atomically under the lock; there are no expressions to apply.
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
    public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates via DataBindingUtil with the caller's parent and attach setting.
     */
    @Nullable
    public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent component) {
        return (ActivityStickersBinding)DataBindingUtil.<ActivityStickersBinding>inflate(inflater, R.layout.activity_stickers, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parentless inflate, then bind checks the tag.
     */
    @NonNull
    public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_stickers, null, false), component);
    }
    @NonNull
    public static ActivityStickersBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root's plain tag must equal the exact string below; otherwise a RuntimeException
     * carrying the found tag is thrown.
     */
    @NonNull
    public static ActivityStickersBinding bind(@NonNull android.view.View view, @NonNull DataBindingComponent component) {
        Object tag = view.getTag();
        if (!"layout/activity_stickers_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityStickersBinding(component, view);
    }
}
