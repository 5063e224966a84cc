/*
 * Gives typed access to the views of the activity_main layout: a cover image, a native ad block
 * with headline, advertiser, body and icon views, three item rows, a trending caption and a
 * RecyclerView. One mapBindings pass over the inflated tree fills 21 slots, and the constructor
 * casts each slot into a final field. The layout has no variables, so binding only resets a dirty
 * flag. The static inflate and bind methods create instances, and bind refuses views from other
 * layouts.
 */
package premium.photo.studio.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityMainBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 20 come from this table. Slot 0 is the root LinearLayout, which has no ID entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(premium.photo.studio.R.id.ivCoverApp, 1);
        sViewsWithIds.put(premium.photo.studio.R.id.viewNativeAd, 2);
        sViewsWithIds.put(premium.photo.studio.R.id.customAd, 3);
        sViewsWithIds.put(premium.photo.studio.R.id.ivCoverPhoto, 4);
        sViewsWithIds.put(premium.photo.studio.R.id.ivLogo, 5);
        sViewsWithIds.put(premium.photo.studio.R.id.tvHeadline2, 6);
        sViewsWithIds.put(premium.photo.studio.R.id.tvAdvertiser2, 7);
        sViewsWithIds.put(premium.photo.studio.R.id.tvHeadline, 8);
        sViewsWithIds.put(premium.photo.studio.R.id.tvAdvertiser, 9);
        sViewsWithIds.put(premium.photo.studio.R.id.tvBody, 10);
        sViewsWithIds.put(premium.photo.studio.R.id.ivCong, 11);
        sViewsWithIds.put(premium.photo.studio.R.id.vItem1, 12);
        sViewsWithIds.put(premium.photo.studio.R.id.vItem2, 13);
        sViewsWithIds.put(premium.photo.studio.R.id.ivFrameAction, 14);
        sViewsWithIds.put(premium.photo.studio.R.id.tvFrameAction, 15);
        sViewsWithIds.put(premium.photo.studio.R.id.vItem3, 16);
        sViewsWithIds.put(premium.photo.studio.R.id.ivIconAdSmall, 17);
        sViewsWithIds.put(premium.photo.studio.R.id.tvAppNameAdSmall, 18);
        sViewsWithIds.put(premium.photo.studio.R.id.tvTrendingDemo, 19);
        sViewsWithIds.put(premium.photo.studio.R.id.recyclerView, 20);
    }
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout customAd;
    /**
     * Each public field is final and set once from its slot in the constructor. A view type that
     * differs from the layout makes that cast throw.
     */
    public final android.widget.ImageView ivCong;
    public final android.widget.ImageView ivCoverApp;
    public final android.widget.ImageView ivCoverPhoto;
    public final android.widget.ImageView ivFrameAction;
    public final android.widget.ImageView ivIconAdSmall;
    public final android.widget.ImageView ivLogo;
    /**
     * This root container is absent from sViewsWithIds, so it is kept private.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvAdvertiser;
    public final android.widget.TextView tvAdvertiser2;
    public final android.widget.TextView tvAppNameAdSmall;
    public final android.widget.TextView tvBody;
    public final android.widget.TextView tvFrameAction;
    public final android.widget.TextView tvHeadline;
    public final android.widget.TextView tvHeadline2;
    public final android.widget.TextView tvTrendingDemo;
    public final android.widget.LinearLayout vItem1;
    public final android.widget.LinearLayout vItem2;
    public final android.widget.RelativeLayout vItem3;
    public final android.widget.RelativeLayout viewNativeAd;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen together under the lock. There are no variables, so no
            // view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one pending bit. requestRebind schedules executeBindings, which clears the
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Stays true from the constructor's invalidateAll until executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 21 slots cover indices 0 through 20, the highest index in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.customAd = (android.widget.RelativeLayout) bindings[3];
        this.ivCong = (android.widget.ImageView) bindings[11];
        this.ivCoverApp = (android.widget.ImageView) bindings[1];
        this.ivCoverPhoto = (android.widget.ImageView) bindings[4];
        this.ivFrameAction = (android.widget.ImageView) bindings[14];
        this.ivIconAdSmall = (android.widget.ImageView) bindings[17];
        this.ivLogo = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has used it. setRootTag below then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[20];
        this.tvAdvertiser = (android.widget.TextView) bindings[9];
        this.tvAdvertiser2 = (android.widget.TextView) bindings[7];
        this.tvAppNameAdSmall = (android.widget.TextView) bindings[18];
        this.tvBody = (android.widget.TextView) bindings[10];
        this.tvFrameAction = (android.widget.TextView) bindings[15];
        this.tvHeadline = (android.widget.TextView) bindings[8];
        this.tvHeadline2 = (android.widget.TextView) bindings[6];
        this.tvTrendingDemo = (android.widget.TextView) bindings[19];
        this.vItem1 = (android.widget.LinearLayout) bindings[12];
        this.vItem2 = (android.widget.LinearLayout) bindings[13];
        this.vItem3 = (android.widget.RelativeLayout) bindings[16];
        this.viewNativeAd = (android.widget.RelativeLayout) bindings[2];
        // invalidateAll runs after every field is assigned, so the scheduled rebind never sees an
        // unset view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every ID is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is bound, so no field change causes a rebind.
        return false;
    }


    /**
     * Uses the default DataBindingComponent.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The parent supplies the layout params, and the view is added to it only when
        // attachToRoot is true.
        return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, premium.photo.studio.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so the root is never attached here, and bind then checks
        // its tag.
        return bind(inflater.inflate(premium.photo.studio.R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's root tag is refused before any cast runs. For example, a
        // view inflated from activity_editor carries a different tag.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
