/*
 * Binds the activity_photo_cut layout: it looks up the 22 views the layout gives ids to, keeps
 * them in public final fields, and checks that the root view really came from that layout. The
 * static sViewsWithIds table says which slot of the array returned by mapBindings holds each id's
 * view, and the constructor casts each slot to its field. The dirty-flag methods share the
 * mDirtyFlags bit set under a lock: the constructor marks it dirty, and executeBindings takes it
 * and clears it. The static inflate and bind entry points all end in the constructor, after bind
 * has checked the root's layout tag.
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
public class ActivityPhotoCutBinding extends ViewDataBinding {
    
    /**
     * Null because the layout pulls in no other layouts that need bindings of their own, so
     * mapBindings has no included-layout slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view resource id to its index in the bindings array; index 0 is kept for the root
     * view, which is found by its layout tag rather than by an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.regionToolBox, 1);
        sViewsWithIds.put(R.id.activity_main_app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.com_adobe_image_toolbar_switcher, 4);
        sViewsWithIds.put(R.id.AviaryAppCompatButtonDone, 5);
        sViewsWithIds.put(R.id.llSubToolCrop, 6);
        sViewsWithIds.put(R.id.toolChangePhoto, 7);
        sViewsWithIds.put(R.id.tvChangePhoto, 8);
        sViewsWithIds.put(R.id.toolReset, 9);
        sViewsWithIds.put(R.id.tvReset, 10);
        sViewsWithIds.put(R.id.checkBoxNoneCrop, 11);
        sViewsWithIds.put(R.id.viewToolFeather, 12);
        sViewsWithIds.put(R.id.seekBarAlpha, 13);
        sViewsWithIds.put(R.id.com_adobe_image_toolbar_text_switcher, 14);
        sViewsWithIds.put(R.id.com_adobe_image_toolbar_progress, 15);
        sViewsWithIds.put(R.id.AviaryAppCompatButtonApply, 16);
        sViewsWithIds.put(R.id.regionScreen, 17);
        sViewsWithIds.put(R.id.ivImageModifier, 18);
        sViewsWithIds.put(R.id.llRootCrop, 19);
        sViewsWithIds.put(R.id.viewAd, 20);
        sViewsWithIds.put(R.id.adView, 21);
    }
    // views
    @NonNull
    public final android.widget.ImageButton AviaryAppCompatButtonApply;
    @NonNull
    public final com.adobe.android.ui.view.AdobeButton AviaryAppCompatButtonDone;
    @NonNull
    public final android.support.design.widget.AppBarLayout activityMainAppBar;
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final android.widget.CheckBox checkBoxNoneCrop;
    @NonNull
    public final android.widget.ProgressBar comAdobeImageToolbarProgress;
    @NonNull
    public final android.widget.ViewSwitcher comAdobeImageToolbarSwitcher;
    @NonNull
    public final android.widget.TextSwitcher comAdobeImageToolbarTextSwitcher;
    /**
     * The layout's root view, always bindings slot 0; it is the only field with no entry in
     * sViewsWithIds.
     */
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final premium.photo.studio.views.CutImageView ivImageModifier;
    @NonNull
    public final android.widget.LinearLayout llRootCrop;
    @NonNull
    public final android.widget.LinearLayout llSubToolCrop;
    @NonNull
    public final android.widget.RelativeLayout regionScreen;
    @NonNull
    public final android.widget.RelativeLayout regionToolBox;
    @NonNull
    public final android.widget.SeekBar seekBarAlpha;
    @NonNull
    public final android.widget.RelativeLayout toolChangePhoto;
    @NonNull
    public final android.widget.RelativeLayout toolReset;
    @NonNull
    public final com.adobe.creativesdk.aviary.widget.AdobeImageToolBar toolbar;
    @NonNull
    public final android.widget.TextView tvChangePhoto;
    @NonNull
    public final android.widget.TextView tvReset;
    @NonNull
    public final android.widget.RelativeLayout viewAd;
    @NonNull
    public final android.widget.RelativeLayout viewToolFeather;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1; executeBindings sets it back to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPhotoCutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 22 is the array length: the root at index 0 plus ids mapped to 1 through 21. A smaller
        // count would leave no slot for the highest index.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Each cast must match the view class the layout declares for that id; a mismatch throws
        // ClassCastException while the binding is being built.
        this.AviaryAppCompatButtonApply = (android.widget.ImageButton) bindings[16];
        this.AviaryAppCompatButtonDone = (com.adobe.android.ui.view.AdobeButton) bindings[5];
        this.activityMainAppBar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.adView = (com.google.android.gms.ads.AdView) bindings[21];
        this.checkBoxNoneCrop = (android.widget.CheckBox) bindings[11];
        this.comAdobeImageToolbarProgress = (android.widget.ProgressBar) bindings[15];
        this.comAdobeImageToolbarSwitcher = (android.widget.ViewSwitcher) bindings[4];
        this.comAdobeImageToolbarTextSwitcher = (android.widget.TextSwitcher) bindings[14];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the plain tag that bind just checked. A second bind on this same root then reads
        // null and throws.
        this.coordinatorLayout.setTag(null);
        this.ivImageModifier = (premium.photo.studio.views.CutImageView) bindings[18];
        this.llRootCrop = (android.widget.LinearLayout) bindings[19];
        this.llSubToolCrop = (android.widget.LinearLayout) bindings[6];
        this.regionScreen = (android.widget.RelativeLayout) bindings[17];
        this.regionToolBox = (android.widget.RelativeLayout) bindings[1];
        this.seekBarAlpha = (android.widget.SeekBar) bindings[13];
        this.toolChangePhoto = (android.widget.RelativeLayout) bindings[7];
        this.toolReset = (android.widget.RelativeLayout) bindings[9];
        this.toolbar = (com.adobe.creativesdk.aviary.widget.AdobeImageToolBar) bindings[3];
        this.tvChangePhoto = (android.widget.TextView) bindings[8];
        this.tvReset = (android.widget.TextView) bindings[10];
        this.viewAd = (android.widget.RelativeLayout) bindings[20];
        this.viewToolFeather = (android.widget.RelativeLayout) bindings[12];
        // Attaches this binding to the root so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The lock keeps this write from interleaving with executeBindings reading and zeroing the
     * flags on another thread; requestRebind then schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings first runs, and true again after each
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
     * The layout declares no binding variables, so every variableId gets false and the passed
     * object is ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change notification ever marks this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only takes and clears the flags under the lock. No expressions are bound, so the views keep
     * whatever state the layout and callers give them.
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
    public static ActivityPhotoCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_photo_cut into root and attaches it only when attachToRoot
     * is true; the result is cast to this class.
     */
    @Nullable
    public static ActivityPhotoCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent component) {
        return (ActivityPhotoCutBinding)DataBindingUtil.<ActivityPhotoCutBinding>inflate(inflater, R.layout.activity_photo_cut, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPhotoCutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then sends the new root through bind so its
     * tag is checked.
     */
    @NonNull
    public static ActivityPhotoCutBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_photo_cut, null, false), component);
    }
    @NonNull
    public static ActivityPhotoCutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the untouched root of activity_photo_cut. Its plain tag has to equal the string
     * below exactly, so a view from another layout, or a root already bound (tag now null), throws
     * RuntimeException naming the tag it found.
     */
    @NonNull
    public static ActivityPhotoCutBinding bind(@NonNull android.view.View view, @NonNull DataBindingComponent component) {
        Object tag = view.getTag();
        if (!"layout/activity_photo_cut_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityPhotoCutBinding(component, view);
    }
}
