/*
 * Shows a popup for steering a camera and for managing its preset points and cruise route. Touches
 * on the direction, zoom and focus buttons go through a PlayLayoutTouchHandler to the play layout,
 * and each press changes the pad background. The first time the preset or cruise tab opens,
 * loadPresetAndCruise asks the device for both configurations and then reads stored preset records
 * from PresetDbManager. It fills two lists that share order: prePointAdapter gets the records plus
 * a trailing add item, and cruiseAdapter gets deep copies that carry cruise order. Preset add,
 * rename, delete and jump go through sendPresetRequest, and cruise changes go through saveCruise;
 * most actions depend on that load having filled presetConfig.
 */
package app.camera.ui;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.ApiCallbacks;
import app.db.PresetDbManager;
import app.quarerio.DeviceDataStore;
import app.log.Logger;
import app.util.DeepCopyUtils;
import app.util.PlayLayoutTouchHandler;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.CoreClasses.VMyCam1214CommonActivity;
import com.LanroNor.LiveView.ResultListener;
import com.LanroNor.LiveView.VMyCam1214DevAbilityLevel;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnozo.android.json.VMyCam1214PrePoint;
import com.galnozo.android.listadapters.PrePointAdapter;
import com.galnozo.android.listadapters.PtzCruiseAdapter;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.req.ReqChCruise;
import com.galnozo.android.uicomponents.newconfig.req.ReqRoutes;
import com.galnozo.android.uicomponents.newconfig.req.RespChPtzCruise;
import com.galnozo.android.uicomponents.newconfig.req.RespChPtzPreset;
import com.galnozo.android.uicomponents.newconfig.req.RespRoutes;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqSettingV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqV2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import top.kdzn.vmycam.android.R;

public class PtzPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Compared both against editMode and against the device's ui_mode value in updateModeLayout;
     * MODE_ALT selects the grid layout and creates prePointAdapter.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALT = 1;
    /**
     * Number of cruise items currently selected, which is also the cruise index the next tapped
     * item receives. It is raised by the route matching in loadPresetAndCruise and set to the list
     * size or 0 by the select-all toggle.
     */
    public int selectedCruiseCount = 0;
    /**
     * Set by toggleEditMode; while it is MODE_ALT, tapping a preset toggles its selection instead
     * of moving the camera.
     */
    public int editMode = 0;
    public int spareValue = 0;
    public int spareState = 0;
    /**
     * Receives every pad touch event together with its PTZ code and speed.
     */
    public PlayLayoutTouchHandler touchHandler = new PlayLayoutTouchHandler();
    /**
     * Index into presetConfig.points.v, not a serial number; it is chosen in the btn_preset_num
     * dialog and resolved to a serial by sendPresetCommand. It starts at the first entry.
     */
    public int selectedPresetIndex = 0;
    public VMyCam1214PlayLayout playLayout;
    public View rootView;
    public ImageView closeButton;
    public RecyclerView prePointRecycler;
    public RecyclerView cruiseRecycler;
    public View editView;
    public TextView presetEditText;
    public SwitchCompat cruiseEnableSwitch;
    public TextView cruiseSelectText;
    public VMyCam1214CommonActivity activity;
    /**
     * Stays null until a load returns a ch_ptz_preset block. The tab handlers test it for null to
     * decide whether to load again.
     */
    public RespChPtzPreset presetConfig;
    public RelativeLayout ptzMainLayout;
    public RelativeLayout ptzMainLayoutAlt;
    public TextView presetNumText;
    public PrePointAdapter prePointAdapter;
    public PtzCruiseAdapter cruiseAdapter;
    public RespChPtzCruise<RespRoutes> cruiseConfig;
    /**
     * Route entries reported by the device. They are matched against presets by point_id to
     * rebuild the cruise selection and order.
     */
    public List<RespRoutes> cruiseRoutes;

    public PtzPopupWindow(VMyCam1214CommonActivity activity, VMyCam1214PlayLayout layout) {
        super(activity);
        this.activity = activity;
        this.playLayout = layout;
        this.rootView = LayoutInflater.from(activity).inflate(R.layout.vmycam1214_layout_ptz, null);
        setContentView(this.rootView);
        setAnimationStyle(R.style.PopupAnimation);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        this.closeButton = (ImageView) this.rootView.findViewById(R.id.id__iv_close);
        this.prePointRecycler = (RecyclerView) this.rootView.findViewById(R.id.recycler_prepoint);
        this.cruiseRecycler = (RecyclerView) this.rootView.findViewById(R.id.recycler_cruise);
        this.editView = this.rootView.findViewById(R.id.ll_edit_view);
        this.ptzMainLayout = (RelativeLayout) this.rootView.findViewById(R.id.id__ptz_main);
        this.ptzMainLayoutAlt = (RelativeLayout) this.rootView.findViewById(R.id.id__ptz_main1);
        this.cruiseSelectText = (TextView) this.rootView.findViewById(R.id.tv_ptz_create_cruise_select);
        this.closeButton.setOnClickListener(this::onCloseClick);
        this.cruiseSelectText.setOnClickListener(this::onCruiseSelectClick);
        // Each tab is hidden unless the device ability reports exactly 1 for it; if there is no
        // canvas, ability or ch_funcs, both tabs stay visible.
        if (layout.getVideoCanvas() != null && layout.getVideoCanvas().getAbilityLevel() != null) {
            VMyCam1214DevAbilityLevel devAbilityLevel = layout.getVideoCanvas().getAbilityLevel();
            if (devAbilityLevel.getValue().ch_funcs != null) {
                VMyCam1214DevAbilityLevel.ChFunctions chFuncs = devAbilityLevel.getValue().ch_funcs;
                if (chFuncs.ch_ptz_preset != 1) {
                    this.rootView.findViewById(R.id.rb_menu_preset).setVisibility(View.GONE);
                }
                if (chFuncs.ch_ptz_cruise != 1) {
                    this.rootView.findViewById(R.id.rb_menu_cruise).setVisibility(View.GONE);
                }
            }
        }
        // The popup opens on the PTZ tab, with the preset and cruise panels hidden.
        this.rootView.findViewById(R.id.ll_ptz_menu).setVisibility(View.VISIBLE);
        this.rootView.findViewById(R.id.id__layout_preset).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.id__layout_cruise).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.rb_menu_ptz).setOnClickListener(this::onPtzMenuClick);
        this.rootView.findViewById(R.id.rb_menu_preset).setOnClickListener(this::onPresetMenuClick);
        this.rootView.findViewById(R.id.rb_menu_cruise).setOnClickListener(this::onCruiseMenuClick);
        this.presetEditText = (TextView) this.rootView.findViewById(R.id.tv_preset_edit);
        this.cruiseEnableSwitch = (SwitchCompat) this.rootView.findViewById(R.id.sw_ptz_cruise_enable);
        this.presetEditText.setOnClickListener(this::onPresetEditClick);
        this.cruiseEnableSwitch.setOnCheckedChangeListener(this::onCruiseEnableChanged);
        this.rootView.findViewById(R.id.tv_preset_delete).setOnClickListener((View v) -> onPresetDeleteClick(activity, v));
        this.rootView.findViewById(R.id.tv_preset_modify).setOnClickListener((View v) -> onPresetModifyClick(activity, layout, v));
        this.rootView.findViewById(R.id.tv_ptz_create_cruise).setOnClickListener(this::onCreateCruiseClick);
        // Both pads, the plain ids and the ids ending in 1, map to the same PTZ codes in
        // PtzTouchListener. Each button gets its own listener instance, but the listener only
        // looks at the view id.
        this.rootView.findViewById(R.id.id__ptz_up).setOnTouchListener(new PtzTouchListener());
        this.rootView.findViewById(R.id.id__ptz_right).setOnTouchListener(new PtzTouchListener());
        this.rootView.findViewById(R.id.id__ptz_down).setOnTouchListener(new PtzTouchListener());
        this.rootView.findViewById(R.id.id__ptz_left).setOnTouchListener(new PtzTouchListener());
        this.rootView.findViewById(R.id.id__ptz_add_zoom).setOnTouchListener(new PtzTouchListener());
        this.rootView.findViewById(R.id.id__ptz_addn_zoom).setOnTouchListener(new PtzTouchListener());
        this.rootView.findViewById(R.id.id__ptz_add_focus).setOnTouchListener(new PtzTouchListener());
        this.rootView.findViewById(R.id.id__ptz_addn_focus).setOnTouchListener(new PtzTouchListener());
        this.rootView.findViewById(R.id.id__ptz_up1).setOnTouchListener(new PtzTouchListener());
        this.rootView.findViewById(R.id.id__ptz_right1).setOnTouchListener(new PtzTouchListener());
        this.rootView.findViewById(R.id.id__ptz_down1).setOnTouchListener(new PtzTouchListener());
        this.rootView.findViewById(R.id.id__ptz_left1).setOnTouchListener(new PtzTouchListener());
        this.presetNumText = (TextView) this.rootView.findViewById(R.id.btn_preset_num);
        // These four buttons go to onClick below, which uses the preset list from presetConfig and
        // the index held in selectedPresetIndex.
        this.presetNumText.setOnClickListener(this);
        this.rootView.findViewById(R.id.btn_preset_setting).setOnClickListener(this);
        this.rootView.findViewById(R.id.btn_preset_call).setOnClickListener(this);
        this.rootView.findViewById(R.id.btn_preset_delete).setOnClickListener(this);
    }

    public final void onCloseClick(View view) {
        // Scrolling on the play layout is turned back on before the popup closes.
        enableScroll();
        dismiss();
    }

    /**
     * Select-all toggle. When it turns on, cruise order follows list order and the count becomes
     * the list size; for example, three items get indices 0, 1 and 2 and a count of 3. When it
     * turns off, every index goes back to -1 and the count to 0. It needs cruiseAdapter to exist
     * already.
     */
    public final void onCruiseSelectClick(View view) {
        this.cruiseSelectText.setSelected(!this.cruiseSelectText.isSelected());
        List<VMyCam1214PrePoint> cruiseList = this.cruiseAdapter.getData();
        this.selectedCruiseCount = this.cruiseSelectText.isSelected() ? cruiseList.size() : 0;
        for (int i = 0; i < cruiseList.size(); i++) {
            VMyCam1214PrePoint prePoint = cruiseList.get(i);
            if (this.cruiseSelectText.isSelected()) {
                prePoint.setCruiseIndex(i);
                prePoint.setSelect(true);
            } else {
                prePoint.setCruiseIndex(-1);
                prePoint.setSelect(false);
            }
        }
        this.cruiseAdapter.notifyDataSetChanged();
    }

    public final void onCreateCruiseClick(View view) {
        // Op code 2 is the only code for which saveCruise builds and checks a route list.
        saveCruise(2);
    }

    public final void onPtzMenuClick(View view) {
        this.rootView.findViewById(R.id.ll_ptz_menu).setVisibility(View.VISIBLE);
        this.rootView.findViewById(R.id.id__layout_preset).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.id__layout_cruise).setVisibility(View.GONE);
    }

    public final void onPresetMenuClick(View view) {
        this.rootView.findViewById(R.id.ll_ptz_menu).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.id__layout_preset).setVisibility(View.VISIBLE);
        this.rootView.findViewById(R.id.id__layout_cruise).setVisibility(View.GONE);
        // Data loads only while presetConfig is still null, so a load that failed or returned no
        // preset block is tried again on the next tab tap.
        if (this.presetConfig == null) {
            loadPresetAndCruise();
        }
    }

    public final void onCruiseMenuClick(View view) {
        this.rootView.findViewById(R.id.ll_ptz_menu).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.id__layout_preset).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.id__layout_cruise).setVisibility(View.VISIBLE);
        if (this.presetConfig == null) {
            loadPresetAndCruise();
        }
    }

    public final void onPresetEditClick(View view) {
        toggleEditMode();
    }

    public final void onCruiseEnableChanged(CompoundButton buttonView, boolean isChecked) {
        // Any change of the switch sends the cruise settings with op 0, which carries the enable
        // flag but no route.
        saveCruise(0);
    }

    /**
     * Acts on the first selected preset only, because of the break; edit mode keeps at most one
     * preset selected. It sends code 3, the same code the btn_preset_delete button sends. The
     * progress dialog is dismissed in both callbacks.
     */
    public final void onPresetDeleteClick(VMyCam1214CommonActivity commonActivity, View view) {
        if (this.prePointAdapter == null) {
            return;
        }
        for (int i = 0; i < this.prePointAdapter.getData().size(); i++) {
            VMyCam1214PrePoint prePoint = this.prePointAdapter.getData().get(i);
            if (prePoint.isSelect()) {
                commonActivity.showProgress();
                // Copies the loop index into a local variable so the callback can use it.
                int fi = i;
                sendPresetRequest(new VMyCam1214ReqServiceV2.Args2(3, prePoint.getSerNum())
                        , new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                            @Override
                            public void onError(Integer err) {
                                commonActivity.dismissProgressDialog();
                            }

                            @Override
                            public void onSuccess(DevResponse devResponse) {
                                commonActivity.dismissProgressDialog();
                                // Removing the serial from the device list makes onAddPresetItem
                                // offer that number again.
                                presetConfig.points.v.remove(Integer.valueOf(prePoint.getSerNum()));
                                prePoint.delete();
                                // The same index is removed from both adapters. The cruise list is
                                // a copy of the preset list in the same order, without the
                                // trailing add item, so the positions line up.
                                prePointAdapter.remove(fi);
                                if (cruiseAdapter != null) {
                                    cruiseAdapter.remove(fi);
                                }
                            }
                        });
                break;
            }
        }
    }

    /**
     * Finds the first selected preset and opens the dialog in modify mode for it; if nothing is
     * selected, nothing happens. It reads prePointAdapter without a null check, so it relies on
     * updateModeLayout having created the adapter.
     */
    public final void onPresetModifyClick(VMyCam1214CommonActivity commonActivity, VMyCam1214PlayLayout layout, View view) {
        int selectedIndex = 0;
        VMyCam1214PrePoint selectedPrePoint = null;
        for (int i = 0; i < this.prePointAdapter.getData().size(); i++) {
            VMyCam1214PrePoint prePoint = this.prePointAdapter.getData().get(i);
            if (prePoint.isSelect()) {
                selectedPrePoint = prePoint;
                selectedIndex = i;
                break;
            }
        }
        if (selectedPrePoint != null) {
            ListChoiceDialog dialog = new ListChoiceDialog(commonActivity);
            dialog.setModifyMode(true, selectedPrePoint);
            final VMyCam1214PrePoint finalSelectedPrePoint = selectedPrePoint;
            final int finalSelectedIndex = selectedIndex;
            dialog.setOnConfirmListener((String serNum, String title) -> {
                modifyPresetTitle(layout, finalSelectedPrePoint, finalSelectedIndex, commonActivity, serNum, title);
            });
            dialog.show();
        }
    }

    public final void modifyPresetTitle(VMyCam1214PlayLayout layout, VMyCam1214PrePoint prePoint, int selectedIndex,
                                        VMyCam1214CommonActivity commonActivity, String serNum, String title) {
        // A new snapshot is taken and stored for the point before the device command is sent; the
        // snapshot does not depend on the command's result.
        snapAndSavePrePoint(layout.getCurrentNode().getDevId(), prePoint);
        // Sends code 2 with the point's existing serial. The title is stored locally only after
        // the device confirms.
        sendPresetRequest(new VMyCam1214ReqServiceV2.Args2(2, prePoint.getSerNum())
                , new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onError(Integer err) {
                        commonActivity.showToastText(commonActivity.getString(R.string.send_command_failed));
                    }

                    @Override
                    public void onSuccess(DevResponse result) {
                        Logger.log("PTZ", result.responseJson + "   " + result.ret);
                        prePoint.setTitle(title);
                        prePoint.save();
                        prePointAdapter.notifyItemChanged(selectedIndex);
                        if (cruiseAdapter != null) {
                            // Uses the same index in the cruise list, which relies on the two
                            // lists keeping the same order.
                            cruiseAdapter.getData().get(selectedIndex).setTitle(title);
                            cruiseAdapter.notifyItemChanged(selectedIndex);
                        }
                    }
                });
    }

    public final void onCruiseItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        List<VMyCam1214PrePoint> data = this.cruiseAdapter.getData();
        final VMyCam1214PrePoint prePoint = data.get(position);
        int id = view.getId();
        // Tapping the name opens a duration picker with four fixed choices. If the stored duration
        // is none of them, the first choice is checked.
        if (id == R.id.tv_name1) {
            final int[] durations = new int[]{30, 60, 90, 120};
            int currentSelected = 0;
            String[] labels = new String[durations.length];
            for (int x = 0; x < durations.length; x++) {
                labels[x] = String.valueOf(durations[x]);
                if (durations[x] == prePoint.getDuration()) {
                    currentSelected = x;
                }
            }
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.ptz_cruise_duration)
                    .setSingleChoiceItems(labels, currentSelected,
                            (dialog, which) -> {
                                prePoint.setDuration(durations[which]);
                                cruiseAdapter.notifyItemChanged(position);
                                dialog.dismiss();
                            })
                    .setNegativeButton(R.string.s_cancel, null)
                    .show();
            return;
        }

        // Selecting appends to the cruise order; deselecting closes the gap behind it
        if (!prePoint.isSelect()) {
            prePoint.setSelect(true);
            prePoint.setCruiseIndex(selectedCruiseCount);
            selectedCruiseCount++;
        } else {
            for (VMyCam1214PrePoint item : data) {
                if (!item.equals(prePoint) && item.getCruiseIndex() > prePoint.getCruiseIndex()) {
                    item.setCruiseIndex(item.getCruiseIndex() - 1);
                }
            }
            selectedCruiseCount--;
            prePoint.setSelect(false);
        }
        cruiseAdapter.notifyDataSetChanged();
    }

    public final void onPrePointItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<VMyCam1214PrePoint> data = this.prePointAdapter.getData();
        VMyCam1214PrePoint prePoint = this.prePointAdapter.getData().get(position);
        // The add item comes first in this check, so it opens the add dialog even in edit mode.
        if (prePoint.isAddItem()) {
            onAddPresetItem();
        } else if (editMode == MODE_ALT) {
            // Edit mode selects one preset at a time: every other item is cleared and only the
            // tapped one toggles. Delete and modify depend on this single selection.
            for (VMyCam1214PrePoint item : data) {
                if (!prePoint.equals(item)) {
                    item.setSelect(false);
                } else {
                    prePoint.setSelect(!prePoint.isSelect());
                }
            }
            prePointAdapter.notifyDataSetChanged();
        } else {
            jumpToPreset(prePoint);
        }
    }

    /**
     * Maps each pad button to a PTZ code. The zoom and focus buttons use the literal codes 5 to 8,
     * and every button uses speed 6. Returning false leaves the event to the view's own handling.
     */
    public class PtzTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (v.getId()) {
                case R.id.id__ptz_up:
                case R.id.id__ptz_up1:
                    onPtzTouch(event, VMyCam1214PlayLayout.PTZ_UP, 6);
                    break;
                case R.id.id__ptz_right:
                case R.id.id__ptz_right1:
                    onPtzTouch(event, VMyCam1214PlayLayout.PTZ_RIGHT, 6);
                    break;
                case R.id.id__ptz_down:
                case R.id.id__ptz_down1:
                    onPtzTouch(event, VMyCam1214PlayLayout.PTZ_DOWN, 6);
                    break;
                case R.id.id__ptz_left:
                case R.id.id__ptz_left1:
                    onPtzTouch(event, VMyCam1214PlayLayout.PTZ_LEFT, 6);
                    break;
                case R.id.id__ptz_add_zoom:
                    onPtzTouch(event, 6, 6);
                    break;
                case R.id.id__ptz_addn_zoom:
                    onPtzTouch(event, 5, 6);
                    break;
                case R.id.id__ptz_add_focus:
                    onPtzTouch(event, 7, 6);
                    break;
                case R.id.id__ptz_addn_focus:
                    onPtzTouch(event, 8, 6);
                    break;
            }
            return false;
        }
    }

    public void onPtzTouch(MotionEvent event, int ptzCode, int speed) {
        // Every event action is forwarded, so the handler sees the press, the moves and the
        // release for the same code.
        this.touchHandler.onTouchEvent(this.playLayout, event, ptzCode, speed);
        int action = event.getAction();
        // ACTION_UP and ACTION_CANCEL both restore the neutral pad.
        if (action == MotionEvent.ACTION_DOWN) {
            // Codes that match none of the four direction constants, such as the zoom and focus
            // codes, get the neutral pad background here.
            updateDirectionBackground(ptzCode);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.ptzMainLayout.setBackgroundResource(R.drawable.vmycam1214_ptz_main);
            this.ptzMainLayoutAlt.setBackgroundResource(R.drawable.vmycam1214_ptz_main);
        }
    }

    public void onPtzMove(int ptzCode, int speed) {
        // Sends a move straight to the play layout, without going through touchHandler.
        this.playLayout.sendPtzMove(ptzCode, speed);
    }

    public void enableScroll() {
        this.playLayout.setCanScroll(true);
    }

    public void updateDirectionBackground(int direction) {
        if (direction == VMyCam1214PlayLayout.PTZ_UP) {
            this.ptzMainLayout.setBackgroundResource(R.drawable.vmycam1214_ptz_main_up);
            this.ptzMainLayoutAlt.setBackgroundResource(R.drawable.vmycam1214_ptz_main_up);
        } else if (direction == VMyCam1214PlayLayout.PTZ_DOWN) {
            this.ptzMainLayout.setBackgroundResource(R.drawable.vmycam1214_ptz_main_down);
            this.ptzMainLayoutAlt.setBackgroundResource(R.drawable.vmycam1214_ptz_main_down);
        } else if (direction == VMyCam1214PlayLayout.PTZ_LEFT) {
            this.ptzMainLayout.setBackgroundResource(R.drawable.vmycam1214_ptz_main_left);
            this.ptzMainLayoutAlt.setBackgroundResource(R.drawable.vmycam1214_ptz_main_left);
        } else if (direction == VMyCam1214PlayLayout.PTZ_RIGHT) {
            this.ptzMainLayout.setBackgroundResource(R.drawable.vmycam1214_ptz_main_right);
            this.ptzMainLayoutAlt.setBackgroundResource(R.drawable.vmycam1214_ptz_main_right);
        } else {
            this.ptzMainLayout.setBackgroundResource(R.drawable.vmycam1214_ptz_main);
            this.ptzMainLayoutAlt.setBackgroundResource(R.drawable.vmycam1214_ptz_main);
        }
    }

    /**
     * The dp_40 dimension is passed as y, and the showAtLocation override below turns it into
     * extra height above the anchor.
     */
    public void showAbove(View anchorView) {
        showAtLocation(anchorView, Gravity.NO_GRAVITY, 0,
                (int) activity.getResources().getDimension(R.dimen.dp_40));
    }

    /**
     * Builds the three-column cruise grid only once; later calls keep the existing adapter and its
     * data.
     */
    public final void setupCruiseList() {
        if (this.cruiseAdapter == null) {
            this.cruiseRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
            this.cruiseAdapter = new PtzCruiseAdapter();
            this.cruiseRecycler.setAdapter(this.cruiseAdapter);
            this.cruiseAdapter.setOnItemChildClickListener(this::onCruiseItemChildClick);
        }
    }

    /**
     * MODE_ALT shows the grid layout and creates prePointAdapter on first use. Any other value
     * shows the button layout, and the adapter stays null if it was never created.
     */
    public final void updateModeLayout(int mode) {
        if (mode == MODE_ALT) {
            this.rootView.findViewById(R.id.ll_preset_ipc).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.ll_preset_nvr).setVisibility(View.GONE);
            if (this.prePointAdapter == null) {
                this.prePointRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
                this.prePointAdapter = new PrePointAdapter();
                this.prePointRecycler.setAdapter(this.prePointAdapter);
                this.prePointAdapter.setOnItemClickListener(this::onPrePointItemClick);
            }
        } else {
            this.rootView.findViewById(R.id.ll_preset_ipc).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.ll_preset_nvr).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until there is a player and a loaded preset list.
        if (this.playLayout == null || this.playLayout.getVideoCanvas() == null
                || this.playLayout.getVideoCanvas().player == null) {
            return;
        }
        if (this.presetConfig == null || this.presetConfig.points == null || this.presetConfig.points.v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_preset_num:
                // The dialog lists serial numbers as text, but a choice stores only its index. For
                // example, with v = [2, 5, 9], choosing "5" stores index 1, and sendPresetCommand
                // later turns that back into serial 5.
                int count = this.presetConfig.points.v.size();
                final String[] items = new String[count];
                for (int i = 0; i < count; i++) {
                    items[i] = String.valueOf(this.presetConfig.points.v.get(i));
                }
                int checkedItem = this.selectedPresetIndex;
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.preset_num)
                        .setSingleChoiceItems(items, checkedItem,
                                (dialog, which) -> {
                                    this.selectedPresetIndex = which;
                                    String selectedValue = items[which];
                                    this.presetNumText.setText(selectedValue);
                                    dialog.dismiss();
                                })
                        .setNegativeButton(R.string.s_cancel, null)
                        .show();
                break;
            case R.id.btn_preset_setting:
                // The button commands send codes 1, 4 and 3 for the serial at selectedPresetIndex.
                // These are the same codes used by adding, jumping to and deleting a grid preset.
                sendPresetCommand(1);
                break;
            case R.id.btn_preset_call:
                sendPresetCommand(4);
                break;
            case R.id.btn_preset_delete:
                sendPresetCommand(3);
                break;
        }
    }

    public final void jumpToPreset(VMyCam1214PrePoint prePoint) {
        // Code 4 is the same code the btn_preset_call button sends. On success, a toast shows the
        // preset_jump text followed by the serial number.
        sendPresetRequest(new VMyCam1214ReqServiceV2.Args2(4, prePoint.getSerNum())
                , new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onError(Integer err) {
                        activity.showToastText(activity.getString(R.string.send_command_failed));
                    }

                    @Override
                    public void onSuccess(DevResponse result) {
                        Logger.log("PTZ", result.responseJson + "   " + result.ret);
                        activity.showToastText(
                                activity.getString(R.string.preset_jump) + prePoint.getSerNum());
                    }
                });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Covers the anchor plus the extra height above it
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        setWidth(parent.getWidth());
        setHeight(parent.getHeight() + y);
        super.showAtLocation(parent, Gravity.START | Gravity.TOP,
                location[0], location[1] - y);
    }

    public void onAddPresetItem() {
        if (this.playLayout == null || this.playLayout.getVideoCanvas() == null
                || this.playLayout.getVideoCanvas().player == null
                || this.presetConfig == null || this.presetConfig.points == null
                || this.presetConfig.points.v == null) {
            return;
        }
        // When the device list is exactly full, a toast is shown. The following check also quietly
        // stops the case where the list is longer than maxs.
        if (this.presetConfig.points.maxs == this.presetConfig.points.v.size()) {
            Toast.makeText(this.activity, R.string.ptz_preset_exceed, 0).show();
            return;
        }
        int maxCount = this.presetConfig.points.maxs;
        if (maxCount <= this.presetConfig.points.v.size()) {
            return;
        }
        VMyCam1214PrePoint prePoint = new VMyCam1214PrePoint();
        prePoint.setDevId(this.playLayout.getCurrentNode().getDevId());
        // Serial numbers 1..maxs not yet used by the device
        List<String> availableSerList = new ArrayList<>();
        for (int serNum = 1; serNum <= maxCount; serNum++) {
            if (!this.presetConfig.points.v.contains(serNum)) {
                availableSerList.add(String.valueOf(serNum));
            }
        }
        String[] resultSerNums = availableSerList.toArray(new String[0]);
        ListChoiceDialog dialog = new ListChoiceDialog(this.activity);
        dialog.setSerialNumbers(resultSerNums);
        dialog.setOnConfirmListener((serNum, title) -> {
            addPresetPoint(prePoint, serNum, title);
        });
        // The dialog opens before the snapshot is taken, and the snapshot path is attached to the
        // new point and previewed when it arrives. If the snapshot call throws, the exception is
        // printed and the dialog stays open without an image.
        dialog.show();
        try {
            this.playLayout.takeSnapshotWithValue(new ResultListener() {
                @Override
                public void onValue(Integer value) {
                }

                @Override
                public void onText(String value) {
                    prePoint.setImagePath(value);
                    dialog.showSnapshot(value);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches every preset item's edit flag and swaps the edit panel and the button text between
     * the two states. It uses prePointAdapter without a null check.
     */
    public void toggleEditMode() {
        if (editMode == MODE_ALT) {
            editMode = MODE_DEFAULT;
            for (int i = 0; i < this.prePointAdapter.getData().size(); i++) {
                this.prePointAdapter.getData().get(i).setEdit(false);
            }
            this.prePointAdapter.notifyDataSetChanged();
            this.editView.setVisibility(View.GONE);
            this.presetEditText.setText(this.activity.getString(R.string.edit));
            return;
        }
        editMode = MODE_ALT;
        for (int i = 0; i < this.prePointAdapter.getData().size(); i++) {
            this.prePointAdapter.getData().get(i).setEdit(true);
        }
        this.prePointAdapter.notifyDataSetChanged();
        this.editView.setVisibility(View.VISIBLE);
        this.presetEditText.setText(this.activity.getString(R.string.message_finish));
    }

    public final void addPresetPoint(final VMyCam1214PrePoint prePoint, String serNum, final String title) {
        try {
            // The dialog returns the serial as text. If parsing fails, the exception is caught and
            // no command is sent.
            final int nSerNum = Integer.parseInt(serNum);
            // Sends code 1, the same code the btn_preset_setting button sends. Nothing changes
            // locally unless the device confirms, and an error does nothing.
            sendPresetRequest(new VMyCam1214ReqServiceV2.Args2(1, nSerNum),
                    new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                        @Override
                        public void onError(Integer err) {
                        }

                        @Override
                        public void onSuccess(DevResponse result) {
                            prePoint.setSerNum(nSerNum);
                            prePoint.setTitle(title);
                            prePoint.save();
                            presetConfig.points.v.add(nSerNum);
                            // Insert before the trailing "add" item
                            prePointAdapter.addData(prePointAdapter.getData().size() - 1, prePoint);
                            if (cruiseAdapter != null) {
                                List<VMyCam1214PrePoint> single = new ArrayList<>();
                                single.add(prePoint);
                                // The cruise entry is a deep copy, so its duration, order and
                                // selection can change without touching the preset grid's item. It
                                // starts at duration 30, index -1 and not selected, the same
                                // defaults that loadPresetAndCruise uses.
                                VMyCam1214PrePoint cruiseItem = DeepCopyUtils.deepCopy(single).get(0);
                                cruiseItem.setDuration(30);
                                cruiseItem.setCruiseIndex(-1);
                                cruiseItem.setSelect(false);
                                cruiseAdapter.addData(cruiseItem);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadPresetAndCruise() {
        // Without a player and a play node, nothing is sent and no progress dialog appears.
        if (this.playLayout != null && this.playLayout.getVideoCanvas() != null
                && this.playLayout.getVideoCanvas().player != null
                && this.playLayout.getVideoCanvas().playNode != null) {
            this.activity.showProgress();
            VMyCam1214ReqV2 req = new VMyCam1214ReqV2();
            VMyCam1214ReqV2.ValueBean valueBean = new VMyCam1214ReqV2.ValueBean();
            // A single request asks for both the preset and the cruise configuration of the play
            // node's channel.
            valueBean.keys = new String[]{"ch_ptz_preset", "ch_ptz_cruise"};
            valueBean.channel = this.playLayout.getVideoCanvas().playNode.getDev_ch_no();
            req.setValue(valueBean);
            DeviceDataStore.sendCommand(this.playLayout.getVideoCanvas().player, req.toBytes(),
                    new Handler(), new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                        @Override
                        public void onError(Integer err) {
                            activity.dismissProgressDialog();
                        }

                        @Override
                        public void onSuccess(DevResponse result) {
                            activity.dismissProgressDialog();
                            Logger.log("getDevicePreset", "getDevicePreset:" + result.responseJson + "   " + result.ret);
                            VMyCam1214ReqRespV2 jsonResp = JSON.parseObject(result.responseJson, VMyCam1214ReqRespV2.class);
                            if (jsonResp != null && jsonResp.getResult() == 1 && jsonResp.getValue() != null) {
                                if (jsonResp.getValue().ch_ptz_preset != null) {
                                    // presetConfig is assigned even when its code is not 1. The
                                    // layout mode only changes when the code is 1 and a point list
                                    // is present.
                                    presetConfig = jsonResp.getValue().ch_ptz_preset;
                                    if (presetConfig.code == 1 && presetConfig.points != null && presetConfig.points.v != null) {
                                        IntModel uiMode = presetConfig.ui_mode;
                                        if (uiMode != null) {
                                            updateModeLayout(uiMode.v);
                                        }
                                    }
                                }
                                if (jsonResp.getValue().ch_ptz_cruise != null) {
                                    cruiseConfig = jsonResp.getValue().ch_ptz_cruise;
                                    if (cruiseConfig.code == 1) {
                                        List<RespRoutes> routes = cruiseConfig.route.v;
                                        if (routes != null) {
                                            cruiseRoutes = routes;
                                            // The switch is checked only when the enable value is
                                            // 1, and the cruise grid is built only when the device
                                            // returns a route list.
                                            cruiseEnableSwitch.setChecked(cruiseConfig.enable.v == 1);
                                            setupCruiseList();
                                        }
                                    }
                                }
                                if (presetConfig == null || presetConfig.points == null) {
                                    return;
                                }
                                // Reads the stored records for the device's current serial list.
                                // The copies are made before the add item is appended, so the
                                // cruise list never contains the add item.
                                PresetDbManager.getInstance().fetchPresetsAsync(playLayout.getVideoCanvas().playNode.getDevId(),
                                        presetConfig.points.v, new PresetDbManager.PresetListener() {
                                            @Override
                                            public void onSuccess(List<VMyCam1214PrePoint> prePoints) {
                                                List<VMyCam1214PrePoint> cruisePrePoints = DeepCopyUtils.deepCopy(prePoints);
                                                for (int i = 0; i < cruisePrePoints.size(); i++) {
                                                    VMyCam1214PrePoint item = cruisePrePoints.get(i);
                                                    item.setDuration(30);
                                                    item.setCruiseIndex(-1);
                                                    item.setSelect(false);
                                                }
                                                prePoints.add(new VMyCam1214PrePoint(true));
                                                if (prePointAdapter != null) {
                                                    prePointAdapter.replaceData(prePoints);
                                                }
                                                if (cruiseRoutes == null) {
                                                    cruiseRoutes = new ArrayList<>();
                                                }
                                                // Mark the presets that are part of the device's cruise route
                                                for (int i = 0; i < cruiseRoutes.size(); i++) {
                                                    RespRoutes routeItem = cruiseRoutes.get(i);
                                                    for (int j = 0; j < cruisePrePoints.size(); j++) {
                                                        VMyCam1214PrePoint preItem = cruisePrePoints.get(j);
                                                        if (routeItem.point_id.v == preItem.getSerNum()) {
                                                            selectedCruiseCount++;
                                                            preItem.setCruiseIndex(i);
                                                            preItem.setSpeed(routeItem.speed.v);
                                                            preItem.setDuration(routeItem.duration.v);
                                                            preItem.setSelect(true);
                                                            break;
                                                        }
                                                    }
                                                }
                                                // When every preset is in the route, the select-all
                                                // toggle starts on. This also happens with zero
                                                // presets and an empty route, because both counts
                                                // are 0.
                                                if (selectedCruiseCount == cruisePrePoints.size()) {
                                                    cruiseSelectText.setSelected(true);
                                                }
                                                if (cruiseAdapter != null) {
                                                    cruiseAdapter.replaceData(cruisePrePoints);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable tr) {
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    public void sendPresetCommand(int cmd) {
        try {
            // Looks up the serial by index. An index outside the list throws and is caught here,
            // and then no command is sent.
            int serialNumber = this.presetConfig.points.v.get(this.selectedPresetIndex);
            sendPresetRequest(new VMyCam1214ReqServiceV2.Args2(cmd, serialNumber),
                    new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                        @Override
                        public void onError(Integer err) {
                            activity.showToastResId(R.string.send_command_failed);
                        }

                        @Override
                        public void onSuccess(DevResponse result) {
                            Logger.log("PTZ", result.responseJson + "   " + result.ret);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the arguments in a service request (operation 130, request type 1, key
     * ch_ptz_preset_svc) for the play node's channel. It sends the request as the bytes of its
     * string form in the platform default charset. Without a player or play node it returns early,
     * and neither callback is called.
     */
    public void sendPresetRequest(VMyCam1214ReqServiceV2.Args2 args,
                                  final ApiCallbacks.ResultCallback<DevResponse, Integer> resultListener) {
        if (this.playLayout == null || this.playLayout.getVideoCanvas() == null
                || this.playLayout.getVideoCanvas().player == null
                || this.playLayout.getVideoCanvas().playNode == null) {
            return;
        }
        VMyCam1214ReqServiceV2 req = new VMyCam1214ReqServiceV2();
        req.setOperation(130);
        req.setRequest_Type(1);
        VMyCam1214ReqServiceV2.ValueBean valueBean = new VMyCam1214ReqServiceV2.ValueBean();
        valueBean.args = args;
        valueBean.k = "ch_ptz_preset_svc";
        valueBean.channel = this.playLayout.getVideoCanvas().playNode.getDev_ch_no();
        req.setValue(valueBean);
        String reqStr = req.toString();
        Logger.log("PTZ", reqStr);
        DeviceDataStore.sendCommand(this.playLayout.getVideoCanvas().player, reqStr.getBytes(),
                new Handler(), resultListener);
    }

    /**
     * Sends the cruise settings for the channel. The enable value is 1 when the switch is on and 2
     * when it is off. Only op 2 adds a route; other codes send just op and enable.
     */
    public void saveCruise(int opCode) {
        if (this.playLayout == null || this.playLayout.getVideoCanvas() == null
                || this.playLayout.getVideoCanvas().player == null
                || this.playLayout.getVideoCanvas().playNode == null) {
            return;
        }
        VMyCam1214ReqSettingV2 req = new VMyCam1214ReqSettingV2();
        VMyCam1214ReqSettingV2.ValueBean valueBean = new VMyCam1214ReqSettingV2.ValueBean();
        valueBean.stream = 0;
        valueBean.keys = new String[]{"ch_ptz_cruise"};
        valueBean.channel = this.playLayout.getCurrentNode().getDev_ch_no();
        ReqChCruise reqChCruise = new ReqChCruise();
        reqChCruise.op = opCode;
        reqChCruise.enable = this.cruiseEnableSwitch.isChecked() ? 1 : 2;
        if (opCode == 2) {
            List<VMyCam1214PrePoint> data = this.cruiseAdapter.getData();
            List<VMyCam1214PrePoint> selectedPrePoints = new ArrayList<>();
            for (VMyCam1214PrePoint item : data) {
                // An item counts only when it is both selected and has an index. The route must
                // have at least two points; otherwise a toast is shown and nothing is sent.
                if (item.isSelect() && item.getCruiseIndex() != -1) {
                    selectedPrePoints.add(item);
                }
            }
            if (selectedPrePoints.isEmpty() || selectedPrePoints.size() < 2) {
                activity.showToastText(activity.getString(R.string.at_least_two_preset));
                return;
            }
            // Sorting by cruise index makes the route follow the order in which items were tapped.
            // For example, C with index 1 and A with index 0 give the route [A, C].
            selectedPrePoints.sort(Comparator.comparingInt(VMyCam1214PrePoint::getCruiseIndex));
            reqChCruise.route = new ReqRoutes[selectedPrePoints.size()];
            for (int i = 0; i < selectedPrePoints.size(); i++) {
                VMyCam1214PrePoint item2 = selectedPrePoints.get(i);
                ReqRoutes reqRoutes = new ReqRoutes();
                reqRoutes.point_id = item2.getSerNum();
                reqRoutes.duration = item2.getDuration();
                reqRoutes.speed = item2.getSpeed();
                // A point with speed 0 is sent with speed 5.
                if (reqRoutes.speed == 0) {
                    reqRoutes.speed = 5;
                }
                reqChCruise.route[i] = reqRoutes;
            }
        }
        valueBean.ch_ptz_cruise = reqChCruise;
        req.setValue(valueBean);
        // This second assignment replaces the channel taken from the current node with the play
        // node's channel, so the request uses the play node's channel.
        valueBean.channel = this.playLayout.getVideoCanvas().playNode.getDev_ch_no();
        req.setValue(valueBean);
        this.activity.showProgress();
        DeviceDataStore.sendCommand(this.playLayout.getVideoCanvas().player, req.toBytes(),
                new Handler(), new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onError(Integer err) {
                        activity.dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(DevResponse result) {
                        activity.dismissProgressDialog();
                    }
                });
    }

    /**
     * Takes a snapshot and stores it as the point's image. In onValue, -1 shows a failure toast,
     * any other non-zero value is shown as a string resource id, and 0 only dismisses progress. In
     * onText, the device id and image path are set, the record is saved, and the grid refreshes.
     */
    public final void snapAndSavePrePoint(String devId, VMyCam1214PrePoint prePoint) {
        Logger.log("doSnapPrePoint serNum: " + prePoint.getSerNum());
        this.activity.showProgress();
        try {
            this.playLayout.takeSnapshotWithValue(new ResultListener() {
                @Override
                public void onValue(Integer code) {
                    activity.dismissProgressDialog();
                    if (code == -1) {
                        activity.showToastText(activity.getString(R.string.preset_add_failed));
                    } else if (code != 0) {
                        activity.showToastResId(code);
                    }
                }

                @Override
                public void onText(String value) {
                    activity.dismissProgressDialog();
                    if (prePointRecycler == null) {
                        return;
                    }
                    prePoint.setDevId(devId);
                    prePoint.setImagePath(value);
                    Logger.log("prePoint.setSerNum(serNum) serNum: " + prePoint.getSerNum());
                    prePoint.save();
                    prePointAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
