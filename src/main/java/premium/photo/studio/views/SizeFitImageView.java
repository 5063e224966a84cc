/*
 * Resizes its own height to keep the shown bitmap's aspect ratio whenever a bitmap or drawable is
 * set, based on the laid-out width or, before layout, on the width stored in widthSize.
 */
package premium.photo.studio.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SizeFitImageView extends AppCompatImageView {

    public String tagUrl;
    /**
     * Width used for the height calculation while getWidth() is still 0 or 1, such as before the
     * first layout pass; callers must set it before the image arrives.
     */
    public float widthSize;

    public SizeFitImageView(Context context) {
        super(context);
    }

    public SizeFitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeFitImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (bm != null) {
            if (getWidth() > 1) {
                // Multiplies before dividing so integer rounding happens once: a 600 px wide view
                // showing a 1200x800 bitmap gets 600 * 800 / 1200 = 400 px.
                getLayoutParams().height = getWidth() * bm.getHeight() / bm.getWidth();
            } else {
                getLayoutParams().height = (int) (widthSize * bm.getHeight() / bm.getWidth());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        super.setImageDrawable(drawable);
        try {
            // Only BitmapDrawable carries a bitmap here; any other drawable, or null, throws on
            // the cast, and the catch below leaves the height as it was.
            final Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
            if (bm != null) {
                if (getWidth() > 1) {
                    getLayoutParams().height = getWidth() * bm.getHeight() / bm.getWidth();
                } else {
                    getLayoutParams().height = (int) (widthSize * bm.getHeight() / bm.getWidth());
                }
            }
        } catch (final Exception e) {
        }
    }
}
