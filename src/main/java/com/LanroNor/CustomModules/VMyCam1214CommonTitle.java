/*
 * Title bar that inflates its own layout into itself to show a title text and a back button. When
 * it is built from XML, the title comes from the title attribute. setOnBackClick makes the back
 * button finish the given activity.
 */
package com.LanroNor.CustomModules;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import top.kdzn.vmycam.android.R;

/**
 * CommonTitle
 */
public class VMyCam1214CommonTitle extends FrameLayout {

    public TextView titleView;
    public ImageView backButton;
    public String title;

    public VMyCam1214CommonTitle(Context context) {
        super(context);
    }

    public VMyCam1214CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitle);
        title = typedArray.getString(R.styleable.CommonTitle_title);
        typedArray.recycle();
        // Only this constructor inflates the layout and looks up the views, so setTitleText and
        // setOnBackClick depend on it having run.
        initView(context, title);
    }

    public VMyCam1214CommonTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * init view
     */
    public final void initView(Context context, String title) {
        // attachToRoot true adds the inflated layout as a child of this FrameLayout, so the
        // findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.vmycam1214_layout_common_title, this, true);

        titleView = findViewById(R.id.id__title_tv);
        backButton = findViewById(R.id.id__back_btn);
        setTitleText(title);
    }

    public void setOnBackClick(final Activity activity) {

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null activity the button does nothing.
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }
}
