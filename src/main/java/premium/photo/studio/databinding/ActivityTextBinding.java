/*
 * Binds the activity_text layout: it resolves the root CoordinatorLayout and 17 views with ids,
 * among them an EditText, a spinner, a seek bar, four ImageViews and two toolbar buttons, into
 * public final fields. The static table fixes each id's slot in the array mapBindings returns, and
 * the constructor casts each slot to the declared widget type. The dirty flag is set in the
 * constructor through invalidateAll and cleared by executeBindings, both under the instance lock.
 * Every static inflate and bind path ends in the constructor after the root's layout tag is
 * checked.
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
public class ActivityTextBinding extends ViewDataBinding {
    
    /**
     * No included layouts need separate bindings, so this stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps view ids to slots 1 through 17; slot 0 belongs to the root, which mapBindings finds by
     * its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llRootDialog, 1);
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.viewFooter, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.com_adobe_image_toolbar_switcher, 5);
        sViewsWithIds.put(R.id.ivBold, 6);
        sViewsWithIds.put(R.id.ivItalic, 7);
        sViewsWithIds.put(R.id.ivUnderline, 8);
        sViewsWithIds.put(R.id.ivColor, 9);
        sViewsWithIds.put(R.id.tvCancel, 10);
        sViewsWithIds.put(R.id.AviaryAppCompatButtonDone, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.textSeekBar, 13);
        sViewsWithIds.put(R.id.spinner, 14);
        sViewsWithIds.put(R.id.com_adobe_image_toolbar_text_switcher, 15);
        sViewsWithIds.put(R.id.com_adobe_image_toolbar_progress, 16);
        sViewsWithIds.put(R.id.AviaryAppCompatButtonApply, 17);
    }
    // views
    @NonNull
    public final android.widget.ImageButton AviaryAppCompatButtonApply;
    @NonNull
    public final com.adobe.android.ui.view.AdobeButton AviaryAppCompatButtonDone;
    @NonNull
    public final android.widget.ProgressBar comAdobeImageToolbarProgress;
    @NonNull
    public final android.widget.ViewSwitcher comAdobeImageToolbarSwitcher;
    @NonNull
    public final android.widget.TextSwitcher comAdobeImageToolbarTextSwitcher;
    /**
     * The root view at slot 0, made public here; like every root, it has no entry in the id table.
     */
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.ImageView ivBold;
    @NonNull
    public final android.widget.ImageView ivColor;
    @NonNull
    public final android.widget.ImageView ivItalic;
    @NonNull
    public final android.widget.ImageView ivUnderline;
    @NonNull
    public final android.widget.RelativeLayout llRootDialog;
    @NonNull
    public final android.widget.Spinner spinner;
    @NonNull
    public final android.widget.SeekBar textSeekBar;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final com.adobe.creativesdk.aviary.widget.AdobeImageToolBar toolbar;
    @NonNull
    public final com.adobe.android.ui.view.AdobeButton tvCancel;
    @NonNull
    public final android.support.design.widget.AppBarLayout viewFooter;
    /**
     * Initially every bit is set, so a pass counts as pending before the constructor narrows the
     * flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 slots: index 0 for the root and indexes 1 to 17 from sViewsWithIds. Dropping the
        // count below 18 would leave no slot for AviaryAppCompatButtonApply at 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.AviaryAppCompatButtonApply = (android.widget.ImageButton) bindings[17];
        this.AviaryAppCompatButtonDone = (com.adobe.android.ui.view.AdobeButton) bindings[11];
        this.comAdobeImageToolbarProgress = (android.widget.ProgressBar) bindings[16];
        this.comAdobeImageToolbarSwitcher = (android.widget.ViewSwitcher) bindings[5];
        this.comAdobeImageToolbarTextSwitcher = (android.widget.TextSwitcher) bindings[15];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that bind just matched; a repeat bind on this root would then see null
        // and throw.
        this.coordinatorLayout.setTag(null);
        this.editText = (android.widget.EditText) bindings[2];
        this.ivBold = (android.widget.ImageView) bindings[6];
        this.ivColor = (android.widget.ImageView) bindings[9];
        this.ivItalic = (android.widget.ImageView) bindings[7];
        this.ivUnderline = (android.widget.ImageView) bindings[8];
        this.llRootDialog = (android.widget.RelativeLayout) bindings[1];
        this.spinner = (android.widget.Spinner) bindings[14];
        this.textSeekBar = (android.widget.SeekBar) bindings[13];
        this.textView = (android.widget.TextView) bindings[12];
        this.toolbar = (com.adobe.creativesdk.aviary.widget.AdobeImageToolBar) bindings[4];
        this.tvCancel = (com.adobe.android.ui.view.AdobeButton) bindings[10];
        this.viewFooter = (android.support.design.widget.AppBarLayout) bindings[3];
        // Registers this binding on the root view, then marks it dirty so a first executeBindings
        // is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Locked so the write cannot race executeBindings' read-and-reset; requestRebind asks the
     * library to run executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any non-zero flag means executeBindings has not yet consumed the latest invalidation.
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
     * No binding variables exist in activity_text, so every call returns false and leaves the
     * binding unchanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Always false: no observable objects are attached whose changes could dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags for zero under the lock. With no bound expressions, nothing is written to
     * the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses DataBindingUtil's default component for the four-argument form.
     */
    @NonNull
    public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_text, attaching to root only if attachToRoot is true, and
     * the result is cast to this class.
     */
    @Nullable
    public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent component) {
        return (ActivityTextBinding)DataBindingUtil.<ActivityTextBinding>inflate(inflater, R.layout.activity_text, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then relies on bind to verify the tag.
     */
    @NonNull
    public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_text, null, false), component);
    }
    @NonNull
    public static ActivityTextBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root whose plain tag equals the exact string below. A view from another
     * layout, or a root already bound here (tag cleared to null), causes a RuntimeException that
     * includes the tag found.
     */
    @NonNull
    public static ActivityTextBinding bind(@NonNull android.view.View view, @NonNull DataBindingComponent component) {
        Object tag = view.getTag();
        if (!"layout/activity_text_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityTextBinding(component, view);
    }
}
