/*
 * Overlay view that draws the rectangles of a CustomFrameShape as stroked outlines and clears each
 * one after its duration. setCustomFrameShapes stores the batch and invalidates. onDraw then calls
 * drawShapes, which scales each rectangle to the size recorded by onSizeChanged and posts a
 * delayed removeShape for it. removeShape nulls the matching slot in the shared array and redraws,
 * so later passes skip that shape.
 */
package com.LanroNor.LiveView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CustomFrameView extends View {

    public final float designWidth = 1000;
    public final float designHeight = 1000;
    public CustomFrameShape frameShapes;
    public Paint paint;
    public RectF shapeRect;
    public float viewWidth, viewHeight;
    public int frameColor = 0xFF0000;
    public float unitPx;
    public float strokeWidth;

    public static int dpToPx(final Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values, e.g. density 2.75
        // and 1 dp give 3.25, stored as 3.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public void clearShapes() {
        frameShapes = null;
        invalidate();
    }

    public CustomFrameView(Context context) {
        super(context);
        initView(context);
    }

    public void setCustomFrameShapes(CustomFrameShape frameShapes) {
        // The batch is kept by reference, so removeShape later nulls entries in the caller's array
        // too.
        this.frameShapes = frameShapes;
        invalidate();
    }

    public CustomFrameShape getCustomFrameShapes() {
        return frameShapes;
    }

    public CustomFrameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // One dp rounded to whole pixels, so outlines keep the same physical thickness across
        // screen densities.
        unitPx = dpToPx(context, 1);
        strokeWidth = dpToPx(context, 1);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        shapeRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(0, 0);
        drawShapes(frameShapes, canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the first layout these are zero, so every rectangle collapses to the origin.
        viewWidth = w;
        viewHeight = h;
        invalidate();
    }

    public final void drawForeground(Canvas canvas) {
    }

    // Shape coordinates are given on a 1000x1000 grid and scaled to the view size
    public final void drawShapes(CustomFrameShape frameShapes0, Canvas canvas) {
        if (frameShapes0 != null && frameShapes0.results != null) {
            for (CustomFrameShape.Shape shape : frameShapes0.results) {
                if (shape != null) {
                    // Color.parseColor accepts six or eight hex digits after the # and throws
                    // IllegalArgumentException otherwise, including for a null color, which
                    // becomes "#null".
                    int parseColor = Color.parseColor("#" + shape.color);
                    paint.setColor(parseColor);
                    // Scales each coordinate by the view size over 1000. E.g. points 250,500 with
                    // width 100 and height 200 in an 800 by 600 view give left 200, top 300, right
                    // 280 and bottom 420. points needs at least two entries.
                    shapeRect.set(shape.points[0] * viewWidth / designWidth,
                            shape.points[1] * viewHeight / designHeight,
                            (shape.points[0] + shape.width) * viewWidth / designWidth,
                            (shape.points[1] + shape.height) * viewHeight / designHeight);
                    canvas.drawRect(shapeRect, paint);

                    // Runs on every draw pass, so a shape that stays visible collects several
                    // pending callbacks. The first one removes it, about duration seconds after it
                    // was first drawn.
                    scheduleRemoval(shape);
                }
            }
        }
    }

    public final void scheduleRemoval(final CustomFrameShape.Shape shape) {
        // A duration of zero posts with no delay, so the shape is cleared right after the frame
        // that drew it.
        postDelayed(() -> {
            removeShape(shape);
        }, shape.duration * 1000L);
    }

    public final void removeShape(CustomFrameShape.Shape c) {
        if (this.frameShapes == null || this.frameShapes.results == null)
            return;
        for (int i = 0; i < frameShapes.results.length; i++) {
            CustomFrameShape.Shape s = frameShapes.results[i];
            // Shape does not override equals, so this matches only the same object; callbacks from
            // an earlier batch never match shapes set later.
            if (s != null && s.equals(c)) {
                frameShapes.results[i] = null;
            }
        }
        invalidate();
    }
}
