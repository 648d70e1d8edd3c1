/*
 * Computes the geometry behind the sticky headers. It decides which adapter positions start a
 * section, which visible child is first in its section, where a header sits, and whether the next
 * section's header pushes the current one out. calculateStickyHeaderBounds ties these together: it
 * places the header against its first child, clamped to the leading padding, then shifts it back
 * if the next header would overlap. headerRect and tempRect are scratch rects that most methods
 * overwrite, so their values last only until the next call.
 */
package stickyheader;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dimension.DimensionCalculator;
import header.HeaderProvider;
import orientation.OrientationProvider;

public class StickyHeaderHelper {
    public final StickyHeaderAdapter adapter;
    public final HeaderProvider headerProvider;
    public final OrientationProvider orientationProvider;
    public final DimensionCalculator dimensionCalculator;
    public final Rect headerRect = new Rect();
    public final Rect tempRect = new Rect();

    public StickyHeaderHelper(StickyHeaderAdapter adapter, HeaderProvider headerProvider, OrientationProvider orientationProvider, DimensionCalculator dimensionCalculator) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientationProvider = orientationProvider;
        this.dimensionCalculator = dimensionCalculator;
    }

    /**
     * True when child maps to the same header object (compared by reference) and its top outer
     * edge is at or above the header's bottom plus its margins. Example, vertical: child top 100
     * with no margin, against header bottom 56 with margins 4 and 4, gives 100 > 64, so false.
     */
    public final boolean isChildUnderHeader(RecyclerView recyclerView, View child, View header, int orientation) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        dimensionCalculator.initMargins(tempRect, header);
        int adapterPosition = recyclerView.getChildAdapterPosition(child);
        if (adapterPosition == -1) {
            return false;
        }
        if (headerProvider.getHeader(recyclerView, adapterPosition) != header) {
            return false;
        }
        if (orientation == 1) {

            final int bottomOfChild = child.getTop() - layoutParams.topMargin;
            final int bottomOfHeader = header.getBottom() + tempRect.bottom + tempRect.top;
            if (bottomOfChild > bottomOfHeader) {

                return false;
            }
        } else {

            final int rightOfChild = child.getLeft() - layoutParams.leftMargin;
            final int rightOfHeader = header.getRight() + tempRect.right + tempRect.left;
            if (rightOfChild > rightOfHeader) {

                return false;
            }
        }
        return true;
    }

    /**
     * A child is first when its leading edge sits at or before its own leading margin from
     * initMargins, and its position has a non-negative header id. Example: top 0 with margin 0 and
     * id 3 gives true; top 12 gives false.
     */
    public boolean isFirstChildInSection(View childView, int orientation, int position) {

        dimensionCalculator.initMargins(tempRect, childView);
        boolean firstInList;
        if (orientation == 1) {
            firstInList = childView.getTop() <= tempRect.top;
        } else {
            firstInList = childView.getLeft() <= tempRect.left;
        }
        boolean hasStickyHeader = firstInList && adapter.getHeaderId(position) >= 0;
        if (!firstInList || !hasStickyHeader) {
            return false;
        }

        return true;
    }

    /**
     * headerMargins is the header's bounds rect. Only its top (or left) edge is shifted, by a
     * negative offset, once the next header reaches into the current one. Example, vertical with
     * no padding or margins: first view top 80 minus next header height 50 gives 30. Subtracting
     * the current height 50 gives offset -20, which is below minTop 0, so the top moves up 20 px.
     */
    public final void pushHeader(RecyclerView recyclerView, int orientation, Rect headerMargins, View currentHeader,
                            View firstView,
                            View nextHeader) {
        dimensionCalculator.initMargins(tempRect, nextHeader);
        dimensionCalculator.initMargins(headerRect, currentHeader);

        if (orientation == 1) {
            final int top = getTopPadding(recyclerView);
            final int minTop = top + headerRect.top + headerRect.bottom;
            final int minTopNextHeader = firstView.getTop() - nextHeader.getHeight();
            int offset = minTopNextHeader - tempRect.bottom - tempRect.top - currentHeader.getHeight() - minTop;
            if (offset < minTop) {
                headerMargins.top += offset;
            }
        } else {
            final int left = getLeftPadding(recyclerView);
            final int minLeft = left + headerRect.left + headerRect.right;
            final int minLeftNextHeader = firstView.getLeft() - nextHeader.getWidth();
            int offset = minLeftNextHeader - tempRect.right - tempRect.left - currentHeader.getWidth() - minLeft;
            if (offset < minLeft) {
                headerMargins.left += offset;
            }
        }

    }

    /**
     * Places the header just before firstView, outside firstView's own margin and the header's
     * trailing margin. It never goes earlier than the list padding plus the header's leading
     * margin, which is what makes it stick. Example, vertical: firstView top 200, header 50 high
     * and no margins gives max(150, 0) = 150; at firstView top 20, max(-30, 0) = 0 pins it.
     */
    public final void calculateHeaderBounds(Rect bounds, RecyclerView recyclerView, View header, View firstView,
                                       int orientation) {
        dimensionCalculator.initMargins(tempRect, header);
        final int leftMargin;
        final int topMargin;
        ViewGroup.LayoutParams lp = firstView.getLayoutParams();
        // Layout params without margins count as zero margin.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
            leftMargin = marginLayoutParams.leftMargin;
            topMargin = marginLayoutParams.topMargin;
        } else {
            leftMargin = 0;
            topMargin = 0;
        }

        int translationX;
        int translationY;
        if (orientation == 1) {
            translationX = firstView.getLeft() - leftMargin + tempRect.left;
            translationY = Math.max(
                    firstView.getTop() - topMargin - header.getHeight() - tempRect.bottom,
                    getTopPadding(recyclerView) + tempRect.top);
        } else {
            translationX = Math.max(
                    firstView.getLeft() - leftMargin - header.getWidth() - tempRect.right,
                    getLeftPadding(recyclerView) + tempRect.left);
            translationY = firstView.getTop() - topMargin + tempRect.top;
        }

        bounds.set(translationX, translationY, translationX + header.getWidth(),
                translationY + header.getHeight());
    }

    public void calculateStickyHeaderBounds(Rect outRect, RecyclerView recyclerView, View header,
                                            View firstView, boolean firstChild) {
        calculateHeaderBounds(outRect, recyclerView, header, firstView,
                orientationProvider.getOrientation(recyclerView));

        // Only the header drawn for the leading child can be pushed; a section start further down
        // keeps its natural bounds.
        if ((firstChild) && isHeaderPushedByNext(recyclerView, header)) {
            View nextFirstChild = findFirstChildAfterHeader(recyclerView, header);
            int nextFirstChildPosition = recyclerView.getChildAdapterPosition(nextFirstChild);
            View nextHeader = headerProvider.getHeader(recyclerView, nextFirstChildPosition);
            pushHeader(recyclerView, orientationProvider.getOrientation(recyclerView), outRect, header,
                    nextFirstChild, nextHeader);
        }
    }

    /**
     * Scans visible children from the leading end (the last index when the layout is reversed).
     * Returns the first child not covered by header, or null when every child is covered.
     */
    public final View findFirstChildAfterHeader(RecyclerView recyclerView, View header) {
        boolean reverseLayout = orientationProvider.isReverseLayout(recyclerView);
        final int step = reverseLayout ? -1 : 1;
        int i = reverseLayout ? recyclerView.getChildCount() - 1 : 0;
        while (i >= 0 && i <= recyclerView.getChildCount() - 1) {
            View child = recyclerView.getChildAt(i);
            if (!isChildUnderHeader(recyclerView, child, header,
                    orientationProvider.getOrientation(recyclerView))) {
                return child;
            }
            i += step;
        }
        return null;
    }

    public final boolean isHeaderPushedByNext(RecyclerView recyclerView, View header) {
        View nextFirstChild = findFirstChildAfterHeader(recyclerView, header);
        int nextFirstChildPosition = recyclerView.getChildAdapterPosition(nextFirstChild);
        // With no adapter position for the following child, nothing can push the header.
        if (nextFirstChildPosition == -1) {

            return false;
        }
        boolean reverseLayout = orientationProvider.isReverseLayout(recyclerView);

        // Position 0 never pushes, and the child must start a new section for its header to push.
        if (nextFirstChildPosition > 0 && isStartOfSection(nextFirstChildPosition, reverseLayout)) {


            View nextHeader = headerProvider.getHeader(recyclerView, nextFirstChildPosition);
            dimensionCalculator.initMargins(tempRect, nextHeader);
            dimensionCalculator.initMargins(headerRect, header);

            if (orientationProvider.getOrientation(recyclerView) == 1) {
                // The next header's leading edge is the child's top minus that header's height and
                // margins. The current header's trailing edge adds the raw list padding and its
                // margins. Example: child top 90 and next header 50 high gives 40; current bottom
                // 56 with padding 0 gives 56; 40 < 56 means pushed.
                final int nextHeaderTop = nextFirstChild.getTop() - tempRect.bottom -
                        nextHeader.getHeight() - tempRect.top;
                final int currentHeaderBottom = recyclerView.getPaddingTop() + header.getBottom() +
                        headerRect.top + headerRect.bottom;
                if (nextHeaderTop < currentHeaderBottom) {
                    return true;
                }
            } else {
                final int nextHeaderLeft = nextFirstChild.getLeft() - tempRect.right - nextHeader.getWidth() - tempRect.left;
                final int currentHeaderRight = recyclerView.getPaddingLeft() + header.getRight() +
                        headerRect.left + headerRect.right;
                if (nextHeaderLeft < currentHeaderRight) {
                    return true;
                }
            }
        }

        return false;
    }



    public final boolean isOutOfBounds(int position) {
        // Valid positions run from 0 to getItemCount() - 1.
        return position < 0 || position >= adapter.getItemCount();
    }

    public final int getTopPadding(RecyclerView recyclerView) {
        // Padding only bounds the header when the layout manager clips to it; otherwise headers
        // stick at the view's edge plus their margin. A layout manager must be set.
        if (recyclerView.getLayoutManager().getClipToPadding()) {
            return recyclerView.getPaddingTop();
        }
        else {
            return 0;
        }
    }

    public final int getLeftPadding(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager().getClipToPadding()) {
            return recyclerView.getPaddingLeft();
        }
        else {
            return 0;
        }
    }



    /**
     * A position starts a section when it has a non-negative header id and either is the top
     * element (0, or the last when reversed) or has a different id from its predecessor. The
     * predecessor is one step toward the top, and an out-of-range predecessor counts as -1.
     * Example with ids 5, 5, 7: position 2 starts a section, position 1 does not.
     */
    public boolean isStartOfSection(int childAdapterPosition, boolean reverseLayout) {
        if (isOutOfBounds(childAdapterPosition)) return false;
        long childHeaderId = adapter.getHeaderId(childAdapterPosition);
        if (childHeaderId < 0) {
            return false;
        }
        final int previousPosition = childAdapterPosition + (reverseLayout ? 1 : -1);
        boolean isTopElement = childAdapterPosition == (reverseLayout ? adapter.getItemCount() - 1 : 0);
        long headerIdOfPrevious = isOutOfBounds(previousPosition) ? -1 : adapter.getHeaderId(previousPosition);
        return isTopElement || childHeaderId != headerIdOfPrevious;
    }
}
