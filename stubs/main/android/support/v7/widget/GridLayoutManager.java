// Stand-in for the Android Support Library's GridLayoutManager (com.android.support:recyclerview-v7, not served):
// material-dialogs 0.9.6.0 checks list layout managers against it (see RecyclerView here).
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
    }
}
