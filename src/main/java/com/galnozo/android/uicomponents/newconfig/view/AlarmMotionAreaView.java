/*
 * Shows an editable grid of 18 rows by 22 columns and lets the user mark cells by dragging across
 * it. onSizeChanged turns the view size into a cell size. A touch listener feeds every event to a
 * GestureDetector, whose onScroll passes the drag's start and current points to
 * fillRegionFromScroll. That method sets or clears every cell in the rectangle between them,
 * according to op, and calls invalidate. onDraw then draws the grid lines and fills each cell
 * whose value in region is 1, so region, the cell sizes and op are the state shared by touch
 * handling and drawing.
 */
package com.galnozo.android.uicomponents.newconfig.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import top.kdzn.vmycam.android.R;

public class AlarmMotionAreaView extends View {

    /**
     * Values for op: OP_CLEAR makes a drag reset cells to 0, and any other value makes it set them
     * to 1.
     */
    public static final int OP_CLEAR=0, OP_SET=1;

    /**
     * A color resource ID, not an ARGB value; drawRegion resolves it through getResources() on
     * every draw, so setGridColor must also be given a resource ID.
     */
    public int gridColor = R.color.vmycam1214_color_red;

    public int lineColor = R.color.vmycam1214_color_red1;

    public Paint paint;

    //控件的宽和高
    public float viewWidth, viewHeight;

    //网格的宽和高
    public float gridWidth, gridHeight;

    public int rowCount = 18;
    public int columnCount = 22;            //行数和列数

    /**
     * Cell state indexed [row][column], where 1 marks a cell; it is allocated once from the
     * starting counts, so changing rowCount or columnCount later does not resize it.
     */
    public int[][] region = new int[rowCount][columnCount];

    public float strokeWidth;                //画笔宽度
    public float borderWidth;

    public RectF rect;
    public int op=OP_SET;

    public AlarmMotionAreaView(Context context) {
        super(context);
        initialize(context);
    }

    public AlarmMotionAreaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public AlarmMotionAreaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public void clearRegion() {
        for (int[] ints : region) {
            Arrays.fill(ints, 0);
        }
        invalidate();
    }

    public final void drawGrid(Canvas canvas) {
        //绘制网格
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(getResources().getColor(lineColor));
        // The <= bound draws columnCount + 1 vertical lines so both outer edges get a border; 22
        // columns give 23 lines.
        for (int i = 0; i <= columnCount; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth*i, viewHeight, paint);
        }
        for (int i = 0; i <= rowCount; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
    }

    /**
     * 画处理区域
     */
    public final void drawRegion(int[][] region, Canvas canvas) {
        paint.setColor(getResources().getColor(gridColor));

        // Loops over the array's own dimensions rather than rowCount and columnCount, so an array
        // passed to setRegion is drawn with the current cell size whatever its shape.
        for (int i = 0; i < region.length; i++) {
            for (int j = 0; j < region[i].length; j++) {
                if (region[i][j] == 1) {
                    //画点
                    rect.set(j * gridWidth, i * gridHeight, (j + 1) * gridWidth, (i + 1) * gridHeight);
                    canvas.drawRect(rect, paint);
                }
            }
        }
    }

    public final void initialize(Context context) {
        strokeWidth = DensityUtil.dp2px(1);
        borderWidth = DensityUtil.dp2px(1);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        rect = new RectF();
        initGestures(context);
    }

    /**
     * 初始化手势识别器
     */
    public final void initGestures(Context context) {
        GestureDetector gestureDetector = new GestureDetector(
            context, new GestureDetector.SimpleOnGestureListener(){

                public MotionEvent lastDownEvent;

                @Override
                public boolean onDown(MotionEvent e) {
                    lastDownEvent = e;
                    return super.onDown(e);
                }

                @Override
                public boolean onSingleTapUp(@NonNull MotionEvent e) {
                    return super.onSingleTapUp(e);
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    // e1 is the down event that began the gesture and e2 is the latest move, so
                    // each scroll step refills the rectangle from the drag's anchor to the finger.
                    fillRegionFromScroll(e1, e2);
                    return true;
                }
            }
        );

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning true for every event, the initial down included, keeps the rest of the
                // gesture coming to this view even though onDown returns the default false.
                return true;
            }
        });
    }

    public final void fillRegionFromScroll(MotionEvent start, MotionEvent end) {
        float x = start.getX();
        float y = start.getY();
        float x1 = end.getX();
        float y1 = end.getY();

        // Depends on onSizeChanged having set the view and cell sizes; a move whose current point
        // is past the right or bottom edge changes nothing.
        if ((x1>viewWidth) || (y1>viewHeight)) return;

        // With a 440 x 275 view the cells are 20 by about 15.28 pixels, so a point at (45, 40)
        // falls in column 2, row 2.
        int row = (int) Math.floor(y / gridHeight);
        int column = (int) Math.floor(x / gridWidth);
        int row1 = (int) Math.floor(y1 / gridHeight);
        int column1 = (int) Math.floor(x1 / gridWidth);

        for (int i = 0; i < region.length; i++) {
            for (int j = 0; j < region[i].length; j++) {
                // The four clauses cover the four drag directions, so the inclusive rectangle
                // between the two cells is filled whichever corner the drag starts from: start
                // cell (2,2) to end cell (4,5) fills rows 2 to 4 and columns 2 to 5, twelve cells.
                // Cells that were passed over before the drag shrank keep their new value.
                if (   (i>=row && i<=row1 && j>=column && j<=column1)
                    || (i>=row1 && i<=row && j>=column1 && j<=column)
                    || (i>=row && i<=row1 && j>=column1 && j<=column)
                    || (i>=row1 && i<=row && j>=column && j<=column1))
                {
                    // Clears the cells when op is OP_CLEAR, otherwise marks them.
                    region[i][j] = op == OP_CLEAR ? 0 : 1;
                }
            }
        }
        invalidate();
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getOp() {
        return op;
    }

    /**
     * Returns the live array, so changes made through it appear only after the next redraw.
     */
    public int[][] getRegion() {
        return region;
    }

    /**
     * 标记区域
     */
    public final void markCell(MotionEvent event) {
        // Sets the touched cell to 1 whatever op is; there is no bounds check, so the event must
        // lie inside the measured view.
        float x = event.getX();
        float y = event.getY();

        int row = (int) Math.floor(y / gridHeight);
        int column = (int) Math.floor(x / gridWidth);

        region[row][column] = 1;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(0, 0);
        drawGrid(canvas);
        drawRegion(region, canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Height follows width at a ratio of 0.625, e.g. 1080 wide gives 675 high; the parent's
        // height is used only when the width is 0.
        int h = width>0 ? (int) (width * 0.625f) : height;
        setMeasuredDimension(width, h);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        gridWidth  = viewWidth / columnCount;
        gridHeight = viewHeight / rowCount;
        StringBuilder log = new StringBuilder();
        log.append("mWidth=").append(w).append("\uff0c");
        log.append("mHeight=").append(h).append("\uff0c");
        log.append("gridSizeWidth=").append(gridWidth).append("\uff0c");
        log.append("gridSizeWHeight=").append(gridHeight);
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public void setRegion(int[][] region) {
        // Keeps the caller's array itself, so later changes the caller makes to it also change
        // what is drawn.
        this.region = region;
        invalidate();
    }
}
