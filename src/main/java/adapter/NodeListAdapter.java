package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.LanroNor.LiveView.VMyCam1214PlayNode;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ItemChannelList2Binding;

/**
 * Device and channel list of the playback pickers: a recorder row folds its channels in and out
 * (the screen flips isExanble3), and in multi-select mode a camera row's button ticks the camera
 * (selectState3 1). The start button is enabled while at least one camera is ticked.
 */
public class NodeListAdapter extends BaseAdapter {
    public final Context context;
    public boolean singleSelect;
    public List<VMyCam1214PlayNode> nodes = new ArrayList<>();
    public int totalCount;
    public View startButton;
    public final SparseArray<Bitmap> thumbnails = new SparseArray<>();

    public NodeListAdapter(Context context, boolean singleSelect) {
        this.context = context;
        this.singleSelect = singleSelect;
    }

    public void setAddButton(View button) {
        startButton = button;
        updateStartButton();
    }

    public void setHeaderView(View button) {
        setAddButton(button);
    }

    /**
     * Single-select mode ticks nothing, so the ticks of multi-select mode are cleared.
     */
    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
        if (singleSelect) {
            for (VMyCam1214PlayNode node : nodes) {
                node.selectState3 = 0;
            }
        }
        notifyDataSetChanged();
        updateStartButton();
    }

    /**
     * Shows the given rows; totalCount is the number of nodes of the whole account.
     */
    public void updateNodes(List<VMyCam1214PlayNode> nodes, int totalCount) {
        this.nodes = nodes == null ? new ArrayList<>() : nodes;
        this.totalCount = totalCount;
        thumbnails.clear();
        notifyDataSetChanged();
        updateStartButton();
    }

    public void setThumbnail(int position, Bitmap bitmap) {
        thumbnails.put(position, bitmap);
    }

    public int getSelectedCount() {
        int count = 0;
        for (VMyCam1214PlayNode node : nodes) {
            if (node.isCamera() && node.selectState3 == 1) {
                count++;
            }
        }
        return count;
    }

    public void updateStartButton() {
        if (startButton != null) {
            startButton.setEnabled(getSelectedCount() > 0);
        }
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public VMyCam1214PlayNode getItem(int position) {
        return nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemChannelList2Binding binding = convertView == null
                ? ItemChannelList2Binding.inflate(LayoutInflater.from(context), parent, false)
                : ItemChannelList2Binding.bind(convertView);
        VMyCam1214PlayNode node = nodes.get(position);
        binding.nameText.setText(node.getName());

        Bitmap thumbnail = thumbnails.get(position);
        if (thumbnail != null) {
            binding.itemImage.setImageBitmap(thumbnail);
        } else {
            binding.itemImage.setImageResource(node.IsDvr()
                    ? android.R.drawable.ic_menu_agenda : android.R.drawable.ic_menu_camera);
        }

        // Recorder rows show whether their channels are unfolded; camera rows show their tick.
        binding.itemImage2.setVisibility(node.IsDvr() ? View.VISIBLE : View.GONE);
        binding.itemImage2.setImageResource(node.isExanble3
                ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
        boolean selectable = !singleSelect && node.isCamera();
        binding.selectButton.setVisibility(selectable ? View.VISIBLE : View.GONE);
        binding.selectButton.setSelected(node.selectState3 == 1);
        binding.selectButton.setOnClickListener(v -> {
            node.selectState3 = node.selectState3 == 1 ? 0 : 1;
            v.setSelected(node.selectState3 == 1);
            updateStartButton();
        });
        return binding.getRoot();
    }
}
