/*
 * Shows a device's firewall MAC and IP filter rules, lets the user add or remove them, and sends
 * each change to the cloud as a property update. The play node and property data arrive through
 * the intent, and one list adapter is built per rule kind. Each change edits propertyData's rule
 * list first, then sends that whole list keyed by the node's id. The reply either updates the
 * adapter or undoes the edit. Removals are settled by inline callbacks here, additions by
 * AddIpResultCallback and AddMacResultCallback.
 */
package com.galnozo.android.uicomponents.router;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.ApiCallbacks;
import app.core2.ThingCloudApi;

import com.LanroNor.DataBeans.thing.PropertyData;
import com.LanroNor.DataBeans.thing.ThingProperty;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import java.util.ArrayList;

import top.kdzn.vmycam.android.R;

public class FireWallManagerActivity extends VMyCam1214WithBackActivity {
    /**
     * Read in checkIntent; its id is the uid of all four property updates this screen sends.
     */
    public VMyCam1214PlayNode playNode;
    /**
     * Working copy of the device properties; its firewall_mac and firewall_ip lists are edited
     * before each request and are exactly what the request carries, so a failed request has to
     * restore them.
     */
    public PropertyData propertyData;

    /**
     * Both lists are assigned by FireWallManagerActivity_ViewBinding.
     */
    public RecyclerView macList;
    public RecyclerView ipList;

    /**
     * Created in bindButterKnife only when the matching rule list exists; otherwise it stays null.
     */
    public IpRuleAdapter ipAdapter;
    public MacRuleAdapter macAdapter;

    /**
     * One MAC string per row; the row button raises a child click that onMacItemChildClick turns
     * into a removal.
     */
    public static class MacRuleAdapter extends BaseQuickAdapter<String,
            BaseViewHolder> {
        public MacRuleAdapter() {
            super(R.layout.layout_item_firewall_mac);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_mac, item);
            helper.addOnClickListener(R.id.btn_add_to_firewall);
        }
    }

    /**
     * One IP rule per row, showing protocol, both addresses and both port ranges.
     */
    public static class IpRuleAdapter extends BaseQuickAdapter<PropertyData.FirewallIp.Value,
            BaseViewHolder> {
        public IpRuleAdapter() {
            super(R.layout.layout_item_firewall_ip);
        }

        @Override
        public void convert(BaseViewHolder helper, PropertyData.FirewallIp.Value item) {
            helper.setText(R.id.tv_protocol, protocolName(item.protocol));
            helper.addOnClickListener(R.id.btn_add_to_firewall);

            helper.setText(R.id.tv_ip_source, item.src_ip);
            helper.setText(R.id.tv_ip_dest, item.dest_ip);

            // Ranges print as start~end, for example ports 80 and 90 give "80~90".
            helper.setText(R.id.tv_ip_source_port, item.src_start_port + "~" + item.src_end_port);
            helper.setText(R.id.tv_ip_dest_port, item.dest_start_port + "~" + item.dest_end_port);
        }

        /**
         * Maps the codes saveIpRule stores: 2 is TCP, 3 is UDP, and 1 or any unknown value falls
         * back to "TCP/UDP".
         */
        public String protocolName(int protocal) {
            if (protocal == 1)
                return "TCP/UDP";
            else if (protocal == 2) {
                return "TCP";
            } else if (protocal == 3) {
                return "UDP";
            }
            return "TCP/UDP";
        }
    }

    /**
     * Only the row button with this id acts; it removes the MAC shown at the clicked position.
     */
    private void onMacItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_add_to_firewall) {
            String fire = macAdapter.getData().get(position);
            removeMacRule(fire);
        }
    }

    public final void onIpItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_add_to_firewall) {
            PropertyData.FirewallIp.Value value = ipAdapter.getData().get(position);
            removeIpRule(value);
        }
    }

    /**
     * Opens this screen for a result, passing the node and property data under the keys "node" and
     * "propertyData" that checkIntent reads back.
     */
    public static void start(Activity activity, VMyCam1214PlayNode playNode, PropertyData propertyData, int requestCode) {
        Intent intent = new Intent(activity, FireWallManagerActivity.class);
        intent.putExtra("node", playNode);
        intent.putExtra("propertyData", propertyData);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Optimistically drops the rule from propertyData, sends the shortened list, and on the reply
     * either removes the row from the adapter or reinserts the rule at its old position.
     */
    public void removeIpRule(PropertyData.FirewallIp.Value value) {
        if (propertyData.firewall_ip.value == null) {
            propertyData.firewall_ip.value = new ArrayList<PropertyData.FirewallIp.Value>();
        }
        // indexOf and remove go by the rule type's equals; the position is taken before removal so
        // a failure can restore the original order. A rule not in the list yields -1.
        final int index = propertyData.firewall_ip.value.indexOf(value);
        propertyData.firewall_ip.value.remove(value);
        showProgress();
        ThingProperty thingProperty = new ThingProperty();
        thingProperty.setUid(playNode.getUmid());
        ThingProperty.Params params = new ThingProperty.Params();
        params.firewall_ip = propertyData.firewall_ip;
        thingProperty.params = params;
        ThingCloudApi.setThingProperty(thingProperty, new ApiCallbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onError(Integer integer) {
                dismissProgressDialog();
                // -1 means the rule was never in propertyData, so there is nothing to put back.
                if (index >= 0) {
                    propertyData.firewall_ip.value.add(index, value);
                }
                // Only 4001 and 500 produce a message; any other error code just closes the
                // progress dialog.
                if (integer == 4001) {
                    showToastResId(R.string.offlines_);
                } else if (integer == 500) {
                    showToastResId(R.string.time_out);
                }
            }

            @Override
            public void onSuccess(Integer code) {
                dismissProgressDialog();
                ipAdapter.getData().remove(value);
                ipAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same remove-then-send-then-restore flow as removeIpRule, applied to a MAC string, with a
     * success toast added.
     */
    public void removeMacRule(String mac) {
        if (propertyData.firewall_mac.value == null) {
            propertyData.firewall_mac.value = new ArrayList<>();
        }
        final int index = propertyData.firewall_mac.value.indexOf(mac);
        propertyData.firewall_mac.value.remove(mac);
        showProgress();
        ThingProperty thingProperty = new ThingProperty();
        thingProperty.setUid(playNode.getUmid());
        ThingProperty.Params params = new ThingProperty.Params();
        params.firewall_mac = propertyData.firewall_mac;
        thingProperty.params = params;
        ThingCloudApi.setThingProperty(thingProperty, new ApiCallbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onError(Integer integer) {
                dismissProgressDialog();
                if (index >= 0) {
                    propertyData.firewall_mac.value.add(index, mac);
                }
                if (integer == 4001) {
                    showToastResId(R.string.offlines_);
                } else if (integer == 500) {
                    showToastResId(R.string.time_out);
                }
            }

            @Override
            public void onSuccess(Integer code) {
                dismissProgressDialog();
                showToastText(getString(R.string.operation_successful));
                macAdapter.getData().remove(mac);
                macAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens the add-IP dialog unless the list holds exactly five rules, in which case only the
     * limit toast is shown.
     */
    public void showAddIpDialog() {
        if (propertyData.firewall_ip != null && propertyData.firewall_ip.value != null
                && propertyData.firewall_ip.value.size() == 5) {
            showToastText(getString(R.string.num_limit));
            return;
        }

        @SuppressLint("InflateParams")
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_add_ip, null);

        final EditText srcIpView = (EditText) dialogView.findViewById(R.id.tv_src_ip);
        final EditText destIpView = (EditText) dialogView.findViewById(R.id.tv_dest_ip);
        final EditText srcStartPortView = (EditText) dialogView.findViewById(R.id.tv_src_start_port);
        final EditText srcEndPortView = (EditText) dialogView.findViewById(R.id.tv_src_end_port);
        final EditText destStartPortView = (EditText) dialogView.findViewById(R.id.tv_dest_start_port);
        final EditText destEndPortView = (EditText) dialogView.findViewById(R.id.tv_dest_end_port);
        final RadioGroup rgprotocol = (RadioGroup) dialogView.findViewById(R.id.rg_protocol);
        rgprotocol.check(R.id.rb_protocol0);//选中TCP/UDP

        // Both buttons get null listeners here; the positive one is replaced after show(), so
        // rejected input keeps the dialog open and only a successful save dismisses it.
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.firewall_ip_filter)
                .setView(dialogView)
                .setPositiveButton(R.string.confirms_, null)
                .setNegativeButton(R.string.strings__cancel, null)
                .show();

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view ->
                saveIpRule(srcIpView, destIpView, srcStartPortView
                        , srcEndPortView, destStartPortView, destEndPortView
                        , rgprotocol, alertDialog, view));

    }

    /**
     * Checks the fields in order and stops at the first failure with a toast, leaving the dialog
     * open. It then builds the rule, appends it to propertyData, sends the whole IP list and
     * closes the dialog; AddIpResultCallback settles the reply.
     */
    public final void saveIpRule(EditText srcIpView, EditText destIpView, EditText srcStartPortView
            , EditText srcEndPortView, EditText destStartPortView, EditText destEndPortView
            , RadioGroup rgprotocol, AlertDialog alertDialog, View view) {
        String srcIp = srcIpView.getText().toString();
        String destIp = destIpView.getText().toString();
        String srcStartPort = srcStartPortView.getText().toString();
        String srcEndPort = srcEndPortView.getText().toString();
        String destStartPort = destStartPortView.getText().toString();
        String destEndPort = destEndPortView.getText().toString();
        if (TextUtils.isEmpty(srcIp)) {
            showToastText(getString(R.string.enter_correct_src_ip));
            return;
        }
        if (!ThingCloudApi.isValidIpv4(srcIp)) {
            showToastText(getString(R.string.enter_correct_src_ip));
            return;
        }
        if (!ThingCloudApi.isValidIpv4(destIp)) {
            showToastText(getString(R.string.enter_correct_dest_ip));
            return;
        }
        if (TextUtils.isEmpty(destIp)) {
            showToastText(getString(R.string.enter_correct_dest_ip));
            return;
        }
        if (TextUtils.isEmpty(srcStartPort)) {
            showToastText(getString(R.string.port_error));
            return;
        }
        if (TextUtils.isEmpty(srcEndPort)) {
            showToastText("源结束端口不能为空");
            return;
        }
        if (TextUtils.isEmpty(destStartPort)) {
            showToastText("目标开始端口不能为空");
            return;
        }
        if (TextUtils.isEmpty(destEndPort)) {
            showToastText("目标结束端口不能为空");
            return;
        }
        // Integer.parseInt throws NumberFormatException for non-numeric or out-of-int-range text;
        // the catch below only logs it, so the dialog stays open with no message.
        try {
            int iSrcStartPort = Integer.parseInt(srcStartPort);
            int iSrcEndPort = Integer.parseInt(srcEndPort);
            int iDestStartPort = Integer.parseInt(destStartPort);
            int iDestEndPort = Integer.parseInt(destEndPort);

            // Equal ends pass, so a start and end of 80 and 80 make a single-port range.
            if (iSrcStartPort > iSrcEndPort) {
                showToastText("开始端口不能大于结束端口");
                return;
            }
            if (iDestStartPort > iDestEndPort) {
                showToastText("开始端口不能大于结束端口");
                return;
            }

            // firewall_ip itself is non-null here, because onViewClicked opens this dialog only
            // when it exists.
            if (propertyData.firewall_ip.value == null) {
                propertyData.firewall_ip.value = new ArrayList<>();
            }

            // rb_protocol0, rb_protocol1 and rb_protocol2 map to 1, 2 and 3, the codes
            // protocolName reads; with no known button checked the code stays 1.
            int protocal = 1;
            if (rgprotocol.getCheckedRadioButtonId() == R.id.rb_protocol0) {
                protocal = 1;
            } else if (rgprotocol.getCheckedRadioButtonId() == R.id.rb_protocol1) {
                protocal = 2;
            } else if (rgprotocol.getCheckedRadioButtonId() == R.id.rb_protocol2) {
                protocal = 3;
            }

            PropertyData.FirewallIp.Value value = new PropertyData.FirewallIp.Value();
            value.src_ip = srcIp;
            value.src_start_port = iSrcStartPort;
            value.src_end_port = iSrcEndPort;
            value.dest_ip = destIp;
            value.dest_start_port = iDestStartPort;
            value.dest_end_port = iDestEndPort;
            value.protocol = protocal;
            // Appended before sending because the request carries the whole list;
            // AddIpResultCallback removes it again if the request fails.
            propertyData.firewall_ip.value.add(value);
            showProgress();
            ThingProperty thingProperty = new ThingProperty();
            thingProperty.setUid(playNode.getUmid());
            ThingProperty.Params params = new ThingProperty.Params();
            params.firewall_ip = propertyData.firewall_ip;
            thingProperty.params = params;
            ThingCloudApi.setThingProperty(thingProperty, new AddIpResultCallback(this, value));
            // The dialog closes as soon as the request is sent; the progress indicator covers the
            // wait until the callback.
            alertDialog.dismiss();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same exactly-five limit as showAddIpDialog, applied to the MAC list.
     */
    public void showAddMacDialog() {
        if (propertyData.firewall_mac != null && propertyData.firewall_mac.value != null
                && propertyData.firewall_mac.value.size() == 5) {
            showToastText(getString(R.string.num_limit));
            return;
        }

        @SuppressLint("InflateParams")
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_add_mac, null);

        final EditText macView = (EditText) dialogView.findViewById(R.id.tv_mac);

        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.firewall_mac_filter)
                .setView(dialogView)
                .setPositiveButton(R.string.confirms_, null)
                .setNegativeButton(R.string.strings__cancel, null)
                .show();

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view ->
                saveMacRule(macView, alertDialog, view));
    }

    /**
     * Empty input returns silently, while a bad format or a duplicate shows a toast; in all three
     * cases the dialog stays open.
     */
    public final void saveMacRule(EditText macView, AlertDialog alertDialog, View view) {
        String mac = macView.getText().toString();
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        if (!ThingCloudApi.isValidMac(mac)) {
            showToastText(getString(R.string.enter_correct_mac));
            return;
        }
        // contains compares whole strings, so two spellings of one MAC that differ in letter case
        // or separators both pass this check.
        if (propertyData.firewall_mac != null && propertyData.firewall_mac.value != null && propertyData.firewall_mac.value.contains(mac)) {
            showToastText(getString(R.string.mac_exists));
            return;
        }
        // firewall_mac is non-null here, since onViewClicked opens the dialog only when it exists.
        if (propertyData.firewall_mac.value == null) {
            propertyData.firewall_mac.value = new ArrayList<>();
        }
        // Appended before sending so the update carries it; AddMacResultCallback removes it on
        // failure.
        propertyData.firewall_mac.value.add(mac);
        showProgress();
        ThingProperty thingProperty = new ThingProperty();
        thingProperty.setUid(playNode.getUmid());
        ThingProperty.Params params = new ThingProperty.Params();
        params.firewall_mac = propertyData.firewall_mac;
        thingProperty.params = params;
        ThingCloudApi.setThingProperty(thingProperty, new AddMacResultCallback(this, mac));
        alertDialog.dismiss();
    }

    /**
     * Both add buttons do nothing until propertyData and the matching rule container exist. This
     * lets the dialogs and save methods use firewall_mac or firewall_ip without further null
     * checks.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_add_mac) {
            if (propertyData == null) {
                return;
            }
            if (propertyData.firewall_mac == null) {
                return;
            }
            showAddMacDialog();
        } else if (view.getId() == R.id.btn_add_ip) {
            if (propertyData == null) {
                return;
            }
            if (propertyData.firewall_ip == null) {
                return;
            }
            showAddIpDialog();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_firewall_manager;
    }

    @Override
    public boolean checkIntent(Intent intent) {
        // Both extras are read by the keys start() writes, before the base class check runs.
        playNode = (VMyCam1214PlayNode) getIntent().getSerializableExtra("node");
        propertyData = (PropertyData) intent.getSerializableExtra("propertyData");
        return super.checkIntent(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        // If a rule list is missing, no adapter is attached and that section stays empty on
        // screen.
        if (propertyData.firewall_mac != null && propertyData.firewall_mac.value != null) {
            macList.setLayoutManager(new LinearLayoutManager(this));
            macAdapter = new MacRuleAdapter();
            macList.setAdapter(macAdapter);
            // replaceData fills the adapter from the property list; later changes update
            // propertyData and the adapter data in separate steps.
            macAdapter.replaceData(propertyData.firewall_mac.value);
            macAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                this.onMacItemChildClick(adapter, view, position);
            });
        }
        if (propertyData.firewall_ip != null && propertyData.firewall_ip.value != null) {
            ipList.setLayoutManager(new LinearLayoutManager(this));
            ipAdapter = new IpRuleAdapter();
            ipList.setAdapter(ipAdapter);
            ipAdapter.replaceData(propertyData.firewall_ip.value);
            ipAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                this.onIpItemChildClick(adapter, view, position);
            });
        }
    }
}
