/*
 * Draws sticky section headers over a RecyclerView. getItemOffsets reserves room before each item
 * that starts a section, sized from the header view the provider returns. onDrawOver handles each
 * visible child that starts a section or is the first visible child of one: it asks the helper for
 * the header's bounds and lets the drawer paint the header on top. Those bounds are kept in
 * headerRects by adapter position, so findHeaderPositionAt can hit-test taps. clearCache drops
 * them along with the provider's cached headers.
 */
package stickyheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dimension.DimensionCalculator;
import drawing.HeaderDrawer;
import header.CachingHeaderProvider;
import header.HeaderProvider;
import orientation.LinearOrientationProvider;
import orientation.OrientationProvider;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Last drawn bounds per adapter position; rects are reused across frames and are only removed
     * by clearCache.
     */
    public final SparseArray<Rect> headerRects = new SparseArray<>();
    public final StickyHeaderAdapter adapter;
    public final HeaderProvider headerProvider;
    public final HeaderDrawer headerDrawer;
    public final OrientationProvider orientationProvider;
    public final DimensionCalculator dimensionCalculator;
    public final StickyHeaderHelper stickyHeaderHelper;
    public final Rect tempRect = new Rect();

    /**
     * Defaults to a linear orientation provider and a new dimension calculator. The longer
     * constructors build the drawer, caching header provider and helper from these same objects,
     * so all of them share them.
     */
    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this(adapter, new LinearOrientationProvider(), new DimensionCalculator());
    }

    public StickyHeaderDecoration(StickyHeaderAdapter adapter, OrientationProvider orientationProvider,
                                  DimensionCalculator dimensionCalculator) {
        this(adapter,
                orientationProvider, dimensionCalculator, new HeaderDrawer(orientationProvider),
                new CachingHeaderProvider(adapter, orientationProvider));
    }

    public StickyHeaderDecoration(StickyHeaderAdapter adapter, OrientationProvider orientationProvider,
                                  DimensionCalculator dimensionCalculator, HeaderDrawer headerDrawer,
                                  HeaderProvider headerProvider) {
        this(adapter, headerDrawer, orientationProvider, dimensionCalculator, headerProvider,
                new StickyHeaderHelper(adapter, headerProvider, orientationProvider,
                        dimensionCalculator));
    }

    public StickyHeaderDecoration(StickyHeaderAdapter adapter, HeaderDrawer headerDrawer,
                                  OrientationProvider orientationProvider,
                                  DimensionCalculator dimensionCalculator,
                                  HeaderProvider headerProvider,
                                  StickyHeaderHelper stickyHeaderHelper) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientationProvider = orientationProvider;
        this.headerDrawer = headerDrawer;
        this.dimensionCalculator = dimensionCalculator;
        this.stickyHeaderHelper = stickyHeaderHelper;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        // -1 is RecyclerView.NO_POSITION, for example a child being removed; it gets no offset.
        if (position == -1) {
            return;
        }
        // Only an item whose header id differs from its predecessor's gets space; the rest of a
        // section lies flush.
        if (stickyHeaderHelper.isStartOfSection(position, orientationProvider.isReverseLayout(parent))) {
            View header = getHeaderView(parent, position);

            setHeaderOffsets(outRect, header, orientationProvider.getOrientation(parent));
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent,
                                 RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final int childCount = parent.getChildCount();
        if (childCount <= 0 || adapter.getItemCount() <= 0) {
            return;
        }
        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            View child = parent.getChildAt(layoutPos);

            int adapterPos = parent.getChildAdapterPosition(child);
            if (adapterPos == -1) {
                continue;
            }

            // isFirstChild marks the child at the list's leading edge, whose header must stick.
            // Section starts further down draw their header in the space getItemOffsets reserved.
            final boolean isFirstChild = stickyHeaderHelper.isFirstChildInSection(child,
                    orientationProvider.getOrientation(parent), adapterPos);
            if (isFirstChild || stickyHeaderHelper.isStartOfSection(adapterPos, orientationProvider.isReverseLayout(parent))) {
                View header = headerProvider.getHeader(parent, adapterPos);
                // Reuses the cached rect for this position so the helper writes bounds in place;
                // the same rect is what findHeaderPositionAt later tests.
                Rect headerOffset = headerRects.get(adapterPos);
                if (headerOffset == null) {
                    headerOffset = new Rect();
                    headerRects.put(adapterPos, headerOffset);
                }
                stickyHeaderHelper.calculateStickyHeaderBounds(headerOffset, parent, header, child, isFirstChild);
                headerDrawer.drawHeader(parent, c, header, headerOffset);
            }
        }
    }

    public int findHeaderPositionAt(int x, int y) {
        // SparseArray iterates keys in ascending order, so when rects overlap the lowest adapter
        // position wins; -1 means no header lies under the point.
        for (int i = 0; i < headerRects.size(); i++) {
            Rect headerRect = headerRects.get(headerRects.keyAt(i));
            if (headerRect.contains(x, y)) {
                return headerRects.keyAt(i);
            }
        }
        return -1;
    }

    public void clearCache() {
        headerProvider.invalidate();
        headerRects.clear();
    }

    public final void setHeaderOffsets(Rect outRect, View header, int orientation) {
        dimensionCalculator.initMargins(tempRect, header);

        // Orientation 1 is RecyclerView's vertical constant. The space then goes above the item as
        // header height plus its top and bottom margins, e.g. 48 + 4 + 4 = 56 px. Otherwise it
        // goes to the left, using width and side margins.
        if (orientation == 1) {
            outRect.top = header.getHeight() + tempRect.top + tempRect.bottom;
        } else {
            outRect.left = header.getWidth() + tempRect.left + tempRect.right;
        }
    }

    public View getHeaderView(RecyclerView recyclerView, int adapterPosition) {
        return headerProvider.getHeader(recyclerView, adapterPosition);
    }
}
