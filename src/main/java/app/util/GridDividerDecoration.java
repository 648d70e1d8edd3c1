/*
 * Draws grid dividers in a RecyclerView using the theme's listDivider drawable. getItemOffsets
 * reserves space for the drawable on items in the last row or last column, found from the adapter
 * position and the GridLayoutManager span count. onDraw then paints a horizontal strip under every
 * attached child and a vertical strip to its right. With any other layout manager, every item
 * counts as last row and never as last column.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    public static final int[] DIVIDER_ATTRS = {
            android.R.attr.listDivider
    };

    public Drawable divider;

    public GridDividerDecoration(Context context) {

        // The attribute array has a single entry, so index 0 reads listDivider. The TypedArray is
        // recycled once the drawable has been taken.
        final TypedArray styledAttributes = context.obtainStyledAttributes(DIVIDER_ATTRS);

        divider = styledAttributes.getDrawable(0);

        styledAttributes.recycle();

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //Positions orders are appended left to right, and then top to down
        if (isLastRow(parent.getChildAdapterPosition(view), parent))
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        // When an item is in both the last row and the last column, this set replaces the row
        // offset, leaving only the right offset.
        if (isLastColumn(parent.getChildAdapterPosition(view), parent))
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //draw rows first
        drawVertical(c, parent);
        //draw columns above them
        drawHorizontal(c, parent);
    }

    /**
     * Each horizontal strip spans the child plus its side margins and sits directly below the
     * bottom margin. It is extended by the divider width so it also covers the corner under the
     * vertical strip.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            //add view's edge line to last columns
            final int right = child.getRight() + params.rightMargin

                    + divider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;

            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);

            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int top = child.getTop() - params.topMargin;

            final int bottom = child.getBottom() + params.bottomMargin;

            // The vertical strip starts at the outer edge of the right margin and is one intrinsic
            // width wide. It covers the child's height including its top and bottom margins.
            final int left = child.getRight() + params.rightMargin;

            final int right = left + divider.getIntrinsicWidth();
            //add view's edge line to under rows
            divider.setBounds(left, top, right, bottom);

            divider.draw(c);
        }
    }

    /**
     * Returns -1 for any layout manager other than GridLayoutManager.
     */
    public final int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }

        return spanCount;
    }

    public final boolean isLastColumn(int pos, RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Positions fill rows left to right, so with 3 spans the positions 2, 5 and 8 end
            // their rows, since for example (2+1)%3 == 0.
            if ((pos + 1) % getSpanCount(parent) == 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean isLastRow(int pos, RecyclerView parent) {
        int spanCount = getSpanCount(parent);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            int childCount = parent.getAdapter().getItemCount();
            // Compares the total row count with the item's row, both rounded up. With 3 spans and
            // 7 items there are ceil(7/3)=3 rows. Position 6 is in row ceil(7/3)=3, so it is in
            // the last row. Position 2 is in row 1, so it is not.
            if (Math.ceil(childCount / (double) spanCount) > Math.ceil((pos + 1) / (double) spanCount)) {
                return false;
            }

            return true;

        }
        return true;
    }
}
