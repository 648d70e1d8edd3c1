/*
 * Keeps an editable outline drawn on a Canvas. The vertex list is drawn as a red closed path with
 * green handles, is hit-tested and dragged by touch, and becomes a line with a perpendicular
 * direction arrow when it holds two vertices. getTouchedVertex stores the grabbed index in
 * pressIndex, and dragVertex reads it, so the touch-down must be handled before the moves.
 * drawArrow stores directionLength, which reCalculateD needs. drawSelectLine marks the edge chosen
 * by selectIndex with labels A and B. Separate helpers test self-intersection and point
 * containment for any vertex list.
 */
package com.galnozo.android.uicomponents.newconfig.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.kdzn.vmycam.android.R;

/**
 * 绘制封闭区域
 * 
 */
public class DrawAreaShape implements Serializable {

    /**
     * Used only in the constructor, to read the label text size from resources.
     */
    Context context;
    public Paint mRedPaint;
    public Paint mGreenPaint;
    public Paint mTextPaint;
    /**
     * ARGB color of the outline stroke; normalColor colors the handles, the selected edge, the
     * arrow and the labels.
     */
    private final int illegalColor = 0xEEFF5540;
    private final int normalColor = 0xFF00AA00;
    /**
     * Order matters: edges join neighbours and the last vertex back to the first, and dragVertex
     * treats four vertices as top-left, top-right, bottom-right, bottom-left.
     */
    List<PointF> vertices;
    /**
     * Index of the vertex hit by the last getTouchedVertex call, or -1 when that call hit nothing.
     */
    public int pressIndex;
    /**
     * Handle radius in pixels; a touch within twice this distance on each axis grabs the vertex.
     */
    public static final int vertexRadius = 20;
    /**
     * Start of the selected edge, which runs to selectIndex + 1 and wraps to 0 after the last
     * vertex.
     */
    int selectIndex = 0;//默认方向的时候选择起始点
    boolean isIllegal = false;
    /**
     * Side of the two-point line where the direction point lies: true means larger screen y, below
     * the line's midpoint.
     */
    boolean isDown=true;

    /**
     * Arrow tip in two-vertex mode, set from outside through setDirection.
     */
    PointF directionP;
    /**
     * Distance from the line's midpoint to directionP, refreshed by each drawArrow call;
     * reCalculateD returns null while it is zero.
     */
    float directionLength;
    public void setDefaultVertex(int width,int height){
        isIllegal = false;
        vertices = null;
        vertices = new ArrayList<PointF>();
        // 默认矩形：左上角位于宽高的 3/8 处，边长为宽高的 1/4
        int offsetX = width/4;
        int offsetY = height/4;
        PointF a = new PointF(width * 3.0F / 8.0F, height * 3.0F / 8.0F);
        PointF b = new PointF(a.x, a.y + offsetY);
        PointF c = new PointF(a.x + offsetX, a.y + offsetY);
        PointF d = new PointF(a.x + offsetX, a.y);
        // Added as a, d, c, b, which is top-left, top-right, bottom-right, bottom-left, clockwise
        // on screen; dragVertex relies on this order to keep the corners square.
        vertices.add(a);
        vertices.add(d);
        vertices.add(c);
        vertices.add(b);
    }

    /**
     * The new list holds the same PointF objects as the array, so later drags also move the
     * caller's points.
     */
    public void setDefaultVertex(PointF[] vertex){
        isIllegal = false;
        vertices = null;
        vertices = new ArrayList<PointF>();
        vertices.addAll(Arrays.asList(vertex));
    }

    public DrawAreaShape(Context context) {
        this.context = context;
        vertices = new ArrayList<PointF>();
        this.mRedPaint = new Paint();
        mGreenPaint = new Paint();
        mGreenPaint.setAntiAlias(true);
        mGreenPaint.setColor(normalColor);
        mGreenPaint.setStyle(Paint.Style.FILL);
        mGreenPaint.setStrokeWidth(5);
        mRedPaint.setAntiAlias(true);
        mRedPaint.setColor(illegalColor);
        mRedPaint.setStrokeWidth(5);
        mRedPaint.setStyle(Paint.Style.STROKE);
        mTextPaint = new Paint();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(context.getResources().getDimension(R.dimen.size_14));
        mTextPaint.setColor(normalColor);

    }

    /**
     * True when x lies between a and b in either order, endpoints included within a small
     * tolerance; for example x = 5 with a = 10 and b = 0 passes.
     */
    public boolean isBetween(double x, double a, double b) {
        double eplison = 0.00000001;
        return ((x - a) < eplison && (x - b) > -eplison) || ((x - b) < 0.000001 && (x - a) > -eplison);
    }

    // 判断两线段是否相交（处理了特殊情况）
    public boolean segmentsIntersect(PointF p1, PointF p2, PointF p3, PointF p4) {
        //
        // 平行   左图重合,右图不重合
        //  |       |        |
        //  |       |        |
        // / /     /  |   \   \
        // 1 2     1  2    1    2
        //
        if (Math.abs(p1.x - p2.x) < 1e-6 && Math.abs(p3.x - p4.x) < 1e-6) {
            // Two vertical segments count as not intersecting, even when they overlap on the same
            // x.
            return false;
        } else if (Math.abs(p1.x - p2.x) < 1e-6) {
            // The first segment is vertical: they intersect only if its x falls inside the second
            // segment's x range and the second line's y at that x lies inside the first segment's
            // y range.
            if (isBetween(p1.x, p3.x, p4.x)) {
                double k = (p3.y - p4.y) / (p3.x - p4.x);
                double y = k * ((double) p1.x - p3.x) + p3.y;
                if (isBetween(y, p1.y, p2.y)) {
                    return true;
                }
            }
            return false;
        } else if (Math.abs(p3.x - p4.x) < 1e-6) {
            // Mirror case with the second segment vertical, so the first line is evaluated at
            // p3.x.
            if (isBetween(p3.x, p1.x, p2.x)) {
                double k = (p1.y - p2.y) / (p1.x - p2.x);
                double y = k * ((double) p3.x - p2.x) + p2.y;
                if (isBetween(y, p3.y, p4.y)) {
                    return true;
                }
            }
            return false;
        }

        // Both slopes are finite here because vertical segments were handled above.
        double k1 = (p1.y - p2.y) / (p1.x - p2.x);
        double k2 = (p3.y - p4.y) / (p3.x - p4.x);
        double difference = k1 - k2;
        //
        // 平行   不重合
        // \  \
        //  \  \
        // 1   2
        //  3  4
        if (Math.abs(difference) < 1e-6) {
            return false;
        }
        // Solves k1(x - p1.x) + p1.y = k2(x - p3.x) + p3.y for x. Example: p1 (0,0), p2 (4,4), p3
        // (0,4), p4 (4,0) give k1 = 1, k2 = -1 and x = 4 / 2 = 2, which is inside both x ranges,
        // so the result is true. Checking x alone is enough because x fixes the point on a
        // non-vertical segment.
        double x = ((p3.y - p1.y) - (k2 * p3.x - k1 * p1.x)) / difference;
        if (isBetween(x, p1.x, p2.x) && isBetween(x, p3.x, p4.x)) {
            return true;
        }
        return false;
    }

    // 判断多边形是否存在自相交
    public boolean hasSelfIntersection(List<PointF> vertices) {
        // Endpoints are inclusive, so edges that share a vertex can test as touching; only
        // non-adjacent edge pairs are compared.
        if (vertices.size() <= 3) {
            // 如果顶点数小于等于3，不可能存在自相交
            return false;
        }
        // Compares edge i→i+1 with later edges j→j+1 where j ≥ i+2, leaving out the closing edge;
        // with 4 vertices this only compares edge 0–1 with edge 2–3.
        for (int i = 0; i < vertices.size() - 3; i++) {
            // 对于每条边，检查它是否与其他不相邻的边相交
            for (int j = i + 2; j < vertices.size() - 1; j++) {
                if (segmentsIntersect(vertices.get(i), vertices.get(i + 1), vertices.get(j), vertices.get(j + 1))) {
                    return true; // 发现自相交
                }
            }
        }
        // 检查首尾两条边是否相交
        for (int i = 1; i < vertices.size() - 2; i++) {
            if (segmentsIntersect(vertices.get(vertices.size() - 1), vertices.get(0), vertices.get(i), vertices.get(i + 1))) {
                return true; // 发现自相交
            }
        }
        return false; // 没有发现自相交
    }

    /**
     * Places label B 50 pixels past the midpoint d of the selected edge, on the ray from c through
     * d. Example: c = (400, 200) and edge (300,150)-(500,150) give d = (400,150), unit direction
     * (0,-1) and B = (400,100). Returns null for an empty list and throws when c equals d.
     */
    public PointF calculateB(PointF c){
        PointF ret = null;
        int selectNext = selectIndex +1;
        if(selectNext == vertices.size()){
            selectNext = 0;
        }
        if (selectIndex < vertices.size() && selectNext < vertices.size()) {
            PointF m = vertices.get(selectIndex);
            PointF n = vertices.get(selectNext);
            PointF d = new PointF((m.x + n.x) / 2, (m.y + n.y) / 2);


            // 计算方向向量
            float directionX = d.x - c.x;
            float directionY = d.y - c.y;

            // 计算方向向量的长度
            float length = (float) Math.sqrt(directionX * directionX + directionY * directionY);

            if (length == 0) {
                throw new IllegalArgumentException("C和D重合，无法确定方向");
            }

            // 归一化方向向量
            directionX /= length;
            directionY /= length;

            // 计算b点坐标
            float bX = d.x + directionX * 50;
            float bY = d.y + directionY * 50;

            ret = new PointF(bX, bY);

        }
        return ret;
    }

    /**
     * Plain mean of the vertex coordinates, not the area centroid; returns null for a missing or
     * empty list.
     */
    public PointF calculateCenter() {
        if (vertices == null) {
            return null;
        }
        if (vertices.isEmpty()) {
            return null;
        }
        float sumX = 0;
        float sumY = 0;
        for (PointF vertex : vertices) {
            sumX += vertex.x;
            sumY += vertex.y;
        }
        return new PointF(sumX / vertices.size(), sumY / vertices.size());
    }

    /**
     * Even-odd ray casting: result flips each time edge j→i crosses the horizontal ray running
     * right from the point. The first test requires the edge to straddle point.y, so the division
     * never divides by zero. An empty list gives false.
     */
    public boolean isPointInPolygon(List<PointF> vertices, PointF point) {
        boolean result = false;
        for (int i = 0, j = vertices.size() - 1; i < vertices.size(); j = i++) {
            if ((vertices.get(i).y > point.y) != (vertices.get(j).y > point.y) &&
                    (point.x < (vertices.get(j).x - vertices.get(i).x) * (point.y - vertices.get(i).y) / (vertices.get(j).y - vertices.get(i).y) + vertices.get(i).x)) {
                result = !result;
            }
        }
        return result;
    }


    /**
     * With a single vertex the path holds only a moveTo; otherwise the last vertex is joined back
     * to the first to close the outline.
     */
    public void drawArea(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < vertices.size(); i++) {
            if (i == 0) {
                path.moveTo(vertices.get(i).x, vertices.get(i).y);
            } else if (i == vertices.size() - 1) {
                path.lineTo(vertices.get(i).x, vertices.get(i).y);
                path.lineTo(vertices.get(0).x, vertices.get(0).y);
            } else {
                path.lineTo(vertices.get(i).x, vertices.get(i).y);
            }
        }

        // The color is reset on every draw, before stroking.
        mRedPaint.setColor(illegalColor);
        canvas.drawPath(path, mRedPaint);
    }

    /**
     * Draws a guide line from the midpoint e to directionP, then a filled triangle with its tip on
     * directionP. The canvas is moved to the tip and rotated by atan2 so that its x axis points
     * from e toward the tip. The triangle's base sits 60 pixels back and is 30 pixels wide.
     */
    public void drawArrow(Canvas canvas) {
        if (vertices != null && vertices.size() == 2) {
            if (directionP != null) {
                //画辅助线
                PointF a = vertices.get(0);
                PointF b = vertices.get(1);
                PointF e = new PointF((a.x + b.x) / 2, (a.y + b.y) / 2);
                PointF f = directionP;
                canvas.drawLine(e.x, e.y, f.x, f.y, mGreenPaint);
                canvas.save();
                float vecX = f.x - e.x;
                float vecY = f.y - e.y;
                // Stored for reCalculateD, which reuses this distance when it rebuilds the point.
                directionLength = (float) Math.sqrt(vecX * vecX + vecY * vecY);
                if (directionLength == 0) {
                    return;
                }
                canvas.translate(f.x, f.y);
                canvas.rotate((float) Math.toDegrees(Math.atan2(vecY, vecX)));
                Path arrowPath = new Path();
                arrowPath.moveTo(0, 0);
                arrowPath.lineTo(-60, 15);
                arrowPath.lineTo(-60, -15);
                arrowPath.close();
                canvas.drawPath(arrowPath, mGreenPaint);
                canvas.restore();
            }

        }
    }

    public void drawDataVertices(Canvas canvas) {
        for (int i = 0; i < vertices.size(); i++) {
            //顶点
            canvas.drawCircle(vertices.get(i).x, vertices.get(i).y, vertexRadius, mGreenPaint);
        }
    }

    //该函数绘制两个部分 绿色的那条线、文字AB
    public void drawSelectLine(Canvas canvas) {
        // Wraps the edge end to vertex 0, so selectIndex at the last vertex selects the closing
        // edge.
        int selectNext = selectIndex +1;
        if(selectNext == vertices.size()){
            selectNext = 0;
        }
        if (selectIndex < vertices.size() && selectNext < vertices.size()) {
            canvas.drawLine(vertices.get(selectIndex).x, vertices.get(selectIndex).y, vertices.get(selectNext).x, vertices.get(selectNext).y, mGreenPaint);
            PointF centerPoint = calculateCenter();
            if (centerPoint != null) {
                canvas.drawText("A", centerPoint.x, centerPoint.y, mTextPaint);
                // B is computed with the vertex mean as c, so it lands on the far side of the edge
                // from A.
                PointF b = calculateB(centerPoint);
                if (b != null) {
                    canvas.drawText("B", b.x, b.y, mTextPaint);
                }
            }
        }

    }

    /**
     * Scans vertices in list order and returns the first one whose box of ±40 pixels contains the
     * touch, so lower indexes win where handles overlap. pressIndex is reset to -1 first, so a
     * miss disables dragVertex.
     */
    public PointF getTouchedVertex(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        pressIndex = -1;
        int threshold = vertexRadius * 2; // 定义一个阈值，可以根据需要调整
        if (vertices != null) {
            for (int i = 0; i < vertices.size(); i++) {
                PointF vertex = vertices.get(i);
                if (x >= vertex.x - threshold && x <= vertex.x + threshold &&
                        y >= vertex.y - threshold && y <= vertex.y + threshold) {
                    pressIndex = i;
                    return vertex; // 返回找到的顶点
                }
            }
        }
        return null; // 如果没有找到顶点，则返回null
    }

    /**
     * Moves the vertex at pressIndex to the touch position in place. With exactly four vertices it
     * also moves the two neighbours that share an axis with it; for example, dragging top-left (0)
     * changes top-right's y and bottom-left's x, so the rectangle stays axis-aligned. Returns true
     * even when nothing moved.
     */
    public boolean dragVertex(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (vertices != null && pressIndex != -1) {
            // pressIndex是按下的顶点在vertices中的索引
            // 检查索引是否有效
            if (pressIndex < vertices.size()) {
                // 获取按下的顶点
                PointF pressedVertex = vertices.get(pressIndex);
                // 更新按下顶点的坐标
                pressedVertex.x = x;
                pressedVertex.y = y;
                // 同步相邻顶点，保持矩形
                if (vertices.size() != 4) {
                    // 非矩形时只移动按下的顶点
                } else if (pressIndex == 0) {
                    vertices.get(1).y = pressedVertex.y;
                    vertices.get(3).x = pressedVertex.x;
                } else if (pressIndex == 1) {
                    vertices.get(0).y = pressedVertex.y;
                    vertices.get(2).x = pressedVertex.x;
                } else if (pressIndex == 2) {
                    vertices.get(1).x = pressedVertex.x;
                    vertices.get(3).y = pressedVertex.y;
                } else if (pressIndex == 3) {
                    vertices.get(0).x = pressedVertex.x;
                    vertices.get(2).y = pressedVertex.y;
                }

            }

        }
        return true;
    }

    public PointF getDirectionP() {
        return directionP;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Sets isDown when directionP has a larger screen y than the line's midpoint; directionP must
     * be set whenever there are two vertices.
     */
    public void initArrow() {
        if (vertices.size() == 2) {
            PointF a = vertices.get(0);
            PointF b = vertices.get(1);
            PointF e = new PointF((a.x + b.x) / 2, (a.y + b.y) / 2);
            if (e.y < directionP.y) {
                isDown = true;
            } else {
                isDown = false;
            }
        }
    }

    public boolean isDown() {
        return this.isDown;
    }

    /**
     * Rebuilds the direction point at distance directionLength from the midpoint of A and B, along
     * the unit normal of AB. Example: A (0,0), B (100,0), directionLength 80 and isDown true give
     * unit (1,0), normal (0,1) and D = (50, 80). Returns null if drawArrow has not yet stored a
     * non-zero length or if there are not exactly two vertices; throws if A equals B.
     */
    public PointF reCalculateD() {
        PointF d = null;
        if (directionLength != 0) {
            if (vertices.size() == 2) {
                PointF a = vertices.get(0);
                PointF b = vertices.get(1);

                // 计算AB的中点
                PointF e = new PointF((a.x + b.x) / 2, (a.y + b.y) / 2);

                // 计算AB的向量
                float vecX = b.x - a.x;
                float vecY = b.y - a.y;

                // 标准化向量
                float vecLength = (float) Math.sqrt(vecX * vecX + vecY * vecY);
                if (vecLength == 0) {
                    throw new IllegalArgumentException("A和B不能重合");
                }
                vecX /= vecLength;
                vecY /= vecLength;

                // 计算垂直于AB向量的两个方向向量
                float perpVecX, perpVecY;
                // Chooses the normal so that D follows isDown: when vecX < 0 the other normal is
                // used, so swapping A and B of a non-vertical line keeps D on the same side.
                if (isDown == (vecX >= 0)) {
                    perpVecX = -vecY;
                    perpVecY = vecX;
                } else {
                    perpVecX = vecY;
                    perpVecY = -vecX;
                }
                // 计算D点的位置
                d = new PointF(e.x + perpVecX * directionLength, e.y + perpVecY * directionLength);
            }
        }
        return d;
    }

    public void setDirection(PointF p) {
        directionP = p;
    }

    public void setDown(boolean down) {
        this.isDown = down;
    }

    public void setIllegal(boolean e) {
        isIllegal = e;
    }

    public void setSelectIndex(int index) {
        selectIndex = index;
    }

    public void setVertex(List<PointF> points) {
        isIllegal = false;
        vertices = null;
        vertices = new ArrayList<PointF>();
        vertices.addAll(points);
    }
}
