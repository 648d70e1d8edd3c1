/*
 * Adapter contract for sticky headers: items sharing a header id form one section, and negative
 * ids get no header.
 */
package stickyheader;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> {
    VH onCreateHeaderViewHolder(ViewGroup viewGroup);

    void onBindHeaderViewHolder(VH vh, int i);

    long getHeaderId(int i);

    int getItemCount();
}
