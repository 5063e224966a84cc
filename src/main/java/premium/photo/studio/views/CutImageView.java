/*
 * Shows the cut image and moves, sizes and turns it with touch gestures. Each event is reduced to
 * the fingers' centre plus, with two or more fingers, their span and angle; a move with the same
 * finger count as the last event turns the change into steps on gestureMatrix, which onDraw
 * applies before the image view draws. The current drawable can be copied out with getCloneBitmap.
 */
package premium.photo.studio.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Shows the cut result: one finger moves it, two fingers size it, and rotateTouchCount fingers
 * also turn it. The gesture is drawn on top of the image view's own fit.
 */
public class CutImageView extends AppCompatImageView {

    /**
     * Never reset here, so gestures add up for the view's lifetime.
     */
    private final Matrix gestureMatrix = new Matrix();
    /**
     * With the default 2, a pinch also turns the image; set to 3, two fingers only move and size
     * it.
     */
    private int rotateTouchCount = 2;
    private int lastCount;
    private float lastX;
    private float lastY;
    private float lastSpan;
    private float lastAngle;

    public CutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotateTouchCount(int rotateTouchCount) {
        this.rotateTouchCount = rotateTouchCount;
    }

    public Bitmap getCloneBitmap() {
        // The drawable must be a BitmapDrawable, or the cast throws.
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        // Copies as a mutable bitmap, so edits to it leave the shown picture alone.
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the gesture matrix off whatever is drawn after the image.
        canvas.save();
        canvas.concat(gestureMatrix);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = event.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < count; i++) {
            // The centre is the mean of all pointers, e.g. (100, 200) and (300, 400) give (200,
            // 300).
            x += event.getX(i) / count;
            y += event.getY(i) / count;
        }
        float span = 0;
        float angle = 0;
        if (count >= 2) {
            // Span and angle use only the first two pointers, even with more fingers down.
            span = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
            angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        }
        // A change in finger count moves the centre, so that event only records new values and
        // applies no step.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == lastCount) {
            gestureMatrix.postTranslate(x - lastX, y - lastY);
            // Sizing is about the fingers' centre; a span going from 100 to 150 scales by 1.5.
            if (count >= 2 && lastSpan > 0) gestureMatrix.postScale(span / lastSpan, span / lastSpan, x, y);
            // Turning takes both at least two fingers and at least rotateTouchCount of them.
            if (count >= 2 && count >= rotateTouchCount) gestureMatrix.postRotate(angle - lastAngle, x, y);
            invalidate();
        }
        // A lifting finger is still counted in its own event, so the next move starts afresh.
        lastCount = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? -1 : count;
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastAngle = angle;
        // Always consuming the event keeps the move events coming to this view.
        return true;
    }
}
