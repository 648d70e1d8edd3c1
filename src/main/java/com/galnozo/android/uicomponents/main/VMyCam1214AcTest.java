/*
 * Sets a title that joins the about text and the app name, and fills a grid with a 4 by 4 set of
 * plain colored cells in initData. fillGrid sets equal row and column counts and places one
 * ImageView per cell with weight 1, so the cells share space evenly. The static helper opens the
 * about-version screen rather than this one.
 */
package com.galnozo.android.uicomponents.main;

import android.content.Context;
import android.content.Intent;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnozo.android.uicomponents.VMyCam1214AboutVersionActivity;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcTest extends VMyCam1214WithBackActivity {
    public TextView titleView;
    public GridLayout gridLayout;

    public static void startAboutActivity(Context vmycam1214context) {
        Intent vmycam1214intent = new Intent(vmycam1214context, VMyCam1214AboutVersionActivity.class);
        vmycam1214context.startActivity(vmycam1214intent);

    }

    /**
     * Adds count times count cells, so 4 gives 16 cells and 0 adds none.
     */
    public void fillGrid(GridLayout gridLayout, int count) {
        gridLayout.setRowCount(count);// 设置行数
        gridLayout.setColumnCount(count);// 设置列数
        for (int i = 0; i < count; i++) {// 通过一个双重循环填充所有格子
            for (int j = 0; j < count; j++) {
                // 创建一个ImageView，用来作为网格布局的格子
                ImageView image = new ImageView(this);
                // 设置ImageView的内边距
                image.setPadding(1, 1, 1, 1);
                // 设置ImageView的缩放效果
                image.setScaleType(ImageView.ScaleType.CENTER);
                image.setBackgroundColor(getResources().getColor(R.color.dev_item_default_c));
                // 将这个ImageView对象添加到网格中
                GridLayout.Spec rowSpec = GridLayout.spec(i, 1f);
                GridLayout.Spec columnSpec = GridLayout.spec(j, 1f);
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                layoutParams.setMargins(1, 1, 1, 1);
                gridLayout.addView(image, layoutParams);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_test;
    }


    @Override
    public void initData() {
        super.initData();
        // Relies on titleView and gridLayout having been bound beforehand.
        titleView.setText(getString(R.string.about_ss_) + "  " + getString(R.string.app_names_));

        fillGrid(gridLayout, 4);


    }
}
