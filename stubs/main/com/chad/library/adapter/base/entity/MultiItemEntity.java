// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.github.CymChad:BaseRecyclerViewAdapterHelper, not served):
// entity.MultiItemEntity, the item of a BaseMultiItemQuickAdapter, which tells the row type to show.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
