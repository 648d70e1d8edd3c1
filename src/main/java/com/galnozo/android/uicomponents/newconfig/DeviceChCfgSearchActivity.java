/*
 * Runs a channel search on the device through service commands and lists the channels it finds, so
 * the user can pick one to add or edit. readIntentData reads the insertion position and limit,
 * then startSearch sends a start request (search_type 1) and keeps the returned searchId. That id
 * starts a 10-second countdown, and when the countdown ends fetchSearchResult (search_type 3)
 * shows the channels and stopSearch (search_type 2) ends the search. searchId is the shared state:
 * while it is non-empty, pressing the title button stops the search instead of starting one. The
 * Add button returns the checked channels and addPosition to the caller.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.core2.ApiCallbacks.ResultCallback;
import app.log.Logger;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.req.ReqChCfg;
import com.galnozo.android.uicomponents.newconfig.req.RespChConfig;
import com.galnozo.android.uicomponents.newconfig.req.RespChConfig.ProtocolAbility;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2.ChsData;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2.ResponseData;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.ChCfgListItem.Option;
import com.galnozo.android.uicomponents.newconfig.view.ChCfgListItem1;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView.ItemListener;

import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

/**
 * <pre>
 *     desc   : 设备通道搜索页面，可选择搜索到的通道进行添加
 * </pre>
 */
public class DeviceChCfgSearchActivity
    extends DeviceCommonActivity<RespChConfig, ReqChCfg, MenuType> {

    /**
     * Request code for the modify screen opened from a row's EDIT option; when that screen returns
     * RESULT_OK, onActivityResult calls startSearch.
     */
    public static final int SEARCH_REQUEST_CODE = 1;
  /**
   传入的添加位置，默认 -1；为 -1 时不能选择通道
   */
  public int addPosition;
  /**
   * Upper limit on how many channels onAddClick may return; readIntentData defaults it to 0 when
   * the extra is absent.
   */
  public int maxSize;

  /**
   * Replaced by showChannels with each fetched result; the isChecked flags on its items are the
   * selection that onAddClick reads, and the whole list is passed to the modify screen.
   */
  public List<ChsData> chsList = new ArrayList<>();
  /**
   * At most one timer runs: startCountDown cancels the previous one, and startSearch and onDestroy
   * cancel it too.
   */
  public CountDownTimer countDownTimer;

  /**
   当前搜索任务的 id，为空表示没有进行中的搜索
   */
  public String searchId;

  /**
   * The caller gets back "selectData" and the same "addPosition" through onActivityResult once Add
   * succeeds.
   */
  public static void launchForResult(Activity context, VMyCam1214PlayNode node, int position,
      int maxSize, int requestCode) {
    Intent intent = new Intent(context, DeviceChCfgSearchActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("node", node);
    bundle.putInt("addPosition", position);
    bundle.putInt("maxSize", maxSize);
    intent.putExtras(bundle);
    context.startActivityForResult(intent, requestCode);
  }

  /**
   * Passes no position or limit, so addPosition reads as -1 and rows cannot be selected.
   */
  public static void launch(Context context, VMyCam1214PlayNode node) {
    Intent intent = new Intent(context, DeviceChCfgSearchActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("node", node);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  public MenuType createMenuType() {
    return MenuType.chs_cfg_search_svc;
  }

  /**
   * Queries results for the current searchId; result 1 with data shows the Add button and rows,
   * anything else shows the empty view. Whenever the response parses, stopSearch then ends the
   * device-side search. A null menuListView means the list view is not available, so nothing is
   * sent.
   */
  public void fetchSearchResult() {
    if (menuListView == null) {
      return;
    }
    Logger.log(TAG, "查询搜索结果,searchId=" + searchId);
    VMyCam1214ReqServiceV2.Args args = new VMyCam1214ReqServiceV2.Args();
    args.search_type = 3;
    args.search_id = this.searchId;
    sendServiceCommand(menuType.name(), args, new ResultCallback<DevResponse, Integer>() {
      @Override
      public void onSuccess(DevResponse result) {
        hideLoading();
        Logger.log(TAG, menuType.name() + ":" + result.responseJson + "   " + result.ret);
        VMyCam1214ReqRespV2 response =
            JSON.parseObject(result.responseJson,VMyCam1214ReqRespV2.class);
        if (response != null) {
          if (response.getResult() == 1 && response.getValue() != null
              && response.getValue().data != null) {
            addAddButton();
            showChannels(response.getValue().data);
          } else {
            menuListView.showEmptyView(getString(R.string.ble_search1), R.drawable.ch_cfg_no_data);
          }
          stopSearch();
        }
      }

      @Override
      public void onError(Integer error) {
        hideLoading();
      }
    });
  }

  /**
   * Counts down 10 seconds in 1-second ticks, showing the remaining seconds as loading text, then
   * fetches results when it finishes.
   */
  public final void startCountDown() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    countDownTimer = new CountDownTimer(10 * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 9999 ms left shows as "9S".
        int seconds = (int) (millisUntilFinished / 1000);
        if (menuListView == null) {
          return;
        }
        showLoadingText(seconds + "S");
      }

      @Override
      public void onFinish() {
        if (menuListView == null) {
          return;
        }
        fetchSearchResult();
      }
    };
    countDownTimer.start();
  }

  public void addAddButton() {
    // The footer is inflated only while empty, so fetching results again does not stack a second
    // Add button.
    if (footContainer.getChildCount() == 0) {
      final View footView =
          LayoutInflater.from(this).inflate(R.layout.vmycam1214_bottom_button1, null);
      Button button = footView.findViewById(R.id.btn);
      button.setText(getString(R.string.firewall_add));
      button.setOnClickListener(this::onAddClick);
      addFootView(footView);
    }
  }

  @SuppressLint("DefaultLocale")
  public void showChannels(ResponseData chsData) {
    // Clearing first makes each fetch replace the rows rather than append to them.
    menus.clear();
    chsList = chsData.chs_data;
    List<ProtocolAbility> protocols = chsData.getProtocols();
    for (int position = 0; position < chsList.size(); position++) {
      DeviceMenu menu = new DeviceMenu(this, MenuType.custom_view);
      ChsData chsData1 = this.chsList.get(position);
      // Takes the name of the first protocol whose type matches the channel's proto_type; if none
      // matches, protocol_name is left as it was.
      for (ProtocolAbility protocol : protocols) {
        if (chsData1.proto_type == protocol.type.v) {
          chsData1.protocol_name = protocol.name.v;
          break;
        }
      }
      ChCfgListItem1 mLeftPanel = new ChCfgListItem1(this);
      menu.payload = mLeftPanel;
      mLeftPanel.setChannel(chsData1);
      // Final copy of the loop index so the row's listener knows which channel it belongs to.
      final int itemPosition = position;
      mLeftPanel.setListener(new ResultCallback<Option, Integer>() {
        @Override
        public void onSuccess(Option result) {
          if (result == Option.SELECT) {
            // Selection is single: the chosen row is checked and any other checked row is
            // unchecked, refreshing only rows that change plus the chosen one. Example: row 2
            // checked, user selects row 0, so rows 0 and 2 refresh and row 1 does not.
            if (addPosition != -1) {
              for (int i = 0; i < chsList.size(); i++) {
                ChsData item = chsList.get(i);
                if (itemPosition == i) {
                  item.isChecked = true;
                  menuListView.refreshItem(i);
                } else {
                  if (item.isChecked) {
                    item.isChecked = false;
                    menuListView.refreshItem(i);
                  }
                }
              }
            }
          } else if (result == Option.EDIT) {
            // Sends the tapped index together with the full list and protocol table; a RESULT_OK
            // return restarts the search through onActivityResult.
            DeviceChCfgSearchModifyActivity.start(DeviceChCfgSearchActivity.this.getActivity(), playNode,
                itemPosition, chsList, protocols, DeviceChCfgSearchActivity.SEARCH_REQUEST_CODE);
          }
        }

        @Override
        public void onError(Integer error) {

        }
      });
      menus.add(menu);
    }
    menuListView.setDeviceMenuList(menus);
    // Row actions arrive through each ChCfgListItem1 callback, not through this list listener.
    menuListView.setOnItemListener(new ItemListener() {
      @Override
      public void onSwitchChanged(int position, DeviceMenu menu, boolean newState) {

      }

      @Override
      public void onTextChanged(int position, DeviceMenu menu, String newText) {

      }

      @Override
      public void onEnumSelected(int position, DeviceMenu menu, int index, Object arg) {

      }

      @Override
      public void onItemClicked(int position, DeviceMenu menu) {

      }

      @Override
      public void onIntValueChanged(int position, DeviceMenu menu, int newValue) {

      }
    });
  }

  /**
   * Gathers the checked channels. With none checked it does nothing; more than maxSize shows an
   * error and keeps the screen open; otherwise it returns them with addPosition and finishes.
   */
  public final void onAddClick(View view) {
    ArrayList<ChsData> addSelectData = new ArrayList<>();
    for (int i = 0; i < chsList.size(); i++) {
      if (chsList.get(i).isChecked) {
        addSelectData.add(chsList.get(i));
      }
    }
    if (!addSelectData.isEmpty()) {
      if (addSelectData.size() > maxSize) {
        showErrorToast(getString(R.string.ch_cfg_exceed_null));
        return;
      }
      setResult(RESULT_OK,
          new Intent().putExtra("selectData", addSelectData).putExtra("addPosition", addPosition));
      finish();
    }
  }

  /**
   * Sends a fresh ReqChCfg through sendSetting. Result 1 shows success and calls
   * action.onSuccess(1); any other result is appended to the failure message, and an unparseable
   * reply gives the plain failure message.
   */
  public void submitConfig(ResultCallback<Integer, Integer> action) {
    ReqChCfg request = new ReqChCfg();
    Logger.log(createMenuType().name(), request.toString());
    sendSetting(request, new ResultCallback<DevResponse, Integer>() {
      @Override
      public void onSuccess(DevResponse result) {
        hideLoading();
        Logger.log(TAG, createMenuType().name() + "设置:" + result.responseJson + "   " + result.ret);
        VMyCam1214SetRespV2 response =
            JSON.parseObject(result.responseJson,VMyCam1214SetRespV2.class);
        if (response != null) {
          if (response.getResult() == 1) {
            showSuccessToast(R.string.modify_s_success);
            action.onSuccess(1);
          } else {
            showErrorToast(getString(R.string.send_command_failed) + response.getResult());
          }
        } else {
          showErrorToast(getString(R.string.send_command_failed));
        }
      }

      @Override
      public void onError(Integer error) {
        hideLoading();
      }
    });
  }

  public void startSearch() {
    Logger.log(TAG, "开始搜索");
    // A non-empty searchId means a search is running, so this call acts as stop: it cancels the
    // countdown, stops the search and clears the id.
    if (!TextUtils.isEmpty(searchId)) {
      if (countDownTimer != null) {
        countDownTimer.cancel();
        hideLoading();
      }
      // stopSearch copies searchId into its request synchronously, before the next line clears it,
      // so the stop request still carries the old id.
      stopSearch();
      searchId = "";
      return;
    }
    VMyCam1214ReqServiceV2.Args args = new VMyCam1214ReqServiceV2.Args();
    // Type 1 starts a search; the search_id in the reply is what the later type 2 and type 3
    // requests use.
    args.search_type = 1;
    sendServiceCommand(menuType.name(), args, new ResultCallback<DevResponse, Integer>() {
      @Override
      public void onSuccess(DevResponse result) {
        hideLoading();
        Logger.log(TAG, menuType.name() + ":" + result.responseJson + "   " + result.ret);
        VMyCam1214ReqRespV2 response =
            JSON.parseObject(result.responseJson,VMyCam1214ReqRespV2.class);
        if (response != null) {
          if (response.getResult() == 1 && response.getValue() != null
              && response.getValue().data != null) {
            searchId = response.getValue().data.search_id;
            if (menuListView != null) {
              startCountDown();
            }
          } else {
            // Device answered but with a non-1 result or no data, so no id is stored and no
            // countdown starts.
            showErrorToast(getString(R.string.s_no_data1));
          }
        } else {
          // The reply could not be parsed into a response.
          showErrorToast(getString(R.string.s_connect_fail));
        }
      }

      @Override
      public void onError(Integer error) {
        hideLoading();
      }
    });
  }

  public void stopSearch() {
    if (menuListView == null) {
      return;
    }
    Logger.log(TAG, "停止搜索");
    VMyCam1214ReqServiceV2.Args args = new VMyCam1214ReqServiceV2.Args();
    args.search_type = 2;
    // Reads the field at call time, so it is whatever id is current when the request is built.
    args.search_id = this.searchId;
    sendServiceCommand(menuType.name(), args, new ResultCallback<DevResponse, Integer>() {
      @Override
      public void onSuccess(DevResponse result) {
        hideLoading();
        Logger.log(TAG, menuType.name() + ":" + result.responseJson + "   " + result.ret);
        VMyCam1214ReqRespV2 response =
            JSON.parseObject(result.responseJson,VMyCam1214ReqRespV2.class);
        if (response != null) {
          if (response.getResult() == 1) {
            // The id is cleared only on result 1; otherwise it stays set, and the next search
            // press acts as stop again.
            searchId = "";
          }
        }
      }

      @Override
      public void onError(Integer error) {
        hideLoading();
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful return from the modify screen triggers a new search.
    if (resultCode == RESULT_OK && requestCode == SEARCH_REQUEST_CODE) {
      startSearch();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling keeps onTick and onFinish from running after the screen is destroyed.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  @Override
  public void readIntentData() {
    super.readIntentData();
    // -1 disables selection; it is also echoed back unchanged in the Add result.
    addPosition = getIntent().getIntExtra("addPosition", -1);
    maxSize = getIntent().getIntExtra("maxSize", 0);
    // The search begins as soon as intent data is read, without a button press.
    startSearch();
  }

  @Override
  public void initMenus(Bundle savedInstanceState) {
    super.initMenus(savedInstanceState);
    setTitleButtonVisible(true);
    titleButton.setText(getString(R.string.ch_search));
    // The title button toggles between starting and stopping the search through startSearch.
    titleButton.setOnClickListener(this::onSearchClick);
  }

  private void onSearchClick(View view) {
    startSearch();
  }
}
