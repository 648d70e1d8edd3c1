/*
 * A RadioGroup that lays children out left to right and wraps to a new row when the next child
 * would not fit. onMeasure walks the children once to find the widest row and the sum of row
 * heights, each row as tall as its tallest child with margins, and onLayout repeats a similar walk
 * to place them. Children's layout params must be MarginLayoutParams, since both methods cast to
 * them.
 */
package com.galnozo.android.Customize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

public class WrapRadioGroup extends RadioGroup {

    public static final String TAG = "RadioGroupEx";

    public WrapRadioGroup(Context context) {
        super(context);
    }

    public WrapRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int itemCount = getChildCount();
        int row = getPaddingTop();// 当前行顶部的位置
        int lineWidth = getPaddingLeft();
        int lineHeight = 0;
        // The cursor lineWidth starts at the left padding and row at the top padding; each child's
        // margins count toward both its row height and its horizontal step.
        for (int i = 0; i < itemCount; i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
//占用行的宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin + getPaddingRight();
            // The wrap test adds the right padding to the child's margined width. With width 300,
            // padding 10, x at 200 and a child 80 wide with margins 5, 200 plus 100 equals 300,
            // which is not greater, so the child stays on the row.
            if (lineWidth + childWidth > r - l) {
                lineWidth = getPaddingLeft();
                row += lineHeight;
                lineHeight = getChildAt(i).getMeasuredHeight()
                        + lp.topMargin + lp.bottomMargin;
            } else {
                lineHeight = Math.max(lineHeight,
                        child.getMeasuredHeight() + lp.topMargin
                                + lp.bottomMargin);
            }
            // The child is placed inside its left and top margins at its measured size.
            int cl = lineWidth + lp.leftMargin;
            int ct = row + lp.topMargin;
            int cr = cl + child.getMeasuredWidth();
            int cb = ct + child.getMeasuredHeight();
            child.layout(cl, ct, cr, cb);
            // The cursor advances by the child's width and both margins only; padding is not added
            // again.
            lineWidth += lp.leftMargin + child.getMeasuredWidth()
                    + lp.rightMargin;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSelf = MeasureSpec.getSize(widthMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightSelf = MeasureSpec.getSize(heightMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        // Children are measured first so every getMeasuredWidth and getMeasuredHeight read below
        // is valid.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int itemcount = getChildCount();
        int widthResult = 0;
        int heightResult = 0;
        int lineHeight = 0;
        int lineWidth = 0;
        for (int i = 0; i < itemcount; i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            // Padding on both sides counts toward the fit test here, while lineWidth itself
            // excludes padding.
            if (getPaddingLeft() + lineWidth + childWidth + getPaddingRight() > widthSelf) {
                // 放不下时换行，记录已完成行的宽度和高度
                widthResult = Math.max(lineWidth, widthResult);
                heightResult += lineHeight;
                lineHeight = child.getMeasuredHeight() + lp.topMargin
                        + lp.bottomMargin;
                lineWidth = childWidth;
            } else {
                lineHeight = Math.max(lineHeight,
                        child.getMeasuredHeight() + lp.topMargin
                                + lp.bottomMargin);
                lineWidth += childWidth;
            }
            // The last row never triggers a wrap, so it is added here; with no children both
            // results stay 0 and only padding is reported.
            if (i == itemcount - 1) {
                heightResult += lineHeight;
                widthResult = Math.max(lineWidth, widthResult);
            }
        }
        // EXACTLY specs take the given size; any other mode reports the content size plus padding.
        setMeasuredDimension(
                (widthModel == MeasureSpec.EXACTLY) ? widthSelf
                        : (widthResult + getPaddingLeft() + getPaddingRight()),
                (heightModel == MeasureSpec.EXACTLY) ? heightSelf
                        : (heightResult + getPaddingTop() + getPaddingBottom()));
    }

}
