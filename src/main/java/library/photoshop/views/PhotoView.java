package library.photoshop.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import premium.photo.studio.R;

/**
 * One layer of WorkspacePhotoView (a photo, a sticker or a text), drawn through a matrix. The view
 * fills the workspace, so touches that miss its picture return false and reach the layers below.
 * In edit mode it shows a frame with delete (top left), top (top right) and turn/size (bottom
 * right) handles.
 */
public class PhotoView extends View {

    public enum PhotoViewType {PHOTO, STICKER, TEXT}

    public interface OperationListener {
        void onDeleteClick();

        void onEditClick(PhotoView photoView);

        void onTopClick(PhotoView photoView);
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ROTATE = 2;

    public Bitmap photoBitmap;
    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap deleteIcon;
    private final Bitmap topIcon;
    private final Bitmap rotateIcon;

    private PhotoViewType photoViewType;
    private OperationListener operationListener;
    private WorkspacePhotoView.LayerChangeListener layerChangeListener;
    private boolean inEdit;
    private boolean deleted;
    private boolean fitted;
    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;

    public PhotoView(Context context) {
        super(context);
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.photo_view_delete);
        topIcon = BitmapFactory.decodeResource(getResources(), R.drawable.photo_view_top);
        rotateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.photo_view_rotate);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        framePaint.setColor(getResources().getColor(R.color.colorEditorFocus));
    }

    public void setImageBitmap(Bitmap bitmap) {
        photoBitmap = bitmap;
        fitted = false;
        fitPicture();
        invalidate();
    }

    public Bitmap getBitmap() {
        return photoBitmap;
    }

    /**
     * A cut-out is a new picture of its own size, so it is fitted again.
     */
    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    /**
     * The edited picture keeps the layer's centre, scale and angle, even if its size changed.
     */
    public void updateBitmap(Bitmap bitmap) {
        // The shift reads the old size, so it must run before photoBitmap is replaced. It moves by
        // half the size difference in bitmap pixels, so the new centre lands where the old one
        // was: 200x100 replaced by 100x100 gives (50, 0).
        matrix.preTranslate((photoBitmap.getWidth() - bitmap.getWidth()) / 2f, (photoBitmap.getHeight() - bitmap.getHeight()) / 2f);
        photoBitmap = bitmap;
        invalidate();
    }

    /**
     * Scales along the picture's own axes; the pivot is in bitmap pixels.
     */
    public void setScale(float sx, float sy, float px, float py) {
        matrix.preScale(sx, sy, px, py);
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setPhotoViewType(PhotoViewType photoViewType) {
        this.photoViewType = photoViewType;
    }

    public PhotoViewType getPhotoViewType() {
        return photoViewType;
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setLayerChangeListener(WorkspacePhotoView.LayerChangeListener layerChangeListener) {
        this.layerChangeListener = layerChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is known only after layout; later size changes keep the user's placement.
        if (!fitted) fitPicture();
    }

    /**
     * Centres the picture; one larger than the view, less room for the corner handles, is scaled
     * down to fit, a smaller one keeps its own size.
     */
    private void fitPicture() {
        // Before layout the width is 0; fitted stays false, so onSizeChanged fits the picture
        // later.
        if (photoBitmap == null || getWidth() == 0 || getHeight() == 0) return;
        // Half a handle sticks out past each edge, so one handle width is kept free in total.
        float margin = deleteIcon.getWidth();
        // For example, a 1080-wide view with an 80-pixel icon and a 2000-wide picture gives min(1,
        // 1000 / 2000) = 0.5.
        float scale = Math.min(1f, Math.min((getWidth() - margin) / photoBitmap.getWidth(), (getHeight() - margin) / photoBitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - photoBitmap.getWidth() * scale) / 2f, (getHeight() - photoBitmap.getHeight() * scale) / 2f);
        fitted = true;
    }

    /**
     * The picture's corners in view coordinates: top left, top right, bottom right, bottom left.
     */
    private float[] corners() {
        // Handles depend on this order: delete is at 0,1, top at 2,3, and turn/size at 4,5.
        float[] pts = {0, 0, photoBitmap.getWidth(), 0, photoBitmap.getWidth(), photoBitmap.getHeight(), 0, photoBitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (photoBitmap == null) return;
        canvas.drawBitmap(photoBitmap, matrix, bitmapPaint);
        if (inEdit) {
            float[] c = corners();
            Path frame = new Path();
            frame.moveTo(c[0], c[1]);
            frame.lineTo(c[2], c[3]);
            frame.lineTo(c[4], c[5]);
            frame.lineTo(c[6], c[7]);
            frame.close();
            canvas.drawPath(frame, framePaint);
            canvas.drawBitmap(deleteIcon, c[0] - deleteIcon.getWidth() / 2f, c[1] - deleteIcon.getHeight() / 2f, null);
            canvas.drawBitmap(topIcon, c[2] - topIcon.getWidth() / 2f, c[3] - topIcon.getHeight() / 2f, null);
            canvas.drawBitmap(rotateIcon, c[4] - rotateIcon.getWidth() / 2f, c[5] - rotateIcon.getHeight() / 2f, null);
        }
    }

    private boolean isOnHandle(float hx, float hy, float x, float y) {
        // All three handles share this hit radius, half the delete icon's width.
        return Math.hypot(x - hx, y - hy) <= deleteIcon.getWidth() / 2f;
    }

    private boolean isOnPicture(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        // The range is half-open, so a point exactly on the right or bottom edge misses.
        return p[0] >= 0 && p[1] >= 0 && p[0] < photoBitmap.getWidth() && p[1] < photoBitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (photoBitmap == null || deleted) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A stale mode from a gesture that had no UP must not carry over.
                mode = MODE_NONE;
                float[] c = corners();
                // Handles are tested before the picture, so a handle over the picture wins. Delete
                // is tested first where handles overlap.
                if (inEdit && isOnHandle(c[0], c[1], x, y)) {
                    // This is set before the listener runs, so every later touch returns false at
                    // the top.
                    deleted = true;
                    operationListener.onDeleteClick();
                } else if (inEdit && isOnHandle(c[2], c[3], x, y)) {
                    operationListener.onTopClick(this);
                } else if (inEdit && isOnHandle(c[4], c[5], x, y)) {
                    mode = MODE_ROTATE;
                } else if (isOnPicture(x, y)) {
                    mode = MODE_DRAG;
                    operationListener.onEditClick(this);
                    if (layerChangeListener != null) layerChangeListener.onSelectedChanged(this);
                } else {
                    // Returning false on DOWN gives up the whole gesture, so it reaches the layers
                    // below.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    // A drag is applied after the matrix, in view pixels, so it follows the finger
                    // at any scale or angle.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_ROTATE) {
                    // The handle's distance from the centre sets the size, its angle the turn.
                    float[] centre = {photoBitmap.getWidth() / 2f, photoBitmap.getHeight() / 2f};
                    matrix.mapPoints(centre);
                    float before = (float) Math.hypot(lastX - centre[0], lastY - centre[1]);
                    float after = (float) Math.hypot(x - centre[0], y - centre[1]);
                    // A finger on the centre gives a distance of 0; skipping it avoids dividing by
                    // zero.
                    if (before > 0 && after > 0) {
                        // For example, going from 100 to 150 pixels from the centre scales by 1.5
                        // about that centre.
                        matrix.postScale(after / before, after / before, centre[0], centre[1]);
                        // Crossing the negative x axis makes this jump by about 2π. That is a full
                        // 360 degrees and looks the same.
                        double turn = Math.atan2(y - centre[1], x - centre[0]) - Math.atan2(lastY - centre[1], lastX - centre[0]);
                        matrix.postRotate((float) Math.toDegrees(turn), centre[0], centre[1]);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                break;
        }
        // This is also stored on DOWN, so the first MOVE measures from the touch point.
        lastX = x;
        lastY = y;
        return true;
    }
}
