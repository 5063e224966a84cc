/*
 * Runs the editor's tool panel: it binds the seek bars and tool buttons from the EditorActivity
 * layout and reacts to layer selection reported through onLayerChangeListenerCanvas. The selected
 * view is kept in editView, which decides which tool groups show and which view the transparency
 * and scale bars act on. The background tools and the photo editor button write a bitmap to a URI
 * on an AsyncTask and open the Adobe image editor for a result. The cut tool hands the current
 * layer's bitmap to PhotoCutActivity through a singleton. Construction needs the activity's views
 * and binding to exist already, since init looks them up and hideAllTools uses the ad view.
 */
package premium.photo.studio.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.adobe.creativesdk.aviary.internal.filters.ToolsFactory;
import com.commit451.nativestackblur.NativeStackBlur;

import custom.adobe.creativesdk.aviary.CustomAdobeImageIntent;

import library.photoshop.views.PhotoView;
import library.photoshop.views.WorkspacePhotoView;

import premium.photo.studio.R;
import premium.photo.studio.activities.EditorActivity;
import premium.photo.studio.activities.PhotoCutActivity;
import premium.photo.studio.utils.AndroidUtils;
import premium.photo.studio.utils.ConstantUtils;
import premium.photo.studio.utils.SingletonUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;
import premium.photo.studio.views.subscaleview.SubsamplingScaleImageView;

public class ToolsView {

    private EditorActivity activity;

    private View containerToolsView;

    private View viewToolsGeneral;
    private View viewToolsPhotoOnly;
    private View viewToolsBackgroundOnly;

    private View viewSubToolTransparent;
    private View viewSubToolScale;
    private View viewSubToolBlur;

    private SeekBar seekBarTransparent;
    private SeekBar seekBarScale;
    private SeekBar seekBarBlur;

    public View editView;
    /**
     * Null opens the editor without a quick-launch tool; the background click listener sets it
     * just before starting a task, and doInBackground reads it.
     */
    private ToolsFactory.Tools toolSelected = null;
    /**
     * Written by both editor tasks on their worker threads, so each new task overwrites the
     * previous URI.
     */
    public Uri temporaryUri;
    /**
     * False means the scale bar stretches horizontally; only onChangeScaleXY flips it.
     */
    boolean isScaleY;
    /**
     * Last progress seen during a scale drag, used to tell which way the thumb moved.
     */
    int valueScale;

    public ToolsView(EditorActivity activity) {
        this.activity = activity;

        init();

        // The panel starts hidden, with the ad showing, until a layer is selected.
        hideAllTools();
    }

    private void init() {
        containerToolsView = activity.findViewById(R.id.containerToolsView);
        viewToolsGeneral = activity.findViewById(R.id.viewToolsGeneral);
        viewToolsPhotoOnly = activity.findViewById(R.id.viewToolsPhotoOnly);
        viewToolsBackgroundOnly = activity.findViewById(R.id.viewToolsBackgroundOnly);

        viewSubToolTransparent = activity.findViewById(R.id.viewSubToolTransparent);
        viewSubToolScale = activity.findViewById(R.id.viewSubToolScale);
        viewSubToolBlur = activity.findViewById(R.id.viewSubToolBlur);

        seekBarTransparent = (SeekBar) activity.findViewById(R.id.seekBarTransparent);
        seekBarTransparent.setOnSeekBarChangeListener(onTransparentSeekBarChangeListener);
        seekBarScale = (SeekBar) activity.findViewById(R.id.seekBarScale);
        // Puts the scale bar at its resting centre, which its listener treats as no change.
        seekBarScale.setProgress(50);
        seekBarScale.setOnSeekBarChangeListener(onScaleSeekBarChangeListener);
        seekBarBlur = (SeekBar) activity.findViewById(R.id.seekBarBlur);
        seekBarBlur.setOnSeekBarChangeListener(onBlurSeekBarChangeListener);

        activity.findViewById(R.id.toolDrop).setOnClickListener(onToolGeneralClickListener);
        activity.findViewById(R.id.toolRise).setOnClickListener(onToolGeneralClickListener);
        activity.findViewById(R.id.toolTransparent).setOnClickListener(onToolGeneralClickListener);
        activity.findViewById(R.id.toolScale).setOnClickListener(onToolGeneralClickListener);
        activity.findViewById(R.id.toolPEditor).setOnClickListener(onToolsPhotoOnlyClickListener);
        activity.findViewById(R.id.toolPCut).setOnClickListener(onToolsPhotoOnlyClickListener);
        activity.findViewById(R.id.toolBEditor).setOnClickListener(onToolsBackgroundOnlyClickListener);
        activity.findViewById(R.id.toolBCrop).setOnClickListener(onToolsBackgroundOnlyClickListener);
        activity.findViewById(R.id.toolBOrientation).setOnClickListener(onToolsBackgroundOnlyClickListener);
        activity.findViewById(R.id.toolBBlur).setOnClickListener(onToolsBackgroundOnlyClickListener);
        activity.findViewById(R.id.subToolScaleX).setOnClickListener(onToolGeneralClickListener);
        activity.findViewById(R.id.subToolScaleY).setOnClickListener(onToolGeneralClickListener);
        activity.findViewById(R.id.subToolScale).setOnClickListener(onToolGeneralClickListener);
        activity.findViewById(R.id.viewHideSubToolTransparent).setOnClickListener(onToolGeneralClickListener);
        activity.findViewById(R.id.viewHideSubToolScale).setOnClickListener(onToolGeneralClickListener);
        activity.findViewById(R.id.viewHideSubToolBlur).setOnClickListener(onToolGeneralClickListener);
    }

    private void hideAllTools() {
        containerToolsView.setVisibility(View.GONE);
        // Hiding the panel brings the ad view back.
        activity.binding.adView.setVisibility(View.VISIBLE);
    }

    private void hideAllSubTools() {
        viewSubToolTransparent.setVisibility(View.GONE);
        viewSubToolScale.setVisibility(View.GONE);
        viewSubToolBlur.setVisibility(View.GONE);
    }

    /**
     * Hides the parent of the given view, so passing a close control removes the whole container
     * around it.
     */
    private void hideSubTools(View subTools) {
        ((ViewGroup) subTools.getParent()).setVisibility(View.GONE);
    }

    private void showSubTools(View subTools) {
        subTools.setVisibility(View.VISIBLE);
    }

    /**
     * Flips the axis and marks the active label with the focus colour, leaving the other white.
     */
    private void onChangeScaleXY(){
        isScaleY = !isScaleY;
        TextView tvScaleX = (TextView) activity.findViewById(R.id.subToolScaleX);
        TextView tvScaleY = (TextView) activity.findViewById(R.id.subToolScaleY);
        if(isScaleY){
            tvScaleX.setTextColor(Color.WHITE);
            tvScaleY.setTextColor(activity.getResources().getColor(R.color.colorEditorFocus));
        }else{
            tvScaleY.setTextColor(Color.WHITE);
            tvScaleX.setTextColor(activity.getResources().getColor(R.color.colorEditorFocus));
        }
    }

    private SeekBar.OnSeekBarChangeListener onTransparentSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (editView != null) {
                // A progress of 75 gives alpha 0.75.
                editView.setAlpha(progress / 100.0f);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    // The bar springs back to the middle; each step grows or shrinks by the direction of movement.
    private SeekBar.OnSeekBarChangeListener onScaleSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Skipping 50 keeps the spring-back from onStopTrackingTouch from scaling the view.
            if (progress != 50) {
                try {
                    // One fixed step per change, whatever its size: from 50 to 53 enlarges by 2
                    // percent, then back to 52 shrinks by 2 percent.
                    float scaleValue = (progress > valueScale) ? 1.02f : 0.98f;
                    valueScale = progress;
                    if (editView != null) {
                        if (editView instanceof PhotoView) {
                            PhotoView v = (PhotoView) editView;
                            int w = v.photoBitmap.getWidth();
                            int h = v.photoBitmap.getHeight();
                            if (!isScaleY) {
                                // Scales around the bitmap's centre, using integer halves of its
                                // size.
                                v.setScale(scaleValue, 1, w / 2, h / 2);
                            } else {
                                v.setScale(1, scaleValue, w / 2, h / 2);
                            }
                        }
                    }
                } catch (final Exception e) {
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Each drag measures movement from the centre.
            valueScale = 50;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Snaps back to the centre; the resulting callback with 50 is ignored above.
            seekBar.setProgress(50);
        }
    };

    private SeekBar.OnSeekBarChangeListener onBlurSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            try {
                // Each change blurs from the saved bitmap, so radii do not stack: moving from 10
                // to 5 gives a blur of radius 5, not a second pass.
                final Bitmap savedBitmap = activity.workspacePhotoView.getImageBackground().getSavedBitmap();
                // The blur is given a mutable copy, never the saved bitmap object itself.
                final Bitmap unblurredCopy = savedBitmap.copy(savedBitmap.getConfig(), true);

                int radius = progress;
                Bitmap blurredBitmap = NativeStackBlur.process(unblurredCopy, radius);
                activity.workspacePhotoView.getImageBackground().setImage(ImageSource.bitmap(blurredBitmap));
                // Stores the copy and radius as the new saved state, which the blur tool button
                // reads back to position this bar.
                activity.workspacePhotoView.getImageBackground().setSavedBitmap(unblurredCopy, radius);
            } catch (final Exception e) {
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    public WorkspacePhotoView.LayerChangeListener onLayerChangeListenerCanvas = new WorkspacePhotoView.LayerChangeListener() {
        @Override
        public void onSelectedChanged(View view) {
            // Selecting the view already selected changes nothing, so open sub-tools stay visible.
            if (editView != view) {
                hideAllSubTools();
                hideAllTools();

                // Assigned before the transparency bar is synced below, so that sync writes the
                // same alpha back to this view.
                editView = view;
                if (editView != null) {
                    if (editView instanceof PhotoView) {
                        // A deleted photo layer leaves the panel hidden.
                        if (!((PhotoView)editView).isDeleted()) {
                            containerToolsView.setVisibility(View.VISIBLE);
                            // Matches the bar to the layer's alpha, e.g. 0.4 shows as 40.
                            seekBarTransparent.setProgress((int) (view.getAlpha() * 100.0f));

                            viewToolsGeneral.setVisibility(View.VISIBLE);
                            viewToolsPhotoOnly.setVisibility(View.GONE);
                            viewToolsBackgroundOnly.setVisibility(View.GONE);

                            PhotoView current = (PhotoView) editView;
                            // Only the PHOTO type adds the photo-only tools; other types get the
                            // general tools alone.
                            switch (current.getPhotoViewType()) {
                                case PHOTO:
                                    viewToolsPhotoOnly.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    } else if (editView instanceof SubsamplingScaleImageView && ((SubsamplingScaleImageView) editView).isBackground()) {
                        // The background gets only its own tools; a subsampling view that is not
                        // the background leaves the panel hidden.
                        containerToolsView.setVisibility(View.VISIBLE);

                        viewToolsGeneral.setVisibility(View.GONE);
                        viewToolsPhotoOnly.setVisibility(View.GONE);
                        viewToolsBackgroundOnly.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };


    private View.OnClickListener onToolGeneralClickListener = v -> {
        switch (v.getId()) {
            case R.id.subToolScaleY:
            case R.id.subToolScaleX:
                // A label selects its own axis, so tapping the one in use changes nothing.
                if (isScaleY == (v.getId() == R.id.subToolScaleY)) {
                    break;
                }
            // A label for the other axis falls through to here; the plain toggle flips the axis
            // whatever it is.
            case R.id.subToolScale:
                onChangeScaleXY();
                break;
            case R.id.toolDrop:
                // Layer order changes only for photo layers; the background ignores drop and rise.
                if (editView != null && editView instanceof PhotoView) {
                    activity.workspacePhotoView.dropView((PhotoView) editView);
                }
                break;
            case R.id.toolRise:
                if (editView != null && editView instanceof PhotoView) {
                    activity.workspacePhotoView.riseView((PhotoView) editView);
                }
                break;
            case R.id.toolTransparent:
                // Sub-tools stay open until a close control is tapped or the selection changes.
                showSubTools(viewSubToolTransparent);
                break;
            case R.id.toolScale:
                showSubTools(viewSubToolScale);
                break;
            case R.id.viewHideSubToolTransparent:
            case R.id.viewHideSubToolScale:
            case R.id.viewHideSubToolBlur:
                // Passes the close control itself; hideSubTools then hides its container.
                hideSubTools(v);
                break;
        }
    };

    private View.OnClickListener onToolsPhotoOnlyClickListener = v -> {
        switch (v.getId()) {
            case R.id.toolPEditor:
                // A new task is needed for each tap, since an AsyncTask runs once.
                new EditorPhotoBitmapAsyncTask().execute();
                break;
            case R.id.toolPCut:
                Intent intentPhotoCut = new Intent(activity, PhotoCutActivity.class);
                // The bitmap is handed to PhotoCutActivity through the singleton rather than the
                // intent; flagWaiting 2 is set alongside it.
                SingletonUtils.getInstance().selectedBitmap = activity.workspacePhotoView.getCurrentLayer().getBitmap();
                SingletonUtils.getInstance().flagWaiting = ConstantUtils.FlagWaiting.FLAG_EDIT_CROPPED;
                activity.startActivity(intentPhotoCut);
                break;
        }
    };

    private View.OnClickListener onToolsBackgroundOnlyClickListener = v -> {
        switch (v.getId()) {
            case R.id.toolBEditor:
                // Clears any quick-launch tool left over from an earlier crop or orientation tap.
                toolSelected = null;
                new EditorBackgroundBitmapAsyncTask().execute();
                break;
            case R.id.toolBCrop:
                toolSelected = ToolsFactory.Tools.CROP;
                new EditorBackgroundBitmapAsyncTask().execute();
                break;
            case R.id.toolBOrientation:
                toolSelected = ToolsFactory.Tools.ORIENTATION;
                new EditorBackgroundBitmapAsyncTask().execute();
                break;
            case R.id.toolBBlur:
                // Moves the bar to the radius stored with the saved bitmap; if that differs from
                // the current value, the listener blurs again from the saved bitmap.
                seekBarBlur.setProgress(activity.workspacePhotoView.getImageBackground().getBlurRadius());
                showSubTools(viewSubToolBlur);
                break;
        }
    };

    /**
     * Sends the background's saved bitmap to the Adobe editor: it reads the bitmap and shows the
     * loading view on the UI thread, then writes the URI and starts the editor with
     * LOAD_BACKGROUND_EDITOR from the worker thread.
     */
    class EditorBackgroundBitmapAsyncTask extends AsyncTask<Void, Void, Void> {
        private Bitmap bitmap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Read here, on the UI thread, before the background work starts.
            bitmap = activity.workspacePhotoView.getImageBackground().getSavedBitmap();
            activity.binding.viewLoading2.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Hides the loading view once the editor has been launched or has failed.
            activity.binding.viewLoading2.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                temporaryUri = AndroidUtils.getImageUri(activity, this.bitmap);
                final CustomAdobeImageIntent.Builder builder = new CustomAdobeImageIntent.Builder(activity)
                        .setData(temporaryUri)
                        .disableUserLogin();
                if (toolSelected != null) {
                    // Opens the editor straight into the chosen tool instead of its main screen.
                    builder.quickLaunchTool(toolSelected, null);
                }
                final Intent imageEditorIntent = builder.build();
                activity.startActivityForResult(imageEditorIntent, ConstantUtils.ActivityResult.LOAD_BACKGROUND_EDITOR);
            } catch (Exception e) {
                // doInBackground runs off the UI thread, so the toast is posted back to it.
                activity.runOnUiThread(() -> Toast.makeText(activity, "Oop! Error has occurred in processing bitmap...", Toast.LENGTH_SHORT).show());
            }
            return null;
        }
    }

    /**
     * Same flow as the background task, but it takes the current layer's bitmap, has no
     * quick-launch tool and returns with LOAD_PHOTO_EDITOR.
     */
    class EditorPhotoBitmapAsyncTask extends AsyncTask<Void, Void, Void> {
        private Bitmap bitmap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Captured on the UI thread so the worker sees the layer selected at the time of the
            // tap.
            bitmap = activity.workspacePhotoView.getCurrentLayer().getBitmap();
            activity.binding.viewLoading2.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            activity.binding.viewLoading2.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                temporaryUri = AndroidUtils.getImageUri(activity, this.bitmap);
                final Intent imageEditorIntent = new CustomAdobeImageIntent.Builder(activity)
                        .setData(temporaryUri)
                        .disableUserLogin()
                        .build();
                activity.startActivityForResult(imageEditorIntent, ConstantUtils.ActivityResult.LOAD_PHOTO_EDITOR);
            } catch (Exception e) {
                activity.runOnUiThread(() -> Toast.makeText(activity, "Oop! Error has occurred in processing bitmap...", Toast.LENGTH_SHORT).show());
            }
            return null;
        }
    }
}
