/*
 * Stand-in for the colour picker library's view, which no registry here serves: a small working
 * replacement with only what ColorPickerDialog calls. The top part shows the range of hues, the
 * bottom strip the current colour; a touch on the range picks the colour under the finger.
 */
package com.rarepebble.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint rangePaint = new Paint();
    private final Paint colorPaint = new Paint();
    private int color = Color.RED;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    private float rangeBottom() {
        return getHeight() * 3 / 4f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        rangePaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), rangeBottom(), rangePaint);
        colorPaint.setColor(color);
        canvas.drawRect(0, rangeBottom(), getWidth(), getHeight(), colorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getY() < rangeBottom()) {
            float fraction = Math.max(0, Math.min(1, event.getX() / getWidth()));
            // Only hue is picked, at full saturation and value, unlike the library's view; the
            // right edge gives 360, which wraps to 0.
            setColor(Color.HSVToColor(new float[]{fraction * 360 % 360, 1, 1}));
        }
        return true;
    }
}
