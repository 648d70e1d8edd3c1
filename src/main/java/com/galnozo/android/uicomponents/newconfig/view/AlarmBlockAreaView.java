/*
 * Edits a block area kept as a four-vertex DrawAreaShape over a view whose height is 0.625 of its
 * width. setVertex builds the four corners from an [x, y, width, height] rectangle on a 0–1000
 * grid. getRectangleVertex returns the bounding box of the four vertices, as they stand after
 * dragging, in the same grid. Both convert with the size stored by onSizeChanged, so they need a
 * laid-out view. A press selects the vertex under the finger, and each scroll inside the view
 * hands the event to shape.dragVertex.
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

/**
 * 告警禁区视图
 */
public class AlarmBlockAreaView extends View {
    // 顶点坐标按 0~1000 归一化
    public final float rangeX = 1000;
    public final float rangeY = 1000;
    public DrawAreaShape shape;
    public float viewWidth, viewHeight;

    /**
     * Only tested for null here; the actual move is done by shape.dragVertex.
     */
    public PointF touchPoint;
    public float scrollX = 0;
    public float scrollY = 0;
    public boolean touchActive = false;

    public AlarmBlockAreaView(Context context) {
        super(context);
        initShape(context);
    }

    public AlarmBlockAreaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initShape(context);
    }

    public AlarmBlockAreaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShape(context);
    }

    /**
     * 恢复成默认状态
     */
    public void resetToDefault() {
        if (shape != null) {
            // Defaults come from the current pixel size, so before layout they are built for 0 by
            // 0.
            shape.setDefaultVertex(getWidth(), getHeight());
            invalidate();
        }
    }

    public final void drawShape(Canvas canvas) {
        // Only the area and its vertices are drawn; this view has no select line or arrow.
        if (shape != null && shape.vertices != null) {
            shape.drawArea(canvas);
            shape.drawDataVertices(canvas);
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
                // The false result is harmless because the touch listener always returns true, so
                // move events keep arriving.
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // There is no retry on scroll: a press that missed every vertex leaves the whole
                // drag inert.
                if (touchActive && touchPoint != null) {
                    // Out-of-view positions are skipped, so the vertex keeps its last in-bounds
                    // place.
                    if (e2.getX() >= 0 && e2.getX() <= getWidth() &&
                            e2.getY() >= 0 && e2.getY() <= getHeight()) {
                        shape.dragVertex(e2);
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

    /**
     * 获得矩形
     */
    public int[] getRectangleVertex() {
        // Stays {0, 0, 0, 0} unless the shape has exactly four vertices.
        int[] rect = new int[4];

        if (shape != null && shape.vertices != null && shape.vertices.size() == 4) {
            float rateX = rangeX / viewWidth;
            float rateY = rangeY / viewHeight;

            // Min and max are seeded from the first vertex, so the loop needs no sentinel values.
            double rangeStartX = shape.vertices.get(0).x;
            double rangeEndX = shape.vertices.get(0).x;
            double rangeStartY = shape.vertices.get(0).y;
            double rangeEndY = shape.vertices.get(0).y;

            for (PointF p : shape.vertices) {
                if (p.x < rangeStartX) {
                    rangeStartX = p.x;
                }

                if (p.x > rangeEndX) {
                    rangeEndX = p.x;
                }

                if (p.y < rangeStartY) {
                    rangeStartY = p.y;
                }

                if (p.y > rangeEndY) {
                    rangeEndY = p.y;
                }
            }

            // The result is [x, y, width, height] on the 0–1000 grid; e.g. on an 800 by 500 view,
            // corners spanning (100, 50) to (300, 200) give [125, 100, 250, 300].
            rect[0] = (int) (rateX * rangeStartX);
            rect[1] = (int) (rateY * rangeStartY);
            rect[2] = (int) (rateX * (rangeEndX - rangeStartX));
            rect[3] = (int) (rateY * (rangeEndY - rangeStartY));
        }
        return rect;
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
            // spec height.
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

    /**
     * 设置矩形
     */
    public void setVertex(int[] rect) {
        // Ignored unless rect has exactly four entries: x, y, width and height on the 0–1000 grid.
        if (shape != null && rect != null && rect.length == 4) {
            List<PointF> vertices = new ArrayList<>(4);

            float rateX = viewWidth / rangeX;
            float rateY = viewHeight / rangeY;

            // With [125, 100, 250, 300] on an 800 by 500 view: p1 (100, 50), p2 (300, 50), p3
            // (100, 200), p4 (300, 200).
            PointF p1 = new PointF(rect[0] * rateX, rect[1] * rateY);
            PointF p2 = new PointF((rect[0] + rect[2]) * rateX, rect[1] * rateY);
            PointF p3 = new PointF(rect[0] * rateX, (rect[1] + rect[3]) * rateY);
            PointF p4 = new PointF((rect[0] + rect[2]) * rateX, (rect[1] + rect[3]) * rateY);

            // Added as p1, p2, p4, p3 so consecutive vertices run around the rectangle's edge
            // instead of crossing its diagonal.
            vertices.add(p1);
            vertices.add(p2);
            vertices.add(p4);
            vertices.add(p3);

            shape.setVertex(vertices);
            invalidate();
        }
    }
}
