/*
 * Edits a line, stored as DrawAreaShape vertices, together with a direction point drawn as an
 * arrow, over a view whose height is 0.5625 of its width. setVertex, getVertex, setDirection and
 * getDirection convert between view pixels and a 0–1000 grid using the size stored by
 * onSizeChanged, so they need a laid-out view. Dragging a vertex moves it inside the view and then
 * has the shape recompute the direction. toggleDown flips the shape's isDown flag and recomputes
 * in the same way, so the arrow follows the line.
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

public class AlarmLineView extends View {
    // 顶点坐标按 0~1000 归一化
    public final float rangeX = 1000;
    public final float rangeY = 1000;

    public boolean drawSelectLine = false;

    public DrawAreaShape shape;
    public float viewWidth, viewHeight;

    public PointF touchPoint;
    public boolean touchActive = false;

    public AlarmLineView(Context context) {
        super(context);
        initShape(context);
    }

    public AlarmLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initShape(context);
    }

    public AlarmLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShape(context);
    }

    /**
     * 恢复成默认状态
     */
    public void resetToDefault() {
        if (shape != null) {
            // Defaults come from the current pixel size; before layout that is 0 by 0.
            shape.setDefaultVertex(getWidth(), getHeight());
            invalidate();
        }
    }

    public final void drawShape(Canvas canvas) {
        if (shape != null && shape.vertices != null) {
            // Area, vertices and the optional select line come first, and the arrow is drawn last
            // so it sits on top.
            shape.drawArea(canvas);
            shape.drawDataVertices(canvas);
            if (drawSelectLine) {
                shape.drawSelectLine(canvas);
            }
            // The arrow is drawn only once a direction point exists, set by setDirection, a drag
            // or toggleDown.
            if (shape.getDirectionP() != null) {
                shape.drawArrow(canvas);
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
                // Returning false is harmless: onTouch ignores the detector's result and always
                // returns true.
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A press that missed every vertex leaves the drag inert; unlike AlarmAreaView,
                // there is no retry during the scroll.
                if (touchActive && touchPoint != null) {
                    if (e2.getX() >= 0 && e2.getX() <= getWidth() &&
                            e2.getY() >= 0 && e2.getY() <= getHeight()) {
                        // Writes into the PointF returned by getTouchedVertex; out-of-view
                        // positions are skipped, not clamped.
                        touchPoint.x = e2.getX();
                        touchPoint.y = e2.getY();
                        // Recomputes the direction point after each move so the arrow stays tied
                        // to the changed line.
                        PointF pf1 = shape.reCalculateD();
                        shape.setDirection(pf1);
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

        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gd.onTouchEvent(event);
                return true;
            }
        });
    }

    /**
     * 交换进出
     */
    public void toggleDown() {
        if (shape != null) {
            // isDown is flipped first so that reCalculateD sees the new value before its result is
            // stored.
            shape.setDown(!shape.isDown);
            PointF pf1 = shape.reCalculateD();
            shape.setDirection(pf1);
            invalidate();
        }
    }

    /**
     * 获得方向
     */
    public int[] getDirection() {
        if (shape != null && shape.getDirectionP() != null) {
            int[] v = new int[2];
            // Scales the pixel direction point to the 0–1000 grid, e.g. x = 540 on a 1080-wide
            // view gives 500; returns null when no direction is set.
            float rateX = rangeX / viewWidth;
            float rateY = rangeY / viewHeight;
            v[0] = (int) (shape.getDirectionP().x * rateX);
            v[1] = (int) (shape.getDirectionP().y * rateY);
            return v;
        }
        return null;
    }

    /**
     * 获得顶点集合
     */
    public int[][] getVertex() {
        if (shape != null && shape.vertices != null) {
            int[][] vs = new int[shape.vertices.size()][2];
            // Uses the same truncating scale as getDirection, applied to each vertex as [x, y].
            float rateX = rangeX / viewWidth;
            float rateY = rangeY / viewHeight;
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
            // 0.5625 is 9/16, so a width of 1080 gives 607.5, truncated to 607; a width of 0 keeps
            // the spec height.
            height = (int) (0.5625F * width);
        }

        setMeasuredDimension(width, height);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }


    /**
     * 设置方向
     */
    public void setDirection(int[] d) {
        if (shape != null && d != null && d.length == 2) {
            // Ignored unless d holds exactly [x, y]; on a 1080 by 607 view, [500, 500] becomes
            // pixel (540, 303.5).
            float rateX = viewWidth / rangeX;
            float rateY = viewHeight / rangeY;

            PointF pf1 = new PointF(d[0] * rateX, d[1] * rateY);
            shape.setDirection(pf1);
            // initArrow is called after the new point is stored; drags and toggleDown call
            // setDirection alone and skip it.
            shape.initArrow();
            invalidate();
        }
    }

    /**
     * 设置顶点集合
     */
    public void setVertex(int[][] vertex) {
        // Each inner array is read as [x, y] on the 0–1000 grid and scaled to pixels; this method
        // does not set the direction point.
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
