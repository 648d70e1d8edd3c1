/*
 * Shows the current page of a paged list, either as a row of dots or as a "current/total" label.
 * Each call to updateIndicator removes the old children and builds new ones from the two values it
 * receives, which it also stores in the public fields. Only the three-argument constructor draws
 * anything at creation. The setters change the stored values without redrawing.
 */
package com.LanroNor.LiveView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.kdzn.vmycam.android.R;

public class VMyCam1214PageIndicatorView extends LinearLayout {


    public int pageTotal = 1;
    public int currentPage = 0;

    public VMyCam1214PageIndicatorView(Context context) {
        super(context);
    }

    public VMyCam1214PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VMyCam1214PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts with four dots and the first one bright, while the one- and two-argument
        // constructors add no children.
        updateIndicator (0, 4);

    }

    /**
     * currentPage is zero-based: updateIndicator(2, 7) shows the text "3/7", and
     * updateIndicator(1, 3) shows three dots with the second one bright. If pageTotal is 0 or
     * negative, the loop never runs and the view stays empty.
     */
    public void updateIndicator(int currentPage, int pageTotal) {

        this.pageTotal = pageTotal;
        this.currentPage = currentPage;

        // Clears the previous indicator so that repeated calls replace it instead of adding
        // another one.
        removeAllViews ();

        // More than four pages: show a "current/total" text instead of dots
        if (pageTotal > 4){
            TextView textView = new TextView (getContext ());
            textView.setTextSize (15);
            textView.setText ((currentPage + 1) + "/" + pageTotal);
            textView.setTextColor (getResources ().getColor (R.color.vmycam1214_front_black));
            addView (textView);

        }else {
            for (int i = 0; i < pageTotal; i++) {
                ImageView imv = new ImageView (getContext ());
                // The dimension values are cut to whole pixels, and each dot gets the spacing on
                // all four sides, so two neighbouring dots end up 2 * space apart.
                int size = (int) getResources ().getDimension (R.dimen.size_indicator_width);
                int space = (int) getResources ().getDimension (R.dimen.size_gallery_spacing);
                LayoutParams layoutParams = new LayoutParams (size, size);
                layoutParams.leftMargin = space;
                layoutParams.rightMargin = space;
                layoutParams.topMargin = space;
                layoutParams.bottomMargin = space;
                imv.setLayoutParams (layoutParams);
                // If currentPage is outside 0..pageTotal-1, no dot matches and every dot is drawn
                // dark.
                if (currentPage == i) {
                    imv.setImageResource (R.drawable.vmycam1214_liveview_skate_bright);
                } else {
                    imv.setImageResource (R.drawable.vmycam1214_liveview_skate_dark);
                }
                addView (imv);
            }
        }


    }

    public int getPageTotal() {
        return pageTotal;
    }

    /**
     * Only stores the value; call updateIndicator to make the view show it.
     */
    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }


    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
