// Stand-in for the Android Support Library's LinearLayoutManager (com.android.support:recyclerview-v7, not served):
// material-dialogs 0.9.6.0 makes one for its list dialogs (see RecyclerView here); it scrolls vertically.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
