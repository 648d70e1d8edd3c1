/*
 * Tab item that inflates an icon and a label into itself from XML attributes: icon drawable, text,
 * text color, icon tint and icon padding. Color attributes are read as resource ids and resolved
 * only when applied, and an id of 0 keeps the layout's default look. The public setters for the
 * id, text and color fields change only those fields; setTabText is the one that updates the shown
 * label.
 */
package com.LanroNor.CustomModules;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import top.kdzn.vmycam.android.R;

import app.quarerio.UnitUtils;

/**
 * TabView
 */
public class VMyCam1214TabView extends FrameLayout {

    public ImageView tabPic;
    public TextView tabTextView;
    public String text;
    public int picId;
    public int textColor;
    public int picColor;
    public int picPadding;

    public VMyCam1214TabView(Context context) {
        super(context);
        initView(context);
    }

    public VMyCam1214TabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TabView);

        picId = array.getResourceId(R.styleable.TabView_tab_view_pic, 0);
        text = array.getString(R.styleable.TabView_tab_view_text);
        textColor = array.getResourceId(R.styleable.TabView_tab_view_text_color, 0);
        picColor = array.getResourceId(R.styleable.TabView_tab_view_pic_color, 0);
        // Read as a plain integer rather than a dimension, then passed through UnitUtils.dpToPx
        // when applied.
        picPadding = array.getInt(R.styleable.TabView_tab_view_pic_padding, 0);
        array.recycle();

        // The view fields are assigned only here; the other constructors go through initView,
        // which has an empty body.
        setupTab(context, picId, text, textColor, picColor, picPadding);
    }

    public VMyCam1214TabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void setTabPic(@DrawableRes int picResId){
        tabPic.setImageResource(picResId);
    }

    private void setTabPicColor(@ColorRes int color) {
        // The resource id is resolved through getResources; id 0 leaves the icon untinted.
        if (color != 0) {
            tabPic.setColorFilter(getResources().getColor(color));
        }
    }

    private void setTabPicPadding(int padding) {
        int pad = UnitUtils.dpToPx(getContext(), padding);
        tabPic.setPadding(pad, pad, pad, pad);
    }

    private void setTabTextColor(@ColorRes int textColor){
        // The text color id goes through getResources().getColor; a missing attribute (id 0)
        // keeps the layout's default color.
        if (textColor != 0) {
            tabTextView.setTextColor(getResources().getColor(textColor));
        }
    }

    public final void initView(Context context) {

    }

    /**
     * setup tab
     */
    public final void setupTab(Context context, int picId, String text, int textColor, int picColor, int picPandding) {
        LayoutInflater.from(context).inflate(R.layout.vmycam1214_layout_tab_view, this, true);

        tabTextView = findViewById(R.id.id__tv_tab_text);
        tabPic = findViewById(R.id.id__iv_tab_pic);

        // A missing text attribute hides the label with GONE, so it takes no space and the icon
        // lays out alone.
        if (text != null) {
            setTabText(text);
        } else {
            tabTextView.setVisibility(View.GONE);
        }

        setTabTextColor(textColor);

        // The tint stays on the ImageView, so setting it before the image still colors the
        // drawable set on the next line.
        setTabPicColor(picColor);
        setTabPic(picId);
        setTabPicPadding(picPandding);
    }

    public int getPicId() {
        return picId;
    }

    public ImageView getTabPic() {
        return tabPic;
    }

    public TextView getTabText() {
        return tabTextView;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    /**
     * Replaces only this field reference; the inflated ImageView remains in the layout.
     */
    public void setTabPic(ImageView mTabPic) {
        this.tabPic = mTabPic;
    }

    public void setTabText(String text) {
        this.tabTextView.setText(text);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
