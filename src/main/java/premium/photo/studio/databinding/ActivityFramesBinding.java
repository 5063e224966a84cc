/*
 * Holds the views of the activity_frames layout for code to reach by field. The constructor maps
 * the tagged root and id'd views into slots, stores them, records this binding on the root and
 * marks it dirty. Because the layout declares no variables or observed fields, executeBindings
 * only clears the dirty flags and setVariable accepts nothing. The static inflate and bind methods
 * all end in the constructor, with bind first checking the root's layout tag.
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

/**
 * Binding for the activity_frames layout. It has no variables; the frames grid and the ad view are
 * reached through the fields below.
 */
@SuppressWarnings("unchecked")
public class ActivityFramesBinding extends ViewDataBinding {
    
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 1 and 2 follow the layout order, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerFrames, 1);
        sViewsWithIds.put(R.id.adView, 2);
    }
    // views
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @Nullable
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerFrames;
    /**
     * This starting value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFramesBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the count of observed fields, none here.
        super(bindingComponent, root, 0);
        // An array of 3 covers the root plus the two slots with an id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.adView = (com.google.android.gms.ads.AdView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag mapBindings found the root by; setRootTag then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.recyclerFrames = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: with no variables the only flag is "rebind everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // There are no variables, so every id is refused with false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing is all it does; there are no expressions to write into views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFramesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default component, which has no getters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static ActivityFramesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent component) {
        // DataBindingUtil inflates with the given parent and attachToRoot and returns the binding
        // it makes for this layout.
        return (ActivityFramesBinding)DataBindingUtil.<ActivityFramesBinding>inflate(inflater, R.layout.activity_frames, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFramesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFramesBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent component) {
        // Inflated without a parent, so no parent layout params are applied; bind then checks the
        // tag.
        return bind(inflater.inflate(R.layout.activity_frames, null, false), component);
    }
    @NonNull
    public static ActivityFramesBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFramesBinding bind(@NonNull android.view.View view, @NonNull DataBindingComponent component) {
        Object tag = view.getTag();
        // A view from another layout, or a root already bound (its tag cleared to null), fails
        // this check and throws.
        if (!"layout/activity_frames_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityFramesBinding(component, view);
    }
}
