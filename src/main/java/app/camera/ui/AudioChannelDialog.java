package app.camera.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.LanroNor.LiveView.VMyCam1214PlayNode;

import java.util.ArrayList;
import java.util.List;

import app.core2.ApiCallbacks;
import top.kdzn.vmycam.android.R;

/**
 * Channel picker shown at the bottom of a screen: one check box per channel (all checked at
 * first) and "all channels"; confirming hands the device channel numbers of the checked channels
 * to the callback, cancelling reports nothing. Nothing checked keeps the picker open.
 */
public class AudioChannelDialog {

    public static PopupWindow show(Context context, View anchor, List<VMyCam1214PlayNode> nodes,
                                   ApiCallbacks.ResultCallback<int[], Integer> callback) {
        return show(context, anchor, nodes, context.getString(R.string.confirms_), callback);
    }

    public static PopupWindow show(Context context, View anchor, final List<VMyCam1214PlayNode> nodes,
                                   String confirmText, final ApiCallbacks.ResultCallback<int[], Integer> callback) {
        final List<VMyCam1214PlayNode> channels = nodes == null ? new ArrayList<VMyCam1214PlayNode>() : nodes;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(24, 24, 24, 24);

        TextView title = new TextView(context);
        title.setText(R.string.select_channel);
        title.setTextSize(16f);
        root.addView(title);

        final CheckBox allBox = new CheckBox(context);
        allBox.setText(R.string.all_channels);
        allBox.setChecked(true);
        root.addView(allBox);

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        final List<CheckBox> boxes = new ArrayList<>();
        for (VMyCam1214PlayNode node : channels) {
            CheckBox box = new CheckBox(context);
            box.setText(node.getName());
            box.setChecked(true);
            list.addView(box);
            boxes.add(box);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        allBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (CheckBox box : boxes) {
                    box.setChecked(allBox.isChecked());
                }
            }
        });
        for (CheckBox box : boxes) {
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean all = true;
                    for (CheckBox b : boxes) {
                        all &= b.isChecked();
                    }
                    allBox.setChecked(all);
                }
            });
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(R.string.s_cancel);
        Button confirm = new Button(context);
        confirm.setText(confirmText);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);

        final PopupWindow popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> picked = new ArrayList<>();
                for (int i = 0; i < boxes.size(); i++) {
                    if (boxes.get(i).isChecked()) {
                        picked.add(channels.get(i).getDev_ch_no());
                    }
                }
                if (picked.isEmpty()) {
                    return;
                }
                int[] result = new int[picked.size()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = picked.get(i);
                }
                popup.dismiss();
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return popup;
    }
}
