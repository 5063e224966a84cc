// Replacement for the colour picker library (not served): a grid of density hues (columns) by
// density saturations (rows) at the lightness the slider sets; a touch picks a cell.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    // One drawing style here, the grid.
    public enum WHEEL_TYPE {
        /**
         * This stub has only FLOWER; the library's enum also has CIRCLE, so code that names CIRCLE
         * does not compile against it.
         */
        FLOWER
    }

    private final int density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Hue, saturation and value of the picked colour; value is the lightness.
    private final float[] hsv = new float[3];
    private int selectedColor;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context, int density, int initialColor) {
        super(context);
        this.density = Math.max(density, 2);
        selectedColor = initialColor;
        Color.colorToHSV(initialColor, hsv);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public float getLightness() {
        return hsv[2];
    }

    public void setLightness(float lightness) {
        hsv[2] = lightness;
        select();
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    private void select() {
        selectedColor = Color.HSVToColor(hsv);
        invalidate();
        if (listener != null) {
            listener.onColorSelected(selectedColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / (float) density;
        float cellH = getHeight() / (float) density;
        paint.setStyle(Paint.Style.FILL);
        for (int col = 0; col < density; col++) {
            for (int row = 0; row < density; row++) {
                paint.setColor(Color.HSVToColor(new float[]{360f * col / density, row / (density - 1f), hsv[2]}));
                canvas.drawRect(col * cellW, row * cellH, (col + 1) * cellW, (row + 1) * cellH, paint);
            }
        }
        // Outline the cell nearest to the picked colour, in a colour that shows on it.
        int col = Math.round(hsv[0] / 360f * density) % density;
        int row = Math.round(hsv[1] * (density - 1));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2f, cellW / 12));
        paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawRect(col * cellW, row * cellH, (col + 1) * cellW, (row + 1) * cellH, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int col = Math.min(density - 1, Math.max(0, (int) (event.getX() * density / getWidth())));
        int row = Math.min(density - 1, Math.max(0, (int) (event.getY() * density / getHeight())));
        hsv[0] = 360f * col / density;
        hsv[1] = row / (density - 1f);
        select();
        return true;
    }
}
