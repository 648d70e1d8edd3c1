/*
 * Lets the user name a device described by a QueryToken passed in the Intent and then register it
 * with the server. start puts the token into the Intent, and handleIntent reads uid, the decrypted
 * password and the channel count from it. initViews fills a four-column grid with the room names
 * that no existing play node uses, and tapping a name copies it into the name field. addDevice,
 * wired to the add button by the view binding, builds a NodeBean from the token and the typed name
 * and sends it through AsyncTasks.addNode. On success it posts a DeviceRefreshEvent and opens the
 * home screen.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.web.response.ResponseAddNodeBody;
import com.LanroNor.LiveView.NodeBean;
import com.LanroNor.LiveView.QueryToken;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.uicomponents.VMyCam1214MainHomeActivity;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import event.DeviceRefreshEvent;

import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;
import app.util.HmacUtils;
import app.util.TokenUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AddAPDevActivity extends VMyCam1214WithBackActivity {
    public EditText nameEdit;
    public RecyclerView recyclerView;

    public String uid;
    public String encryptedPassword;
    public int channelNum;

    public DevNameAdapter adapter;
    /**
     * Filled by loadRoomNames and then handed to the adapter; each call appends to it, so it is
     * built once per activity.
     */
    public List<String> roomNames = new ArrayList<>();

    public QueryToken queryToken;


    public static void start(Context context, QueryToken queryToken) {
        Intent starter = new Intent(context, VMyCam1214AddAPDevActivity.class);
        starter.putExtra("queryToken", queryToken);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_dev;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        // Without a token nothing can be registered, so the activity finishes.
        queryToken = (QueryToken) intent.getSerializableExtra("queryToken");
        if (queryToken == null) {
            finish();
            return super.handleIntent(intent);
        }
        uid = queryToken.uid;
        // TokenUtils derives this value from the token's user_password and pk fields.
        encryptedPassword = TokenUtils.decryptPassword(queryToken.user_password, queryToken.pk);
        channelNum = queryToken.ch_num;
        return super.handleIntent(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Must run before replaceData so that the adapter receives the filtered list rather than
        // an empty one.
        loadRoomNames();

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new DevNameAdapter();
        recyclerView.setAdapter(adapter);
        adapter.replaceData(roomNames);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer class name is needed because the listener's adapter parameter shadows
                // the activity's adapter field.
                String name = VMyCam1214AddAPDevActivity.this.adapter.getData().get(position);
                nameEdit.setText(name);
            }
        });
    }


    // Offers only the room names that no existing device uses yet.
    public final void loadRoomNames() {
        String[] names = getResources().getStringArray(R.array.room);
        List<VMyCam1214PlayNode> nodes = AsyncTasks.getPlayNodes();
        // With no known nodes, every name from the resource array is offered.
        if (nodes == null || nodes.size() <= 0) {
            roomNames.addAll(Arrays.asList(names));
        } else {
            boolean contains;
            // Each resource name is checked against every node, e.g. names Kitchen and Hall with
            // one node named Hall leave only Kitchen.
            for (String name : names) {
                contains = false;
                for (VMyCam1214PlayNode node : nodes) {
                    // The match is exact and case-sensitive, and a node whose name is null never
                    // matches.
                    if (name.equals(node.getName())) {
                        contains = true;
                        break;
                    }
                }
                if (!contains) {
                    roomNames.add(name);
                }
            }
        }
    }


    public void addDevice() {
        if (queryToken == null) {
            showToastText(getString(R.string.device_auth_failed));
            return;
        }
        showProgress();
        // The signature is computed by HmacUtils from the uid alone.
        String signature = HmacUtils.signMessage(uid);
        NodeBean bean = new NodeBean();
        bean.setSerialNo(queryToken.pk);
        // The node is sent with the token's ch_num passed in two places.
        bean.setupUmid(2, nameEdit.getText().toString(), "adminv1", signature, uid, channelNum, channelNum, 1);
        bean.setDeviceType(1);
        bean.setOnlyUmid(1);
        bean.setAlias(queryToken.dk);
        AsyncTasks.addNode(this, bean, new ApiCallbacks.TripleResultCallback<ResponseAddNodeBody, Integer, String>() {
            @Override
            public void onErrorDetail(Integer resId, String s) {
                dismissProgressDialog();
                // Only the 409 case shows a message built from the detail string; any other detail
                // error just dismisses the progress dialog.
                if (resId == R.string.add_failed409) {
                    // Mask the e-mail address or phone number of the account that already owns the device
                    if (s.contains("@")) {
                        s = s.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1************$3$4");
                    } else {
                        // A run of 11 to 13 digits is masked, keeping the leading digits and last four,
                        // e.g. "1234567890123" becomes "12345****0123" and "12345678901" becomes
                        // "123****8901".
                        s = s.replaceAll("(\\d{3,5})\\d{4}(\\d{4})", "$1****$2");
                    }
                    // The masked owner is formatted into the resource string as its argument.
                    showToastText(getString(resId, s));
                }

            }

            @Override
            public void onSuccess(ResponseAddNodeBody s) {
                dismissProgressDialog();
                showToastResId(R.string.s_add_success);
                // Subscribers are told to reload their device lists before the home screen is
                // started and this activity closes.
                EventBus.getDefault().post(new DeviceRefreshEvent());
                startActivity(new Intent(getHostActivity(), VMyCam1214MainHomeActivity.class));
                finish();
            }

            @Override
            public void onError(Integer integer) {
                dismissProgressDialog();
                // The integer is used directly as a string resource id for the toast.
                showToastResId(integer);
            }
        });
    }

    /**
     * Binds each room name to the tv_name view of an item_dev_name row.
     */
    public static class DevNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public DevNameAdapter() {
            super(R.layout.item_dev_name);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }
    }
}
