/*
 * Shows a list of WiFi networks inside an inflated item and opens a password dialog for the
 * network the user taps. setWifiList and setCallback store the state; initView builds the
 * RecyclerView, loads the list into a WifiListAdapter and routes item clicks to onWifiItemClick. A
 * tap on an entry with a non-empty SSID writes that SSID into the shared WifiDialogCallback and
 * opens a dialog whose positive button calls it, while the negative button only dismisses. The
 * callback is not null-checked, so it must be set before a tap.
 */
package com.galnozo.android.uicomponents.newconfig.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.json.DevWifiList;

import androidx.annotation.NonNull;

import java.util.List;

import top.kdzn.vmycam.android.R;

public class CustomListItem extends InflatableItemView {

    public List<DevWifiList.WifiInfo> wifiList;
    public CustomListItem.WifiDialogCallback callback;

    public CustomListItem(Context context) {
        super(context,R.layout.layout_custom_list);
    }

    @Override
    public void initView() {
        RecyclerView rvCustom = view.findViewById(R.id.rvCustom);
        rvCustom.setLayoutManager(new LinearLayoutManager(context));
        CustomListItem.WifiListAdapter adapter = new CustomListItem.WifiListAdapter(R.layout.item_wifi_list);
        // Loads the list held when initView runs; a list set later through setWifiList does not
        // reach this adapter.
        adapter.replaceData(wifiList);
        adapter.bindToRecyclerView(rvCustom);
        adapter.setOnItemClickListener((a,v,p) -> onWifiItemClick(adapter,a,v,p));
    }

    public MaterialDialog.SingleButtonCallback getCallback() {
        return callback;
    }

    public final void onWifiItemClick(WifiListAdapter adapter, BaseQuickAdapter<?,?> a, View v, int p) {

        // p is the adapter position, so the entry comes from the adapter's own data, the list
        // given in initView.
        DevWifiList.WifiInfo wifi = adapter.getData().get(p);
        String ssid = wifi.Ssid;

        if (TextUtils.isEmpty(ssid)) return;

        // The SSID goes into the callback object before the dialog opens, so a positive click sees
        // the network of the most recently opened dialog.
        callback.ssid = ssid;

        new MaterialDialog.Builder(context).title(ssid)
            .titleGravity(GravityEnum.CENTER)
            .input( R.string.wifi_enter_s_pass, 0,(d,s) -> onInput(d,s))
            .canceledOnTouchOutside(true)
            .positiveText(R.string.confirms_)
            .negativeText(R.string.strings__cancel)
            .onPositive(callback)
            .onNegative((d,a1) -> dismissDialog(d,a1))
            .build()
            .show();
    }

    public static void dismissDialog(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
    }

    public static void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
    }

    public void setCallback(CustomListItem.WifiDialogCallback callback) {
        this.callback = callback;
    }

    public void setWifiList(List<DevWifiList.WifiInfo> wifiList) {
        this.wifiList = wifiList;
    }

    /**
     * Binds each WifiInfo to item_wifi_list, showing its SSID, a signal icon chosen from Rssi and
     * a mark for the currently selected network.
     */
    public static class WifiListAdapter extends BaseQuickAdapter<DevWifiList.WifiInfo, BaseViewHolder> {

        public int[] rssiIcons;

        public WifiListAdapter(int layoutResId) {
            super(layoutResId);
            rssiIcons = new int[]{
                R.drawable.vmycam1214_item_icon_wifi0, R.drawable.vmycam1214_item_icon_wifi1,
                R.drawable.vmycam1214_item_icon_wifi2, R.drawable.vmycam1214_item_icon_wifi3,
            };
        }

        @Override
        public void convert(BaseViewHolder holder, DevWifiList.WifiInfo data) {
            String ssid = data.Ssid;
            if (ssid!=null)
            holder.setText(R.id.tv_wifi_ssid,ssid);
            // Rssi is divided into steps of 25 and clamped to the four icons: 60 gives 2, 100
            // gives 4 and is lowered to 3, and -30 gives -1 and is raised to 0.
            int icIndex = data.Rssi/25;
            if (icIndex<0) icIndex=0;
            if (icIndex>=4) icIndex=3;
            holder.setBackgroundRes(R.id.iv_rssi, rssiIcons[icIndex]);
            // The trans drawable is used for entries that are not selected.
            holder.setBackgroundRes(R.id.iv_select,
                data.isCurrentSelect ?
                R.drawable.ic_wifi_selected :
                R.drawable.trans);
        }
    }

    /**
     * Carries the SSID chosen in onWifiItemClick to the dialog's positive button; its own onClick
     * does nothing.
     */
    public static class WifiDialogCallback implements MaterialDialog.SingleButtonCallback {
        public String ssid;

        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        }
    }
}
