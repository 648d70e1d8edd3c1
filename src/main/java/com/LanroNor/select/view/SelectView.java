package com.LanroNor.select.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.LanroNor.select.model.SelectModel;

import java.util.ArrayList;
import java.util.List;

import listener.EventListener;

/**
 * Country picker: a cancel line above the list of entries. Tapping an entry reports it to the
 * listener; tapping cancel reports the cancel.
 */
public class SelectView extends LinearLayout {
    private final ListView listView;
    private final List<SelectModel> data = new ArrayList<>();
    private EventListener listener;

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setPadding(32, 24, 32, 24);
        cancel.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
        addView(cancel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onCitySelect(data.get(position));
        });
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setData(List<SelectModel> models) {
        data.clear();
        data.addAll(models);
        List<String> names = new ArrayList<>();
        for (SelectModel model : data) names.add(model.getName());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    public void setOnCitySelectListener(EventListener listener) {
        this.listener = listener;
    }
}
