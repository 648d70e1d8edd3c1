/*
 * A LinearLayout row that inflates a name label and a check box into itself, and exposes the check
 * state and the label text.
 */
package com.galnozo.android.Customize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.kdzn.vmycam.android.R;

public class VMyCam1214ChoiceListItemView extends LinearLayout {

    public TextView nameView;
    public CheckBox checkBox;

    public VMyCam1214ChoiceListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With attachToRoot set to true, the inflated views become children of this row, and
        // inflate returns this row.
        View view = LayoutInflater.from(context).inflate(R.layout.vmycam1214_listview_item_layout, this, true);

        nameView = view.findViewById(R.id.id__author);
        checkBox = view.findViewById(R.id.id__radio);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setChecked(boolean checked){
        checkBox.setChecked(checked);
    }

    public void setName(String text) {
        nameView.setText(text);
    }
}
