package premium.photo.studio.views.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a photo fitted to the view and lets the finger trace a free-hand outline over it. The
 * outline is kept in bitmap pixels, so the cut is taken from the full-size photo.
 */
public class HandCropView extends View {

    // Static so PhotoCutActivity can check the traced outline without asking the view.
    public static List<Point> points = new ArrayList<>();

    private final Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HandCropView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        // Fills its parent; the fit in onSizeChanged uses whatever size that gives.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        outlinePaint.setColor(Color.RED);
        // A new photo starts without an outline.
        points.clear();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a 1000x1000 view and a 2000x1000 photo give a scale of 0.5 and a 250-pixel
        // top offset.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - bitmap.getWidth() * scale) / 2f, (h - bitmap.getHeight() * scale) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        Path outline = outline();
        // Points stay in bitmap pixels; they are mapped to the screen only for drawing.
        outline.transform(matrix);
        canvas.drawPath(outline, outlinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each new touch starts a new outline; the earlier trace is lost.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) points.clear();
        // Touches are mapped back to bitmap pixels and kept inside the photo.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        // The clamp includes the width and height, so the outline can run along the photo's right
        // and bottom edges.
        Point point = new Point(Math.round(Math.max(0, Math.min(bitmap.getWidth(), p[0]))),
                Math.round(Math.max(0, Math.min(bitmap.getHeight(), p[1]))));
        // A touch where the finger already was adds no point, so a tap in one place stays one point.
        if (points.isEmpty() || !point.equals(points.get(points.size() - 1))) points.add(point);
        invalidate();
        return true;
    }

    public void resetView() {
        points.clear();
        invalidate();
    }

    private Path outline() {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) path.moveTo(points.get(i).x, points.get(i).y);
            else path.lineTo(points.get(i).x, points.get(i).y);
        }
        return path;
    }

    /**
     * With crop, the traced area on a transparent bitmap bounded by the area, its edge blurred by
     * feather pixels; without crop, the whole photo.
     */
    public Bitmap getResultBitmap(boolean crop, int feather) {
        // Without crop, the same bitmap object is returned, not a copy.
        if (!crop) return bitmap;
        Path outline = outline();
        RectF bounds = new RectF();
        outline.computeBounds(bounds, true);
        Rect area = new Rect();
        bounds.roundOut(area);
        // An empty or one-point outline has zero bounds; the minimum of 1 keeps createBitmap from
        // throwing.
        Bitmap result = Bitmap.createBitmap(Math.max(1, area.width()), Math.max(1, area.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // This shifts the canvas so the area's top-left becomes the result's 0,0 and bitmap pixels
        // can be drawn directly.
        canvas.translate(-area.left, -area.top);
        // The filled outline is the mask; SRC_IN then keeps the photo only where the mask is.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The blur reaches past the outline, but the result stops at the area's bounds, so the
        // outer half of the feather is cut off.
        if (feather > 0) paint.setMaskFilter(new BlurMaskFilter(feather, BlurMaskFilter.Blur.NORMAL));
        canvas.drawPath(outline, paint);
        // The filter is cleared first, so the photo itself is not blurred.
        paint.setMaskFilter(null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
