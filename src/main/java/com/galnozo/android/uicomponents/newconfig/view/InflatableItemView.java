/*
 * Base for items whose view comes from a layout resource. inflateView inflates layoutId with no
 * parent, stores the result in view, and only then calls the subclass's initView, so initView can
 * look up children of view. setContextAndLayout affects only later inflations.
 */
package com.galnozo.android.uicomponents.newconfig.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class InflatableItemView {

    public int layoutId;

    public View view;

    public Context context;

    public InflatableItemView(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public View inflateView() {
        view = LayoutInflater.from(context).inflate(this.layoutId,null);
        initView();
        return view;
    }

    public abstract void initView();

    public void setContextAndLayout(Context context ,int layoutId){
        this.context = context;
        this.layoutId = layoutId;
    }

}
