/*
 * Gives no-op bodies for both title-bar click callbacks, so a subclass overrides only the one it
 * needs.
 */
package com.LanroNor.CustomModules.titleView;

import android.view.View;

public abstract class TitleViewEmptyListener implements VMyCam1214TitleView.TitleViewListener {

    @Override
    public void onLeftClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }
}
