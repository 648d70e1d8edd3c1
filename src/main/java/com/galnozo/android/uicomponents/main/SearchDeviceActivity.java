/*
 * Lets the user search the device tree by typing or by tapping a saved history label, and sends
 * taps on result items to the matching screen. Typing and label taps both call searchDevices,
 * which rebuilds the node tree from app, keeps the nodes whose name or umid contains the keyword,
 * replaces the adapter data and remembers the keyword. initViews dereferences recyclerView,
 * searchInput and deleteImage, so SearchDeviceActivity_ViewBinding must have set them first, and
 * searches need app from initData. A child click on a result saves the last keyword as a new
 * history label, then closes the screen unless the reboot button was pressed. Reboot goes through
 * a confirmation dialog and an asynchronous cloud service call instead.
 */
package com.galnozo.android.uicomponents.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.Player.Source.TDateTime;
import com.LanroNor.CoreClasses.VMyCam1214CommonActivity;
import com.LanroNor.DataBeans.thing.ThingProperty;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.datastorage.SearchLabel;
import com.galnozo.android.listadapters.DeviceListAdapter;
import com.galnozo.android.uicomponents.cloud.VMyCam1214PayYunServiceActivity;
import com.galnozo.android.uicomponents.cloud.VMyCam1214WebActivity;
import com.galnozo.android.uicomponents.dvr.VMyCam1214DvrSetActivity;
import com.galnozo.android.uicomponents.dvr.VMyCam1214ShareDevActivity;
import com.galnozo.android.uicomponents.realview.VMyCam1214PlayBackActivity;
import com.galnozo.android.uicomponents.realview.video.VideoActivity;
import com.galnozo.android.uicomponents.router.RouterManagerActivity;

import app.util.ClickThrottle;
import app.util.ServerConfig;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Delete;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.log.Logger;

import app.quarerio.UnitUtils;

import app.db.SearchLabelAdapter;

import app.core2.ApiCallbacks;
import app.core2.ThingCloudApi;

import app.ui.ActivityHelper;

import top.kdzn.vmycam.android.R;

public class SearchDeviceActivity extends VMyCam1214CommonActivity {

    public RecyclerView recyclerView;
    public EditText searchInput;
    public ImageView deleteImage;

    public LabelsView labelsView;
    /**
     * History labels loaded in initViews, at most 8; null before that, which is why the save and
     * clear paths check for null.
     */
    public List<SearchLabel> labels;
    public VMyCam1214Application app;
    /**
     * Replaced by a freshly built tree on every search; the adapter holds only the filtered subset
     * of it.
     */
    public List<VMyCam1214PlayNode> devices = new ArrayList<>();
    public DeviceListAdapter adapter;
    /**
     * Last keyword passed to searchDevices, whether typed or taken from a label; onItemChildClick
     * saves it as history. Null until the first search.
     */
    public String keyword;

    /**
     * Static accessor that onItemChildClick uses to read the adapter's current data by position.
     */
    public static DeviceListAdapter adapterOf(SearchDeviceActivity activity) {
        return activity.adapter;
    }

    /**
     * Lets the static nested RebootCallback get a context for its success dialog.
     */
    public static Context hostContextOf(SearchDeviceActivity activity) {
        return activity.getHostContext();
    }

    private void onCancelClicked(View view) {
        ActivityHelper.closeActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_search_device;
    }

    @Override
    public void initData() {
        super.initData();
        // searchDevices calls app.buildNodeTree, so this must run before any search.
        app = (VMyCam1214Application) getApplication();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        searchInput.requestFocus();
        // The delete icon stays hidden until some text has been entered.
        deleteImage.setVisibility(View.GONE);

        findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancelClicked(view));

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the text, including through the delete icon, empties the result list
                // and hides the icon; the keyword field keeps its last value.
                if (charSequence == null || charSequence.length() <= 0) {
                    adapter.replaceData(new ArrayList<>());
                    deleteImage.setVisibility(View.GONE);
                    return;
                }

                // Only trimmed text is searched, so input such as two spaces has length 2, trims
                // to empty, skips the search and leaves the old results, yet still shows the
                // delete icon.
                String keyword = searchInput.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    searchDevices(keyword);
                }
                deleteImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Creates adapter, which the text watcher and searchDevices both write to.
        setupAdapter();

        // Passing false to orderBy sorts by LABEL_PROPERTY in descending order, and limit caps the
        // list at 8 rows.
        labels = new Select().from(SearchLabel.class)
                .orderBy(SearchLabelAdapter.LABEL_PROPERTY, false)
                .limit(8)
                .queryList();

        // With no history the whole history section is hidden and labelsView is never assigned.
        if (labels.size() == 0) {
            findViewById(R.id.ll_history).setVisibility(View.GONE);
        } else {
            labelsView = (LabelsView) findViewById(R.id.labels);
            labelsView.setLabels(labels, new LabelsView.LabelTextProvider<SearchLabel>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, SearchLabel data) {
                    return data.getLabel();
                }
            });

            // A tapped label runs the same search as typing, but it leaves the text in searchInput
            // unchanged.
            labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    SearchLabel searchLabel = (SearchLabel) data;
                    // Empty labels are ignored, so they never become the keyword.
                    if (TextUtils.isEmpty(searchLabel.getLabel())) {
                        return;
                    }

                    searchDevices(searchLabel.getLabel());
                }
            });

        }
    }

    public void setupAdapter() {
        // Each item is sized from the screen width minus a margin dimension, with the height at
        // 0.56 of that width; for example a 1080 px screen and a 40 px dimension give width 1040
        // and height 582.4.
        float width = UnitUtils.getScreenWidth(getHostContext()) - getResources().getDimension(R.dimen.vmc_size_dimen_size_40);
        float height = width * 0.56f;
        adapter = new DeviceListAdapter(width, height);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Stable ids must be set before binding, because RecyclerView throws if this changes once
        // the adapter has registered observers.
        adapter.setHasStableIds(true);
        adapter.bindToRecyclerView(recyclerView);
        // Inside the lambda the adapter parameter shadows the field of the same name.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Every recognised child click except the reboot button ends in finish(), and the current keyword
     * is saved as a history label first, so a search closes once any other action has been taken.
     */
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which the most recent search put there.
        VMyCam1214PlayNode node = adapterOf(this).getData().get(position);
        // A repeat tap on the same view id within 1000 ms returns at once, so no launch happens,
        // no history is saved and the screen does not finish.
        if (ClickThrottle.checkRepeatTap(view.getId(), 1000L)) {
            return;
        }

        switch (view.getId()){
            case R.id.rl_bg:
                // Type 10 nodes open the router screen; other types launch video only when the
                // node has at least one child.
                if (node.dev_type == 10){
                    RouterManagerActivity.start(getHostContext(),node);
                    break;
                }
                List<VMyCam1214PlayNode> bgChildren = node.getChildren();
                if (bgChildren.size() > 0) {
                    // Only the children are passed on, and the use count grows only when a launch
                    // actually happened.
                    VideoActivity.launch(getHostContext(), (ArrayList) bgChildren);
                    node.useCountInCrease(getHostContext());
                }
                break;
            case R.id.play_iv:
                List<VMyCam1214PlayNode> playChildren = node.getChildren();
                if (playChildren.size() > 0) {
                    VideoActivity.launch(getHostContext(), (ArrayList) playChildren);
                    node.useCountInCrease(getHostContext());
                }
                break;
            case R.id.btn_reboot:
                // Only a confirmation dialog is shown here; RebootListener sends the request, and
                // this is the single case that keeps the activity open.
                new AlertDialog.Builder(getHostContext()).setMessage(R.string.restart_device)
                        .setPositiveButton(R.string.confirms_, new SearchDeviceActivity.RebootListener(this, node)).setNegativeButton(R.string.strings__cancel, (DialogInterface.OnClickListener) null).show();
                break;
            case R.id.ll_shared:
                VMyCam1214ShareDevActivity.start(getHostContext(), adapterOf(this).getItem(position));
                break;
            case R.id.ll_settings:
                VMyCam1214DvrSetActivity.start(getHostContext(), adapterOf(this).getData().get(position));
                break;
            case R.id.ll_cloud_service:
                // The cloud service screen receives the node's umid, name and channel number as
                // extras.
                Intent intent = new Intent(getHostContext(), VMyCam1214PayYunServiceActivity.class);
                intent.putExtra("umid", node.getUmid());
                intent.putExtra("name", node.getName());
                intent.putExtra("channel", node.getDev_ch_no());
                startActivity(intent);
                break;
            case R.id.ll_cloud_event:
                List<VMyCam1214PlayNode> eventChildren = node.getChildren();
                if (eventChildren.size() > 0) {
                    VideoActivity.launchMessage(getHostContext(), (ArrayList) eventChildren, true);
                    node.useCountInCrease(getHostContext());
                }
                break;
            case R.id.ll_playback:
                List<VMyCam1214PlayNode> playbackChildren = node.getChildren();
                if (playbackChildren.size() > 0) {
                    // Builds a range covering today, with time2 at 00:00:00 as the start and time1
                    // at 23:59:59 as the end, and plays back the first child only.
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH counts from zero, so March gives 2, which becomes 3 here.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    TDateTime time1 = new TDateTime();
                    TDateTime time2 = new TDateTime();
                    time1.iYear = (short) year;
                    time2.iYear = (short) year;
                    time1.iMonth = (short) month;
                    time2.iMonth = (short) month;
                    time1.iDay = (byte) day;
                    time2.iDay = (byte) day;
                    time1.iHour = 23;
                    time1.iMinute = 59;
                    time1.iSecond = 59;
                    time2.iHour = 0;
                    time2.iMinute = 0;
                    time2.iSecond = 0;
                    VMyCam1214PlayBackActivity.start(getHostContext(), playbackChildren.get(0), time2, time1);
                    node.useCountInCrease(getHostContext());
                }
                break;
            case R.id.tv_traffic_btn:
                // The recharge page address is the configured web base plus a fixed path, with the
                // item's umid appended as the sn value.
                String trafficRechargeUrl = ServerConfig.webUrl + "/boss-wx/?keyTime=1624440888266#/renew?sn=" + adapterOf(this).getData().get(position).getUmid();
                Logger.log("trafficRechargeUrl", "url:" + trafficRechargeUrl);
                VMyCam1214WebActivity.start(getHostContext(), trafficRechargeUrl);
                break;
        }

        // save the keyword to the search history if it is not there yet
        if (!TextUtils.isEmpty(keyword) && labels != null) {
            // Matching uses equals, so it is exact and case-sensitive.
            boolean isNewLabel = true;
            for (int i = 0; i < labels.size(); i++) {
                if (keyword.equals(labels.get(i).getLabel())) {
                    isNewLabel = false;
                    break;
                }
            }

            // Only a database row is added; the in-memory labels list and the shown chips stay as
            // they were.
            if (isNewLabel) {
                SearchLabel searchLabel = new SearchLabel();
                searchLabel.setLabel(keyword);
                searchLabel.insert();
            }
        }

        if (view.getId() != R.id.btn_reboot) {
            finish();
        }
    }

    /**
     * Returns the activity itself, the context used by every launch, dialog and adapter size
     * calculation.
     */
    public final Context getHostContext() {
        return this;
    }

    /**
     * Filters a freshly built tree on every call with a case-sensitive substring test on name or
     * umid; for example "cam" matches the name "cam01" but not "Cam01". Nodes whose name or umid
     * is empty are skipped for that field.
     */
    public void searchDevices(String keyword) {
        this.keyword = keyword;
        devices = app.buildNodeTree(getHostContext());
        List<VMyCam1214PlayNode> list = new ArrayList<>();

        for (VMyCam1214PlayNode node : devices) {
            if ((!TextUtils.isEmpty(node.getName()) && node.getName().contains(keyword))
                    || (!TextUtils.isEmpty(node.getUmid()) && node.getUmid().contains(keyword))) {
                list.add(node);
            }
        }

        adapter.replaceData(list);
    }

    /**
     * The view binding routes clicks on the delete icon and the clear-history button here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear_history:
                // Removes every stored label row, then empties the in-memory list and the shown
                // chips.
                Delete.table(SearchLabel.class);
                if (labels != null) {
                    labels.clear();
                }

                labelsView.setLabels(null);
                break;
            case R.id.img_search_delete:
                // Setting empty text fires onTextChanged, which clears the results and hides the
                // icon.
                searchInput.setText("");
                break;
        }
    }

    /**
     * Carries the activity and the node so the dialog's positive button can send the reboot; as a
     * static class it holds no implicit outer reference.
     */
    private static class RebootListener implements DialogInterface.OnClickListener {
        private final SearchDeviceActivity activity;
        private final VMyCam1214PlayNode node;

        RebootListener(SearchDeviceActivity host, VMyCam1214PlayNode node) {
            activity = host;
            this.node = node;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Progress is shown before the asynchronous call, and both callback paths dismiss it.
            activity.showProgress();
            ThingProperty bean = new ThingProperty();
            // The request targets the device by the node's umid with the action "reboot".
            bean.uid = node.getUmid();
            ThingProperty.Params params = new ThingProperty.Params();
            params.action = "reboot";
            bean.params = params;

            ThingCloudApi.invokeThingService(bean, new RebootCallback(this));
        }

        private static class RebootCallback implements ApiCallbacks.ResultCallback<Integer, Integer> {

            private final RebootListener listener;

            RebootCallback(RebootListener host) {
                listener = host;
            }

            @Override
            public void onError(Integer integer) {

                listener.activity.dismissProgressDialog();
                // 4001 shows an offline toast and 500 a timeout toast; any other code only
                // dismisses the progress.
                if (integer == 4001) {
                    listener.activity.showToastResId(R.string.offlines_);
                } else if (integer == 500) {
                    listener.activity.showToastResId(R.string.time_out);
                }

            }

            @Override
            public void onSuccess(Integer data) {
                Logger.log("invokeThingProperty", " reboot onSucceed");
                listener.activity.dismissProgressDialog();
                // On success the user gets a notice dialog whose single confirm button only closes
                // it.
                new AlertDialog.Builder(SearchDeviceActivity.hostContextOf(listener.activity)).setMessage(R.string.start_device_tips).setPositiveButton(R.string.confirms_, (DialogInterface.OnClickListener) null).show();
            }
        }
    }

}
