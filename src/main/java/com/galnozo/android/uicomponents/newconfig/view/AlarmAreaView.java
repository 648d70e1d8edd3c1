/*
 * Lets the user edit a polygonal alarm area drawn over a view whose height is 0.625 of its width.
 * DrawAreaShape keeps the vertices in view pixels and paints them. setVertex and getVertex convert
 * between those pixels and a 0–1000 grid on each axis, using the size stored by onSizeChanged, so
 * both need a laid-out view. Touch events reach a GestureDetector through the touch listener: a
 * press picks the vertex under the finger, and a drag moves it inside the view bounds. A selected
 * line index can be stepped through and is highlighted when drawSelectLine is on.
 */
package com.galnozo.android.uicomponents.newconfig.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class AlarmAreaView extends View {
    // 顶点坐标按 0~1000 归一化
    public final float rangeX = 1000;
    public final float rangeY = 1000;

    /**
     * Read only by drawShape; setDrawSelectLine does not invalidate, so a change shows at the next
     * redraw.
     */
    public boolean drawSelectLine = false;
    public int selectIndex = 0;
    public DrawAreaShape shape;
    public float touchOffsetX = 0;
    public float touchOffsetY = 0;
    /**
     * Pixel size from onSizeChanged; both stay 0 until the first layout, which makes setVertex
     * place every point at the origin.
     */
    public float viewWidth, viewHeight;

    /**
     * Vertex hit by the current gesture, or null when the press landed on none; touchActive
     * mirrors that.
     */
    public PointF touchPoint;
    public boolean touchActive = false;

    public AlarmAreaView(Context context) {
        super(context);
        initShape(context);
    }

    public AlarmAreaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initShape(context);
    }

    public AlarmAreaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShape(context);
    }

    /**
     * 恢复成默认状态
     */
    public void resetToDefault() {
        if (shape != null) {
            // Defaults are built from the current pixel size, so calling this before layout passes
            // 0 by 0.
            shape.setDefaultVertex(getWidth(), getHeight());
            invalidate();
        }
    }

    public final void drawShape(Canvas canvas) {
        // Area first, then vertices, then the select line, so each later layer paints over the
        // earlier ones.
        if (shape != null && shape.vertices != null) {
            shape.drawArea(canvas);
            shape.drawDataVertices(canvas);
            if (drawSelectLine) {
                shape.drawSelectLine(canvas);
            }
        }
    }

    public final void initShape(Context context) {
        shape = new DrawAreaShape(context);
        initGestures(context);
    }

    public final void initGestures(Context context) {

        GestureDetector gd = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            public MotionEvent downEvent;

            @Override
            public boolean onDown(MotionEvent e) {
                downEvent = e;
                touchPoint = shape.getTouchedVertex(e);
                touchActive = touchPoint != null;
                // The false result does not end the gesture: onTouch ignores the detector's return
                // value and always returns true, so move events keep arriving.
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // If the press missed, each scroll event retries the hit test at the current
                // position, so sliding onto a vertex picks it up mid-drag.
                if (!touchActive || touchPoint == null) {
                    touchPoint = shape.getTouchedVertex(e2);
                    touchActive = touchPoint != null;
                } else {
                    // Positions outside the view are dropped, not clamped, so the vertex stays
                    // where the last in-bounds move left it.
                    if (e2.getX() >= 0 && e2.getX() <= getWidth() &&
                            e2.getY() >= 0 && e2.getY() <= getHeight()) {
                        touchPoint.x = e2.getX();
                        touchPoint.y = e2.getY();
                        invalidate();
                    }
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                return super.onSingleTapUp(e);
            }
        });

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gd.onTouchEvent(event);
                return true;
            }
        });
    }

    public boolean isDrawSelectLine() {
        return drawSelectLine;
    }

    /**
     * 选择下一条区域线
     */
    public void selectNext() {
        if (shape != null) {
            // Wraps around: with 4 vertices the index goes 0, 1, 2, 3 and back to 0.
            if (selectIndex == shape.vertices.size() - 1) {
                //循环
                selectIndex = 0;
            } else {
                selectIndex += 1;
            }

            shape.setSelectIndex(selectIndex);
            invalidate();
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * 获得顶点集合
     */
    public int[][] getVertex() {
        if (shape != null && shape.vertices != null) {
            int[][] vs = new int[shape.vertices.size()][2];
            // Scales pixels to the 0–1000 grid and truncates: on an 800-pixel-wide view, x = 400
            // gives 400 × 1.25 = 500.
            float rateX = 1000 / viewWidth;
            float rateY = 1000 / viewHeight;
            for (int n = 0; n < shape.vertices.size(); n++) {
                vs[n] = new int[2];
                vs[n][0] = (int) (shape.vertices.get(n).x * rateX);
                vs[n][1] = (int) (shape.vertices.get(n).y * rateY);
            }
            return vs;
        }
        return null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawShape(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (width > 0) {
            // Height follows width at 0.625, e.g. 800 wide gives 500 high; a width of 0 keeps the
            // height from the spec.
            height = (int) (0.625F * width);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    public void setDrawSelectLine(boolean drawSelectLine) {
        this.drawSelectLine = drawSelectLine;
    }

    public void setSelectIndex(int pos) {
        if (shape != null) {
            selectIndex = pos;
            shape.setSelectIndex(pos);
            invalidate();
        }
    }


    /**
     * 设置顶点集合
     */
    public void setVertex(int[][] vertex) {
        // Each inner array is read as [x, y] on the 0–1000 grid; on an 800 by 500 view, [500, 400]
        // becomes pixel (400, 200).
        if (shape != null && vertex != null) {
            List<PointF> vertices = new ArrayList<>();

            float rateX = viewWidth / rangeX;
            float rateY = viewHeight / rangeY;

            for (int n = 0; n < vertex.length; n++) {
                vertices.add(new PointF(vertex[n][0] * rateX, vertex[n][1] * rateY));
            }

            shape.setVertex(vertices);

            invalidate();
        }
    }
}
