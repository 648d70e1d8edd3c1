/*
 * A SwipeRefreshLayout whose pull gesture can be gated by a separately registered list view
 * instead of by its direct child.
 */
package com.galnozo.android.Customize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VMyCam1214SimpleSwipeRefreshLayout extends SwipeRefreshLayout
{
    public View scrollTarget;

    public VMyCam1214SimpleSwipeRefreshLayout(Context context)
    {
        super(context);
    }

    public VMyCam1214SimpleSwipeRefreshLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp()
    {
        if (scrollTarget != null && scrollTarget instanceof AbsListView)
        {
            final AbsListView absListView = (AbsListView) scrollTarget;
            // The list can still scroll up if its first visible position is past 0 or if its first
            // child's top lies above the top padding; an empty list counts as being at the top.
            boolean canChildScrollUp = absListView.getChildCount() > 0 && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
            return canChildScrollUp;
        }
        // A target that is null or not an AbsListView falls back to the default check.
        return super.canChildScrollUp();
    }

    /**
     * The override above applies only after the list has been passed in here.
     */
    public void setViewGroup(View scrollTarget)
    {
        this.scrollTarget = scrollTarget;
    }
}
