/*
 * Gives typed access to the fragment_stickers layout's root and sticker grid. Construction maps
 * the tagged root into slot 0 and the grid into slot 1, keeps both in fields, ties this binding to
 * the root and marks it dirty. With no variables or observed fields, a rebind only zeroes the
 * dirty flags. Every static inflate or bind path ends at the constructor, after bind has checked
 * the root's layout tag.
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
 * Binding for the fragment_stickers layout. It has no variables; the root and the sticker grid are
 * reached through the fields below.
 */
@SuppressWarnings("unchecked")
public class FragmentStickersBinding extends ViewDataBinding {
    
    /**
     * The layout includes no other layouts, so there is nothing to map for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slot 1 is the grid, and slot 0 is the root, found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerShape, 1);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerShape;
    @NonNull
    public final android.widget.RelativeLayout viewRoot;
    /**
     * Overwritten with 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentStickersBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, since the layout declares none.
        super(bindingComponent, root, 0);
        // An array of 2 covers the root plus the one slot with an id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerShape = (android.support.v7.widget.RecyclerView) bindings[1];
        this.viewRoot = (android.widget.RelativeLayout) bindings[0];
        // The tag used by mapBindings to find the root is cleared here; setRootTag then records
        // this binding on the root.
        this.viewRoot.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and asks for a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A single bit, because the only thing to flag is a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings runs and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so any id is rejected with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the flags are reset; no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which has no getters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent component) {
        // Inflation and binding are left to DataBindingUtil, with the caller's parent and attach
        // choice.
        return (FragmentStickersBinding)DataBindingUtil.<FragmentStickersBinding>inflate(inflater, R.layout.fragment_stickers, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent component) {
        // No parent is given, so the root gets no parent layout params before bind checks its tag.
        return bind(inflater.inflate(R.layout.fragment_stickers, null, false), component);
    }
    @NonNull
    public static FragmentStickersBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStickersBinding bind(@NonNull android.view.View view, @NonNull DataBindingComponent component) {
        Object tag = view.getTag();
        // The root of any other layout, or one already bound and so tagless, throws here.
        if (!"layout/fragment_stickers_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentStickersBinding(component, view);
    }
}
