/*
 * Lets the user drag the first child past the top or bottom of the scroll range and springs it
 * back on release. onFinishInflate picks up the child, and onTouchEvent passes each event to
 * handleTouch before the normal ScrollView handling. On the first move at an edge, handleTouch
 * saves the child's bounds in originalRect and then shifts the child by half the finger travel. A
 * non-empty originalRect means the child is displaced. On ACTION_UP, resetPosition lays the child
 * back at the saved bounds and empties the rect.
 */
package com.galnozo.android.Customize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {
    public View contentView; // 内容视图
    public Rect originalRect = new Rect(); // 原始位置
    public boolean isPulling = false; // 是否正在拉动
    public float lastTouchY; // 上一次触摸的Y坐标

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 重置位置
     * <p>
     * 利用动画效果，将内容视图平滑地回弹到初始位置。
     * <p>
     * 动画过程中，内容视图的位置会被重新设置。
     */
    public void resetPosition() {
        // 创建并启动动画
        Animation anim = new TranslateAnimation(0, 0, contentView.getTop(),
                originalRect.top);
        // The animation starts before the layout is restored, so the real bounds snap back at once
        // while the drawing slides over 200 ms.
        anim.setDuration(200);
        contentView.startAnimation(anim);

        // 重置内容视图的位置
        contentView.layout(originalRect.left, originalRect.top,
                originalRect.right, originalRect.bottom);
        // Emptying the rect makes isMoved false, and lets the next edge pull record fresh bounds.
        originalRect.setEmpty();
    }

    // 处理触摸事件
    public void handleTouch(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved up. For example, a last Y of 500 and a
                // current Y of 470 give dy = 30, and the child moves up by 15.
                int dy = (int) (lastTouchY - e.getY());
                // On the first move of a gesture, lastTouchY still holds the previous gesture's
                // value, so that jump is discarded.
                if (!isPulling) {
                    // 如果是第一次移动事件，不改变内容视图的位置
                    dy = 0;
                }
                lastTouchY = e.getY();
                // 判断是否滑到了边界
                if (isAtScrollEdge()) {
                    // Bounds are saved only once per displacement, so repeated moves never
                    // overwrite the true resting position.
                    if (originalRect.isEmpty()) {
                        // 设置原始位置
                        originalRect.set(contentView.getLeft(),
                                contentView.getTop(), contentView.getRight(),
                                contentView.getBottom());
                    }
                    // 移动布局
                    contentView.layout(contentView.getLeft(),
                            contentView.getTop() - dy / 2,
                            contentView.getRight(),
                            contentView.getBottom() - dy / 2);
                }
                isPulling = true;
                break;

            case MotionEvent.ACTION_UP:
                // 回弹
                if (isMoved()) {
                    resetPosition();
                }
                isPulling = false;
                break;
            default:
                break;
        }
    }

    // 判断是否移动了布局
    public boolean isMoved() {
        return !originalRect.isEmpty();
    }

    /**
     * The maximum scroll offset is the child's height minus this view's height. The bottom counts
     * as reached only when the scroll offset equals it exactly.
     */
    public boolean isAtScrollEdge() {

        // 滑动的距离
        int scrollY = contentView.getMeasuredHeight() - this.getHeight();
        // 判断当前滚动到头或尾

        int currentScrollY = this.getScrollY();
        boolean isTop = currentScrollY == 0;
        boolean isBottom = currentScrollY==scrollY;

        return isTop || isBottom;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onFinishInflate() {
        // With no child, contentView stays null and onTouchEvent skips the bounce handling.
        if (getChildCount() > 0) {
            // 获取容器内的子视图
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (contentView != null) {
            handleTouch(e);
        }
        // The event still reaches ScrollView, so normal scrolling goes on alongside the bounce.
        return super.onTouchEvent(e);
    }
}
