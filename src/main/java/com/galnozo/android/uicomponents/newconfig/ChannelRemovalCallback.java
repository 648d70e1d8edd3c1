/*
 * Redraws, after a channel deletion has been saved, the list rows of the channels that were
 * deleted. Each ChannelInfo is matched with equals against the activity's channels, and only its
 * first matching row is refreshed. Errors are ignored.
 */
package com.galnozo.android.uicomponents.newconfig;

import com.galnozo.android.uicomponents.newconfig.model.ChannelInfo;

import app.core2.ApiCallbacks;

public class ChannelRemovalCallback implements ApiCallbacks.ResultCallback<Integer, Integer>{
    private final DeviceChCfgActivity activity;

    private final ChannelInfo[] infos;

    public ChannelRemovalCallback(DeviceChCfgActivity activity, ChannelInfo[] infos) {
        this.activity = activity;
        this.infos = infos;
    }

    @Override
    public void onSuccess(Integer param) {
        for (ChannelInfo info: infos) {
            for (int i = 0; i < activity.channels.size(); i++) {
                // A channel's index in channels is its row position in menuListView, so a match
                // gives the row to redraw.
                if (info.equals(activity.channels.get(i))) {
                    activity.menuListView.refreshItem(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onError(Integer code) {

    }
}
