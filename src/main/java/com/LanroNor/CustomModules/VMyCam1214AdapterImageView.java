/*
 * Image view whose height follows its measured width: the height_percent attribute sets the ratio,
 * and without it the height falls back to two thirds of the width.
 */
package com.LanroNor.CustomModules;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import top.kdzn.vmycam.android.R;

/**
 * AdapterImageView
 */
public class VMyCam1214AdapterImageView extends AppCompatImageView {

    public float heightPercent;

    public VMyCam1214AdapterImageView(Context context) {
        super(context);
    }

    public VMyCam1214AdapterImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdapterImageView);
        heightPercent = typedArray.getFloat(R.styleable.AdapterImageView_height_percent, 0.0F);
        typedArray.recycle();
    }

    public VMyCam1214AdapterImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec's size is used and the height spec is ignored. For example, width
        // 300 with heightPercent 0.5 gives 150, and with the attribute absent (0) gives 300 * 2 /
        // 3 = 200.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (heightPercent > 0.0F) {
            setMeasuredDimension(width, (int) (width * heightPercent));
        } else {
            setMeasuredDimension(width, 2 * width / 3);
        }
    }
}
