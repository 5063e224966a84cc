/*
 * Holds typed references to the views of the activity_editor layout: the header toolbar, the row
 * of tool buttons with their labels, the footer ad view, the backgrounds list, the editor regions
 * and two loading overlays. The constructor walks the inflated tree once with mapBindings, then
 * casts each slot of the resulting array into a final field, so callers reach views directly
 * instead of calling findViewById. The layout declares no variables and no observables, so binding
 * only sets and clears a dirty flag. Instances are created through the static inflate and bind
 * methods.
 */
package premium.photo.studio.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityEditorBinding extends ViewDataBinding  {

    /**
     * No included layouts are bound separately, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings returns. Slots 0, 1 and 2 are
     * not in this table: they are the root and the two views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(premium.photo.studio.R.id.viewHeader, 3);
        sViewsWithIds.put(premium.photo.studio.R.id.activity_main_app_bar, 4);
        sViewsWithIds.put(premium.photo.studio.R.id.toolbar, 5);
        sViewsWithIds.put(premium.photo.studio.R.id.com_adobe_image_toolbar_switcher, 6);
        sViewsWithIds.put(premium.photo.studio.R.id.AviaryAppCompatButtonDone, 7);
        sViewsWithIds.put(premium.photo.studio.R.id.rlTools, 8);
        sViewsWithIds.put(premium.photo.studio.R.id.toolSize, 9);
        sViewsWithIds.put(premium.photo.studio.R.id.ivSize, 10);
        sViewsWithIds.put(premium.photo.studio.R.id.tvSize, 11);
        sViewsWithIds.put(premium.photo.studio.R.id.toolFrame, 12);
        sViewsWithIds.put(premium.photo.studio.R.id.tvPhotoFrame, 13);
        sViewsWithIds.put(premium.photo.studio.R.id.tooSticker, 14);
        sViewsWithIds.put(premium.photo.studio.R.id.tvSticker, 15);
        sViewsWithIds.put(premium.photo.studio.R.id.toolText, 16);
        sViewsWithIds.put(premium.photo.studio.R.id.tvText, 17);
        sViewsWithIds.put(premium.photo.studio.R.id.toolPhoto, 18);
        sViewsWithIds.put(premium.photo.studio.R.id.tvPhotoV, 19);
        sViewsWithIds.put(premium.photo.studio.R.id.toolBackground, 20);
        sViewsWithIds.put(premium.photo.studio.R.id.tvBackground, 21);
        sViewsWithIds.put(premium.photo.studio.R.id.toolCutPaste, 22);
        sViewsWithIds.put(premium.photo.studio.R.id.tvCutPaste, 23);
        sViewsWithIds.put(premium.photo.studio.R.id.com_adobe_image_toolbar_text_switcher, 24);
        sViewsWithIds.put(premium.photo.studio.R.id.com_adobe_image_toolbar_progress, 25);
        sViewsWithIds.put(premium.photo.studio.R.id.AviaryAppCompatButtonApply, 26);
        sViewsWithIds.put(premium.photo.studio.R.id.viewFooter, 27);
        sViewsWithIds.put(premium.photo.studio.R.id.adView, 28);
        sViewsWithIds.put(premium.photo.studio.R.id.background_contain, 29);
        sViewsWithIds.put(premium.photo.studio.R.id.recycler_view_backgrounds, 30);
        sViewsWithIds.put(premium.photo.studio.R.id.containerToolsView, 31);
        sViewsWithIds.put(premium.photo.studio.R.id.rlToolsAll, 32);
        sViewsWithIds.put(premium.photo.studio.R.id.viewContent, 33);
        sViewsWithIds.put(premium.photo.studio.R.id.main_content, 34);
        sViewsWithIds.put(premium.photo.studio.R.id.regionNoneEditor, 35);
        sViewsWithIds.put(premium.photo.studio.R.id.regionScreen, 36);
        sViewsWithIds.put(premium.photo.studio.R.id.regionEditor, 37);
        sViewsWithIds.put(premium.photo.studio.R.id.viewLoading, 38);
        sViewsWithIds.put(premium.photo.studio.R.id.main_image_progress, 39);
        sViewsWithIds.put(premium.photo.studio.R.id.viewLoading2, 40);
        // The highest slot is 41, so the constructor asks mapBindings for 42 slots.
        sViewsWithIds.put(premium.photo.studio.R.id.main_image_progress2, 41);
    }
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageButton AviaryAppCompatButtonApply;
    /**
     * Each public view field is final and set once in the constructor. Its type must match the
     * view in the layout, or the cast there throws ClassCastException.
     */
    public final com.adobe.android.ui.view.AdobeButton AviaryAppCompatButtonDone;
    public final android.support.design.widget.AppBarLayout activityMainAppBar;
    public final com.google.android.gms.ads.AdView adView;
    public final android.widget.RelativeLayout backgroundContain;
    public final android.widget.ProgressBar comAdobeImageToolbarProgress;
    public final android.widget.ViewSwitcher comAdobeImageToolbarSwitcher;
    public final android.widget.TextSwitcher comAdobeImageToolbarTextSwitcher;
    public final android.support.design.widget.AppBarLayout containerToolsView;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.ImageView ivSize;
    public final android.widget.RelativeLayout mainContent;
    public final android.widget.ProgressBar mainImageProgress;
    public final android.widget.ProgressBar mainImageProgress2;
    /**
     * These two bound containers have no entry in sViewsWithIds. They are kept private, and the
     * constructor only clears their tags.
     */
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    public final android.support.v7.widget.RecyclerView recyclerViewBackgrounds;
    public final android.widget.RelativeLayout regionEditor;
    public final android.widget.RelativeLayout regionNoneEditor;
    public final android.widget.RelativeLayout regionScreen;
    public final android.widget.RelativeLayout rlTools;
    public final android.widget.RelativeLayout rlToolsAll;
    public final android.widget.RelativeLayout tooSticker;
    public final android.widget.RelativeLayout toolBackground;
    public final android.widget.RelativeLayout toolCutPaste;
    public final android.widget.RelativeLayout toolFrame;
    public final android.widget.RelativeLayout toolPhoto;
    public final android.widget.RelativeLayout toolSize;
    public final android.widget.RelativeLayout toolText;
    public final com.adobe.creativesdk.aviary.widget.AdobeImageToolBar toolbar;
    public final android.widget.TextView tvBackground;
    public final android.widget.TextView tvCutPaste;
    public final android.widget.TextView tvPhotoFrame;
    public final android.widget.TextView tvPhotoV;
    public final android.widget.TextView tvSize;
    public final android.widget.TextView tvSticker;
    public final android.widget.TextView tvText;
    public final android.widget.RelativeLayout viewContent;
    public final android.widget.RelativeLayout viewFooter;
    public final android.widget.RelativeLayout viewHeader;
    public final android.widget.RelativeLayout viewLoading;
    public final android.widget.RelativeLayout viewLoading2;

    @Override
    protected void executeBindings() {
        // Reading and resetting the flag under the lock makes the two steps atomic with respect to
        // invalidateAll. With no variables to apply, nothing else is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks bindings as pending. requestRebind then schedules
                // executeBindings, which resets the flag to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, and again after each
        // later invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public ActivityEditorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 42 is the slot count, one more than the highest index in sViewsWithIds. Index 0 is the
        // root CoordinatorLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.AviaryAppCompatButtonApply = (android.widget.ImageButton) bindings[26];
        this.AviaryAppCompatButtonDone = (com.adobe.android.ui.view.AdobeButton) bindings[7];
        this.activityMainAppBar = (android.support.design.widget.AppBarLayout) bindings[4];
        this.adView = (com.google.android.gms.ads.AdView) bindings[28];
        this.backgroundContain = (android.widget.RelativeLayout) bindings[29];
        this.comAdobeImageToolbarProgress = (android.widget.ProgressBar) bindings[25];
        this.comAdobeImageToolbarSwitcher = (android.widget.ViewSwitcher) bindings[6];
        this.comAdobeImageToolbarTextSwitcher = (android.widget.TextSwitcher) bindings[24];
        this.containerToolsView = (android.support.design.widget.AppBarLayout) bindings[31];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view once its slot is filled. The same
        // is done for the two bound containers below.
        this.coordinatorLayout.setTag(null);
        this.ivSize = (android.widget.ImageView) bindings[10];
        this.mainContent = (android.widget.RelativeLayout) bindings[34];
        this.mainImageProgress = (android.widget.ProgressBar) bindings[39];
        this.mainImageProgress2 = (android.widget.ProgressBar) bindings[41];
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerViewBackgrounds = (android.support.v7.widget.RecyclerView) bindings[30];
        this.regionEditor = (android.widget.RelativeLayout) bindings[37];
        this.regionNoneEditor = (android.widget.RelativeLayout) bindings[35];
        this.regionScreen = (android.widget.RelativeLayout) bindings[36];
        this.rlTools = (android.widget.RelativeLayout) bindings[8];
        this.rlToolsAll = (android.widget.RelativeLayout) bindings[32];
        this.tooSticker = (android.widget.RelativeLayout) bindings[14];
        this.toolBackground = (android.widget.RelativeLayout) bindings[20];
        this.toolCutPaste = (android.widget.RelativeLayout) bindings[22];
        this.toolFrame = (android.widget.RelativeLayout) bindings[12];
        this.toolPhoto = (android.widget.RelativeLayout) bindings[18];
        this.toolSize = (android.widget.RelativeLayout) bindings[9];
        this.toolText = (android.widget.RelativeLayout) bindings[16];
        this.toolbar = (com.adobe.creativesdk.aviary.widget.AdobeImageToolBar) bindings[5];
        this.tvBackground = (android.widget.TextView) bindings[21];
        this.tvCutPaste = (android.widget.TextView) bindings[23];
        this.tvPhotoFrame = (android.widget.TextView) bindings[13];
        this.tvPhotoV = (android.widget.TextView) bindings[19];
        this.tvSize = (android.widget.TextView) bindings[11];
        this.tvSticker = (android.widget.TextView) bindings[15];
        this.tvText = (android.widget.TextView) bindings[17];
        this.viewContent = (android.widget.RelativeLayout) bindings[33];
        this.viewFooter = (android.widget.RelativeLayout) bindings[27];
        this.viewHeader = (android.widget.RelativeLayout) bindings[3];
        this.viewLoading = (android.widget.RelativeLayout) bindings[38];
        this.viewLoading2 = (android.widget.RelativeLayout) bindings[40];
        // Attaches this binding to the root view. invalidateAll then schedules the first rebind,
        // so hasPendingBindings returns true until that rebind runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every ID is rejected, and returning false tells the caller
        // the variable was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never triggers a rebind.
        return false;
    }


    /**
     * The overloads that take no component use DataBindingUtil's default component.
     */
    public static ActivityEditorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil, so the given parent supplies the layout params and
     * attachToRoot decides whether the view is added to it.
     */
    public static ActivityEditorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityEditorBinding)DataBindingUtil.<ActivityEditorBinding>inflate(inflater, premium.photo.studio.R.layout.activity_editor, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root is never attached here, and the result is then checked
     * and wrapped by bind.
     */
    public static ActivityEditorBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(premium.photo.studio.R.layout.activity_editor, null, false), bindingComponent);
    }
    public static ActivityEditorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditorBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view that does not carry this layout's root tag, such as one inflated from
        // another layout, before the constructor's casts run.
        if (!"layout/activity_editor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditorBinding(bindingComponent, view);
    }
}
