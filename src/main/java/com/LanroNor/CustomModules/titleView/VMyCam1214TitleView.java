/*
 * Builds a title bar from XML attributes. The constructor reads the title, the two icon ids, the
 * right-hand text and a background color resource id, then calls initView. initView inflates the
 * bar layout into this RelativeLayout, stores its child views in public fields and applies each
 * value through the setters. The setters hide a child with GONE when given 0 or empty text, and
 * setRightText runs after setRightImgId, so non-empty right text hides the right icon.
 * setOnViewClick sends clicks on the left area to onLeftClick, and clicks on both the right area
 * and the right text to onRightClick.
 */
package com.LanroNor.CustomModules.titleView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import androidx.core.content.ContextCompat;

import top.kdzn.vmycam.android.R;

/**
 * 自定义标题栏
 */
public class VMyCam1214TitleView extends RelativeLayout {

    /**
     * Kept so that setBackground and setTitleTextColor can turn color resource ids into colors
     * with ContextCompat.getColor.
     */
    public Context context;

    /**
     * These child views are filled by initView from the inflated layout, and every setter below
     * reads them.
     */
    public RelativeLayout titleLayout;
    public RelativeLayout leftLayout;
    public ImageView leftImage;
    public TextView titleText;
    public TextView rightText;
    public RelativeLayout rightLayout;
    public ImageView rightImage;

    /** 标题内容 */
    public String title;
    /** 标题栏背景颜色 */
    public int backgroundColor;
    /** 左边图标ID */
    public int leftImgId;
    /** 右边图标ID */
    public int rightImgId;
    /** 右边文本 */
    public String rightTextValue;


    /**
     * 加载其他布局文件
     * @param context
     */
    public VMyCam1214TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.TitleView);
        // Absent string attributes come back as null and absent ids as 0, and the setters treat
        // both as "hide" or "leave as is".
        title = typedArray.getString(R.styleable.TitleView_title_name);
        leftImgId = typedArray.getResourceId(R.styleable.TitleView_left_img, 0);
        rightImgId = typedArray.getResourceId(R.styleable.TitleView_right_img, 0);
        rightTextValue = typedArray.getString(R.styleable.TitleView_right_text);
        // This reads a resource id, not a color value; setBackground resolves it through ContextCompat.f, so
        // passing a raw ARGB int here would be treated as an id.
        backgroundColor = typedArray.getResourceId(R.styleable.TitleView_background_color, 0);
        // recycle must come after every read above, because the TypedArray may not be used once it
        // is returned.
        typedArray.recycle();
        // 初始化
        initView(context, title, leftImgId, rightImgId, rightTextValue, backgroundColor);
    }

    /**
     * 初始化
     * @param context
     * @param title
     * @param leftImgId
     * @param rightImgId
     * @param rightTextValue
     * @param backgroundColor
     */
    public final void initView(Context context, String title, int leftImgId, int rightImgId, String rightTextValue, int backgroundColor) {
        // attachToRoot is true, so the inflated views become children of this view, and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.vmycam1214_layout_title, this, true);
        titleLayout = (RelativeLayout) findViewById(R.id.id__title_rl);      // 主布局
        leftLayout = (RelativeLayout) findViewById(R.id.id__left_rl);        // 主布局的左边
        leftImage = (ImageView) findViewById(R.id.id__left_img);          // 左边图标
        titleText = (TextView) findViewById(R.id.id__title_tv);              // 标题内容
        rightLayout = (RelativeLayout) findViewById(R.id.id__right_rl);      // 主布局的右边
        rightImage = (ImageView) findViewById(R.id.id__right_img);        // 右边图标
        rightText = (TextView) findViewById(R.id.id__right_text);                    // 右边文本

        // This int overload colors the inner titleLayout, not this view itself, and an id of 0
        // leaves the layout's own background.
        setBackground(backgroundColor);
        setTitleText(title);
        setLeftImgId(leftImgId);
        // The order matters: setRightText runs after this call, so non-empty right text can hide
        // the icon shown here.
        setRightImgId(rightImgId);
        setRightText(rightTextValue);
    }

    /**
     * 设置标题字体为粗体
     */
    public void setTitleBold(){
        // This replaces the whole typeface with the default bold one, so any custom font family on
        // the title is dropped.
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public String getTitleText(){
        // Reads back what is displayed, so a title that was never set gives an empty string rather
        // than null.
        return titleText.getText().toString();
    }

    /**
     * 设置对应的监听回调
     */
    public void setOnViewClick(final TitleViewListener listener) {
        // Each call replaces all three click listeners, and the listener is only used when a view
        // is clicked, so a null one fails at click time.
        leftLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                listener.onLeftClick(v);
            }
        });
        rightLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                listener.onRightClick(v);
            }
        });
        // The right text and rightLayout both report to onRightClick, each passing its own view,
        // so the callback can tell them apart by v.
        rightText.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                listener.onRightClick(v);
            }
        });
    }

    /**
     * 标题内容的监听事件
     */
    public interface TitleViewListener {
        /**
         * Receives leftLayout as the clicked view.
         */
        void onLeftClick(View view);
        /**
         * Receives either rightLayout or rightText, whichever was clicked.
         */
        void onRightClick(View view);
    }

    /**
     * 设置标题栏的背景色
     * @param id
     */
    public void setBackground(@ColorRes int id){
        // Zero is skipped, so the current background stays; any other id goes through
        // ContextCompat.getColor, which throws if the id is not a color resource.
        if (id!=0) titleLayout.setBackgroundColor(ContextCompat.getColor(context, id));
    }

    /**
     * 设置左边的图标
     * @param id
     */
    public void setLeftImgId(@DrawableRes int id){
        // An id of 0 means no icon, and GONE makes the image take no space in the layout.
        if (id==0) leftImage.setVisibility(GONE);
        else {
            leftImage.setImageResource(id);
            leftImage.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置右边的图标
     * @param id
     */
    public void setRightImgId(@DrawableRes int id){
        // Follows the same rule as the left icon, but a later non-empty setRightText hides this
        // image again.
        if (id==0) rightImage.setVisibility(GONE);
        else {
            rightImage.setImageResource(id);
            rightImage.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置右边的文本
     * @param text
     */
    public void setRightText( String text){
        // Null or empty text hides only the text and leaves the right image as it is. Non-empty
        // text hides the image, so the two are shown together only if setRightImgId is called
        // afterwards.
        if (TextUtils.isEmpty(text)) rightText.setVisibility(GONE);
        else{
            rightImage.setVisibility(GONE);
            rightText.setVisibility(VISIBLE);
            rightText.setText(text);
        }
    }

    /**
     * 设置标题内容
     * @param titleText
     */
    public void setTitleText(String titleText){
        // The parameter shadows the field name, so this. is needed to reach the TextView.
        this.titleText.setText(titleText);
    }

    /**
     * Unlike setBackground, this method has no check for 0, so every call resolves colorId.
     */
    public void setTitleTextColor(int colorId) {
        // colorId is a color resource id resolved through ContextCompat.f, not an ARGB value.
        this.titleText.setTextColor(ContextCompat.getColor(context, colorId));
    }

}
