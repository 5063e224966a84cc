package premium.photo.studio.views.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import library.photoshop.views.WorkspacePhotoView;

/**
 * The served zoomable image view as the workspace's background layer. It keeps the unblurred
 * bitmap and the blur radius beside the image it shows, so a blur is always redone from the
 * original, and the image editor gets the original too.
 */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {
    /**
     * Only when true does a touch-down report to workspacePhotoView; otherwise touches go straight
     * to the superclass.
     */
    private boolean background;
    private WorkspacePhotoView workspacePhotoView;
    private Bitmap savedBitmap;
    private int blurRadius;

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public boolean isBackground() {
        return background;
    }

    public void setWorkspacePhotoView(WorkspacePhotoView workspacePhotoView) {
        this.workspacePhotoView = workspacePhotoView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A pan or zoom of the background selects it too, not only a tap (the click listener).
        if (background && workspacePhotoView != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Runs on ACTION_DOWN only, so once per gesture, before the superclass sees the event.
            // The event is never consumed here, so pan and zoom still work.
            workspacePhotoView.onHandlingBackground();
        }
        return super.onTouchEvent(event);
    }

    public Bitmap getSavedBitmap() {
        return savedBitmap;
    }

    /**
     * Keeps the bitmap without showing it (callers show it with setImage); a new bitmap is unblurred.
     */
    public void setSavedBitmap(Bitmap savedBitmap) {
        setSavedBitmap(savedBitmap, 0);
    }

    public void setSavedBitmap(Bitmap savedBitmap, int blurRadius) {
        // Bitmap and radius are replaced together, so a radius never outlives the bitmap it was
        // set for.
        this.savedBitmap = savedBitmap;
        this.blurRadius = blurRadius;
    }

    public int getBlurRadius() {
        return blurRadius;
    }
}
