package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

/**
 * List of the sensor (detection sensitivity) types; the row of the current type is checked.
 */
public class SensorTypeAdapter extends BaseAdapter {
    public final Context context;
    public final String[] types;
    public final int selected;

    public SensorTypeAdapter(Context context, String[] types, int selected) {
        this.context = context;
        this.types = types;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return types.length;
    }

    @Override
    public String getItem(int position) {
        return types[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        CheckedTextView textView = (CheckedTextView) convertView;
        textView.setText(types[position]);
        textView.setChecked(position == selected);
        return convertView;
    }
}
