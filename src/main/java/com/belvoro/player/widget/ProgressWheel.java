package com.belvoro.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.belvoro.player.utils.DisplayUtils;

/**
 * 加载中转圈：a white arc spinning round once a second, drawn while the view is shown.
 */
public class ProgressWheel extends View {

    /**
     * 0.36 degrees per millisecond, so one full turn per second.
     */
    private static final float DEGREES_PER_MS = 360f / 1000f;
    private static final float ARC_SWEEP = 90f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final int defaultSize;
    /**
     * -1 means no frame has been drawn since the last visibility change. The next frame then draws
     * without advancing the arc.
     */
    private long lastDrawTime = -1;
    private float angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        defaultSize = DisplayUtils.dpToPx(context, 40);
        int barWidth = DisplayUtils.dpToPx(context, 3);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(barWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(0x44FFFFFF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        // Always square, using the smaller side. For example, 120x80 becomes 80x80.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Inset by half the stroke so the stroke is not clipped at the edges. Only the left
        // padding is read, and it is used on all four sides.
        float inset = arcPaint.getStrokeWidth() / 2 + getPaddingLeft();
        arcBounds.set(inset, inset, w - inset, h - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        if (lastDrawTime >= 0) {
            // A 16 ms frame gap moves the arc 5.76 degrees; the % keeps angle below 360.
            angle = (angle + (now - lastDrawTime) * DEGREES_PER_MS) % 360f;
        }
        lastDrawTime = now;
        canvas.drawArc(arcBounds, 0, 360, false, rimPaint);
        // The -90 shifts the start from three o'clock to twelve o'clock, so angle 0 starts the arc
        // at the top.
        canvas.drawArc(arcBounds, angle - 90, ARC_SWEEP, false, arcPaint);
        // Every draw asks for the next frame, so the wheel keeps redrawing as long as it is drawn.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The spin restarts from where it stopped instead of jumping ahead.
        lastDrawTime = -1;
    }
}
