/*
 * A RecyclerView that lists device settings as DeviceMenu rows and turns taps on them into editing
 * dialogs. The nested MenuAdapter picks a layout for each row by its item type and binds it in
 * convert. Taps on registered child views reach onChildClick, which uses the item type to open a
 * single-choice list, a text or number input, a time, date or date-time picker, or a confirmation.
 * After a choice, the code writes the display text into key and the value into payload, refreshes
 * that row, and may report to ItemListener or DateTimeListener. Seek bars, multi-choice boxes,
 * week boxes and month grids write straight into their model objects and fire no callback.
 */
package com.galnozo.android.uicomponents.newconfig.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanroNor.CoreClasses.VMyCam1214CommonActivity;
import com.LanroNor.LiveView.ToastUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.listadapters.MonthAdapter;
import com.galnozo.android.uicomponents.newconfig.DeviceTimeActivity;
import com.galnozo.android.uicomponents.newconfig.model.DiskState;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.Fireware;
import com.galnozo.android.uicomponents.newconfig.model.IntArrayModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import app.log.Logger;

import app.util.DateTimePickerDialog;
import app.util.DateTimeValuePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import devicemodel.DiskInfo;
import schedule.WeekSchedule;

import dialog.ConfirmDialog;

import top.kdzn.vmycam.android.R;

/**
 * The view is its own list: every constructor ends in initList, which builds the adapter and binds
 * it to this view.
 */
public class MenuListView extends RecyclerView {

    /**
     * Holds the rows set through setDeviceMenuList or the list constructor. refreshMenu searches
     * this list, so its indexes must line up with the adapter's rows.
     */
    public List<DeviceMenu> deviceMenuList = new ArrayList<>();
    /**
     * Created once in initList. onChildClick reads rows from this adapter's data, not from
     * deviceMenuList.
     */
    public MenuAdapter adapter;
    /**
     * While this is null, row taps on ll_parent_view do nothing, because that whole branch of
     * onChildClick is guarded by it. Switch changes are still copied into the model.
     */
    public ItemListener itemListener;
    /**
     * Read only by onDateTimeSet. While it is null, a type 13 picker result is dropped and the
     * IntArrayModel is not changed.
     */
    public  DateTimeListener dateTimeListener ;

    /**
     * Has the shape of a MaterialDialog button callback so it can serve as the input dialog's
     * negative handler. That dialog uses autoDismiss(false), so its buttons close it only through
     * calls like this one. The button argument is ignored.
     */
    public static void dismissDialog(final MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Fired after a type 13 row's date-time has been written into its IntArrayModel and the row
     * has been refreshed.
     */
    public interface DateTimeListener {
        void onDateTimeChanged(final int position,
                               final DeviceMenu deviceMenu,
                               int year, int month, int day, int hour, int minute);
    }

    public interface ItemListener {

        void onIntValueChanged(final int position, final DeviceMenu deviceMenu, int value);

        /**
         * By the time this is called, deviceMenu.checked already holds the new state.
         */
        void onSwitchChanged(final int position, final DeviceMenu deviceMenu, boolean checked);

        void onItemClicked(final int position, final DeviceMenu deviceMenu);

        /**
         * The payload argument is the EnumModel itself. The menu's key, payload and selected index
         * are already updated when this is called.
         */
        void onEnumSelected(final int position, final DeviceMenu deviceMenu, int index, Object payload);

        /**
         * Fired once the typed text has passed the checks in onTextInputConfirmed, just before the
         * dialog closes.
         */
        void onTextChanged(int position, DeviceMenu deviceMenu, String text);
    }

    public MenuListView(@NonNull Context context) {
        super(context);
        initList();
    }

    public MenuListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initList();
    }

    /**
     * The list is stored in the field only. initList builds the adapter with null data, so the
     * adapter's rows come from replaceData in setDeviceMenuList.
     */
    public MenuListView(Context context, List<DeviceMenu> menuList) {
        super(context);
        this.deviceMenuList = menuList;
        initList();
    }

    /**
     * The layout manager is set before the adapter is bound. The child-click listener sends taps
     * on every view registered with addOnClickListener in convert to onChildClick.
     */
    public void initList() {
        adapter = new MenuAdapter();
        setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(this);
        adapter.setOnItemChildClickListener(this::onChildClick);
    }


    /**
     * Sends each tap by view id and item type. A row tap opens a dialog for types 5, 3, 11, 12,
     * 13, 17 and 23, and calls onItemClicked for any other type. A switch tap stores and reports
     * the new checked state. A tap on btn calls onItemClicked. position is an index into the
     * adapter's data.
     */
    public final void onChildClick(BaseQuickAdapter adapter, View view, final int position) {
        DeviceMenu deviceMenu = this.adapter.getData().get(position);
        if (view.getId() == R.id.ll_parent_view) {
            if (itemListener != null) {
                // A type 5 row whose data is not an EnumModel matches none of the later types, so
                // it falls through to onItemClicked. A row whose EnumModel has no items does
                // nothing at all.
                if (deviceMenu.getItemType() == 5
                        && deviceMenu.data instanceof EnumModel) {
                    EnumModel eData = (EnumModel) deviceMenu.data;
                    if (eData.items != null && eData.items.length > 0) {
                        // eData.selected pre-checks that entry. The dialog closes itself from
                        // onSingleChoiceSelected, and Cancel only closes it.
                        AlertDialog.Builder builder= new AlertDialog.Builder(getContext());
                        builder.setTitle(deviceMenu.title)
                                .setSingleChoiceItems(eData.items, eData.selected, (dialogInterface, currentIndex) -> onSingleChoiceSelected(deviceMenu, eData, position, dialogInterface,currentIndex))
                                .setNegativeButton(R.string.s_cancel,null)
                                .show();
                    }
                } else if ((deviceMenu.getItemType() == 3)) {
                    showInputDialog(position, deviceMenu);
                } else if ((deviceMenu.getItemType() == 11)) {
                    showTimePicker(position, deviceMenu);
                } else if ((deviceMenu.getItemType() == 12)) {
                    showValuePicker(position, deviceMenu);
                } else if ((deviceMenu.getItemType() == 13)) {
                    showDateTimeValuePicker(position, deviceMenu);
                } else if ((deviceMenu.getItemType() == 17)) {
                    showSafeTipsDialog(position, deviceMenu);
                } else if ((deviceMenu.getItemType() == 23)) {
                    showValuePicker(position, deviceMenu);
                } else {
                    itemListener.onItemClicked(position, deviceMenu);
                }
            }
        } else if (view.getId() == R.id.tv_show_switch) {
            // The switch has already toggled when the click arrives, so isChecked is the new
            // state. Copying it into the model keeps it when the row is bound again.
            boolean checked = ((SwitchCompat) view).isChecked();
            deviceMenu.checked = checked;
            if (itemListener != null) {
                itemListener.onSwitchChanged(position, deviceMenu, checked);
            }
        } else if (view.getId() == R.id.btn) {
            if (itemListener != null) {
                itemListener.onItemClicked(position, deviceMenu);
            }
        }
    }

    /**
     * items and values are parallel arrays read at the same index, so values needs at least as
     * many entries as items. For example, with items {"Off","On"} and a tap on index 1, key
     * becomes "On", payload becomes values[1] and selected becomes 1. It runs only from the dialog
     * that onChildClick opens while itemListener is set.
     */
    public final void onSingleChoiceSelected(DeviceMenu deviceMenu, EnumModel eData, final int position, final DialogInterface dialogInterface, int currentIndex) {
        deviceMenu.key = eData.items[currentIndex];
        deviceMenu.payload = eData.values[currentIndex];
        eData.selected = currentIndex;
        itemListener.onEnumSelected(position, deviceMenu, currentIndex, eData);
        MenuListView.this.adapter.notifyItemChanged(position);
        dialogInterface.dismiss();

    }

    /**
     * An Integer payload gets a numeric keyboard; any other payload gets multi-line text. The
     * field is prefilled with the payload as text, or with key if there is no payload. Because
     * autoDismiss is false, a failed check in onTextInputConfirmed leaves the dialog open so the
     * user can correct the text. The text is read when Confirm is pressed, not from the typing
     * callback.
     */
    public final void showInputDialog(final int position, final DeviceMenu deviceMenu) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                .title(deviceMenu.title)
                .autoDismiss(false)
                .inputType(deviceMenu.payload instanceof Integer ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        String defaultText = deviceMenu.payload != null ? String.valueOf(deviceMenu.payload) : deviceMenu.key;
        boolean expanded = deviceMenu.style != null && deviceMenu.style.expanded;
        builder.input(deviceMenu.title, defaultText, expanded,
                (dialog, input) -> onInputTyped(deviceMenu, dialog, input))
                .canceledOnTouchOutside(true)
                .positiveText(R.string.confirms_)
                .negativeText(R.string.strings__cancel)
                .onPositive((dialog, which) -> MenuListView.this.onTextInputConfirmed(deviceMenu, position, dialog, which))
                .onNegative((dialog, which) -> dismissDialog(dialog, which))
                .build().show();
    }

    /**
     * Checks the text in one of three ways, chosen by the payload. An Integer payload means a
     * number, kept within values[0]..values[1] when values has exactly two entries. Another
     * non-null payload takes any text as both key and payload. A null payload means limits on
     * length and line count. Each failed check shows a toast and returns with the dialog still
     * open. Each accepted value updates the row, notifies onTextChanged and dismisses the dialog.
     */
    public final void onTextInputConfirmed(DeviceMenu deviceMenu, int position, MaterialDialog dialog, DialogAction which) {
        CharSequence input = dialog.getInputEditText().getText();
        String value = input.toString();
        Logger.info("输入的内容=" + value);
        // An empty field returns here. autoDismiss is off, so the dialog stays open.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (deviceMenu.payload != null) {
            if (deviceMenu.payload instanceof Integer) {
                try {
                    int v = Integer.parseInt(value);
                    // For example, with values {1,60}, "75" shows the toast "1~60" and keeps the
                    // dialog open, while "30" sets payload to 30 and key to "30".
                    if (deviceMenu.values != null && deviceMenu.values.length == 2) {
                        int min = deviceMenu.values[0];
                        int max = deviceMenu.values[1];
                        if (v < min || v > max) {
                            ToastUtil.show(getContext(), min + "~" + max);
                            return;
                        }
                    }
                    deviceMenu.payload = v;
                    deviceMenu.key = String.valueOf(v);
                    MenuListView.this.adapter.notifyItemChanged(position);
                } catch (NumberFormatException e) {
                    if (deviceMenu.values != null && deviceMenu.values.length == 2) {
                        ToastUtil.show(getContext(), deviceMenu.values[0] + "~" + deviceMenu.values[1]);
                        return;
                    }
                }
            } else {
                // Here the payload becomes the typed String, and key shows the same text.
                deviceMenu.key = value;
                MenuListView.this.adapter.notifyItemChanged(position);
                deviceMenu.payload = value;
            }
        } else {
            // In this branch values[1] is the maximum character count; values[0] is not read.
            if (deviceMenu.values != null && 2 == deviceMenu.values.length) {
                if (value.length() > deviceMenu.values[1]) {
                    ToastUtil.show(getContext(), String.format(getContext().getString(R.string.exceed_length), deviceMenu.values[1]));
                    return;
                }
            }
            if (deviceMenu.style != null) {
                // The line checks apply only when offset is non-zero: offset is the maximum number
                // of lines and base the maximum characters per line.
                if (deviceMenu.style.offset != 0) {
                    if (value.contains("\n")) {
                        // String.split drops trailing empty strings, so "a\nb\n" counts as two
                        // lines. With offset 2 and base 10, "abc\ndefghijklmn" passes the line
                        // count, but its second line has 11 characters, so it is rejected.
                        String[] temp = value.split("\n");//计算换行
                        if (temp.length > deviceMenu.style.offset) {
                            ToastUtil.show(getContext(), getContext().getString(R.string.exceed_length1, (deviceMenu.style.offset)));
                            return;
                        } else {
                            for (int i = 0; i < temp.length; i++) {
                                String it = temp[i];//每行的长度
                                if (it.length() > deviceMenu.style.base) {
                                    ToastUtil.show(getContext(), String.format(getContext().getString(R.string.exceed_length), deviceMenu.style.base));
                                    return;
                                }
                            }
                        }
                    } else {
                        // Text on a single line is checked against base only; offset is not
                        // consulted.
                        if (value.length() > deviceMenu.style.base) {
                            ToastUtil.show(getContext(), String.format(getContext().getString(R.string.exceed_length), deviceMenu.style.base));
                            return;
                        }
                    }
                }
            }
            // The payload stays null on this path; only key takes the text.
            deviceMenu.key = value;
            MenuListView.this.adapter.notifyItemChanged(position);
        }
        if (itemListener != null) {
            itemListener.onTextChanged(position, deviceMenu, value);
        }

        // The only place that closes the dialog, since autoDismiss is off.
        dialog.dismiss();
    }

    public static void onInputTyped(DeviceMenu deviceMenu, MaterialDialog dialog, CharSequence input) {
        if (deviceMenu.type == DeviceMenu.MenuType.title_content) {
        } else if (deviceMenu.type == DeviceMenu.MenuType.multi_title_content) {

        }
    }

    public List<DeviceMenu> getDeviceMenuList() {
        return deviceMenuList;
    }

    /**
     * Updates the field and reloads the adapter's rows in one step, so refreshMenu's indexes match
     * what is shown.
     */
    public void setDeviceMenuList(List<DeviceMenu> deviceMenuList) {
        this.deviceMenuList = deviceMenuList;

        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.replaceData(deviceMenuList);
        }
    }

    public void setOnItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setOnDateTimeSetListener(DateTimeListener l){
        this.dateTimeListener = l;
    }

    /**
     * Rebinds every row, for when model objects are changed outside this view.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * position is an adapter index, as given to the listener callbacks.
     */
    public void refreshItem(int position) {
        if(adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Refreshes only the first row whose item equals menu, by index in deviceMenuList. If nothing
     * matches, it does nothing.
     */
    public void refreshMenu(DeviceMenu menu){
        if (adapter!= null) {
            for(int i=0; i< deviceMenuList.size();i++){
                DeviceMenu t = deviceMenuList.get(i);
                if(t.equals(menu)){
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * The adapter shows this view in place of rows while its data is empty. iconId must be a
     * drawable resource.
     */
    public void showEmptyView(final String msg, final int iconId) {
        View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.vmycam1214_layout_empty_view, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.img_no_data);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_no_data);
        tvEmpty.setText(msg);
        ivEmpty.setImageResource(iconId);
        adapter.setEmptyView(emptyView);
    }

    /**
     * Asks for confirmation before a type 17 action. The message is the is_need_to string followed
     * by the row title. onItemClicked fires only on confirm, and cancel does nothing. The view's
     * context must be a VMyCam1214CommonActivity, because the dialog is shown through that
     * activity's fragment manager after a cast.
     */
    public final void showSafeTipsDialog(final int position, final DeviceMenu deviceMenu) {
        final ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder()
                .setTitle(getContext().getString(R.string.safe_tips))
                .setMessage(getContext().getString(R.string.is_need_to) + deviceMenu.title)
                .setCancelable(false)
                .setShowCancel(true)
                .build();
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                if (itemListener != null) {
                    itemListener.onItemClicked(position, deviceMenu);
                }
            }
        });
        confirmDialog.show(((VMyCam1214CommonActivity) getContext()).getSupportFragmentManager(),
                VMyCam1214CommonActivity.class.getSimpleName());

    }

    /**
     * Works only when the payload is an Integer count of seconds since midnight; any other payload
     * opens nothing. For example, 5400 opens the picker at 1:30, and leftover seconds are dropped.
     * Choosing 13:05 stores 47100 and shows "13:05". The picker uses 24-hour mode, and only the
     * row is refreshed; no listener fires.
     */
    public final void showTimePicker(final int position, final DeviceMenu deviceMenu) {
        if (deviceMenu.payload instanceof Integer) {
            int ss = (Integer) deviceMenu.payload;
            int h = ss / 3600;
            int m = (ss % 3600) / 60;

            final TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(),
                    new TimePickerDialog.OnTimeSetListener() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void onTimeSet(TimePicker timePicker, int i, int i1) {
                            int seconds = i * 3600 + i1 * 60;
                            deviceMenu.payload = seconds;
                            deviceMenu.key = String.format("%02d:%02d", i, i1);
                            refreshItem(position);
                        }
                    },
                    h, m, true);
            timePickerDialog.show();
        }
    }

    /**
     * Serves types 12 and 23. An IntArrayModel holding exactly five ints, in the order the
     * callback writes them (year, month, day, hour, minute), opens a date-time picker. A Long
     * payload in milliseconds opens a date picker. Any other data does nothing. Neither result
     * reaches a listener.
     */
    public final void showValuePicker(final int position, final DeviceMenu deviceMenu) {
        if (deviceMenu.getData() instanceof IntArrayModel) {
            final IntArrayModel intArrayModel = (IntArrayModel) deviceMenu.getData();
            if (intArrayModel!= null && intArrayModel.v!= null && intArrayModel.v.length == 5) {
                final DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(getContext(),
                        intArrayModel.v, deviceMenu.title,
                        (year1, month1, day1, hour, min) -> onTimeValuesSet(intArrayModel, deviceMenu, position, year1, month1, day1, hour, min));
                dateTimePickerDialog.show();
            }
        } else if (deviceMenu.getPayload() instanceof Long) {//日期显示
            Long valueMs = (Long) deviceMenu.getPayload();
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, which is the month index DatePickerDialog expects.
            calendar.setTime(new Date(valueMs));//计算年月日
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (datePicker, year, month, day) ->
                    onDateSet(deviceMenu, position, datePicker, year, month, day),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        }

    }

    /**
     * The data is cast without an instanceof check, so a type 13 row must carry an IntArrayModel
     * or null. A null model, or an array that does not hold exactly five ints, opens nothing.
     */
    public final void showDateTimeValuePicker(final int position,  final DeviceMenu deviceMenu) {
        final IntArrayModel intArrayModel = (IntArrayModel) deviceMenu.getData();
        if (intArrayModel!= null && intArrayModel.v!= null && intArrayModel.v.length == 5) {
            final DateTimeValuePickerDialog datePickerDialog = new DateTimeValuePickerDialog(getContext(),
                    intArrayModel.v, deviceMenu.title,
                    (which, year, month, day, hour, minute) -> onDateTimeSet(intArrayModel, deviceMenu, position, which, year, month, day, hour, minute));
            datePickerDialog.show();
        }
    }

    /**
     * Writes the picked values into the same array the dialog was built from, so the model keeps
     * them for the next open. The row text comes from DeviceTimeActivity.formatDstWeek. The row is
     * refreshed before the listener is told. The which argument is not read.
     */
    public final void onDateTimeSet(IntArrayModel tag, final DeviceMenu deviceMenu, final int position, int which, int year, int month, int day, int hour, int minute) {
        if (dateTimeListener!= null) {
            tag.v[0] = year;
            tag.v[1] = month;
            tag.v[2] = day;
            tag.v[3] = hour;
            tag.v[4] = minute;
            deviceMenu.key = DeviceTimeActivity.formatDstWeek(getContext(), new int[]{year, month, day, hour, minute});

            refreshItem(position);
            dateTimeListener.onDateTimeChanged(position, deviceMenu, year, month, day, hour, minute);

        }
    }


    /**
     * Like onDateTimeSet, but the row text comes from formatDstGmt and no listener is called; the
     * caller reads the updated array later.
     */
    public final void onTimeValuesSet(IntArrayModel tag, final DeviceMenu deviceMenu, final int position, int year1, int month1, int day1, int hour, int min) {
        tag.v[0] = year1;
        tag.v[1] = month1;
        tag.v[2] = day1;
        tag.v[3] = hour;
        tag.v[4] = min;
        deviceMenu.key = DeviceTimeActivity.formatDstGmt(getContext(), new int[]{year1, month1, day1, hour, min});

        refreshItem(position);
    }

    /**
     * month arrives zero-based, so the key adds one: month 0 with day 5 shows as "-01-05" after
     * the year. Calendar.getInstance keeps the current time of day, so the stored milliseconds
     * carry the current hour, minute and second.
     */
    public final void onDateSet(final DeviceMenu deviceMenu, final int position, DatePicker view, int year, int month, int dayOfMonth) { //[0-11]
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        deviceMenu.payload = calendar.getTime().getTime();

        deviceMenu.key = String.format("%d-%02d-%02d", year, (month + 1), dayOfMonth);
        refreshItem(position);
    }

    /**
     * Maps each item type number to a layout. Types 2, 3, 5, 11, 12, 13, 16, 17 and 23 share
     * layout_config_menu_item2 and differ only in how convert binds them and how onChildClick
     * handles taps. Type 18 has a layout but no branch in convert.
     */
    public static class MenuAdapter extends BaseMultiItemQuickAdapter<DeviceMenu, BaseViewHolder> {
        public MenuAdapter() {
            // Starts with empty data; rows arrive through replaceData.
            super(null);

            addItemType(1, R.layout.layout_config_menu_item1);
            addItemType(2, R.layout.layout_config_menu_item2);
            addItemType(3, R.layout.layout_config_menu_item2);
            addItemType(4, R.layout.layout_config_menu_item4);
            addItemType(5, R.layout.layout_config_menu_item2);
            addItemType(6, R.layout.layout_config_menu_item6);
            addItemType(8, R.layout.layout_config_menu_item8); //SeekBar
            addItemType(9, R.layout.layout_config_menu_item9); //TimeSectionView
            addItemType(10, R.layout.layout_config_menu_item10); //TimeSectionView1
            addItemType(11, R.layout.layout_config_menu_item2); //time select
            addItemType(12, R.layout.layout_config_menu_item2); //date time select
            addItemType(13, R.layout.layout_config_menu_item2);
            addItemType(15, R.layout.layout_config_menu_item15); //Enum options
            addItemType(16, R.layout.layout_config_menu_item2);//content view
            addItemType(17, R.layout.layout_config_menu_item2); //tips
            addItemType(18, R.layout.layout_config_menu_item18);
            addItemType(19, R.layout.layout_config_menu_item19);
            addItemType(20, R.layout.layout_config_menu_item20); //upgrading
            addItemType(21, R.layout.layout_config_menu_item21); //schedule view with week days
            addItemType(22, R.layout.layout_config_menu_item22);//disk
            addItemType(23, R.layout.layout_config_menu_item2); //date select
            addItemType(24, R.layout.layout_config_menu_item24); //日期选择
            addItemType(25, R.layout.layout_config_menu_item25); //button
            addItemType(26, R.layout.layout_config_menu_item26); //inflated view
            addItemType(27, R.layout.layout_config_menu_item21); //schedule view
            addItemType(28, R.layout.layout_config_menu_item28); //button
        }

        /**
         * Binds one row by its item type. Rows are recycled, so each branch must reset everything
         * it touches, which is why listeners are cleared and child views removed before binding
         * again.
         */
        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        public void convert(BaseViewHolder holder, DeviceMenu item) {
            int itemType = item.getItemType();
            if (itemType == 1) { //title only
                bindCommon(holder, item);
                // setGone shows the view when its second argument is true, so the value text
                // appears only when key is non-empty.
                holder.setGone(R.id.tv_show_value, !TextUtils.isEmpty(item.key));
                holder.setText(R.id.tv_show_value, item.key);
            } else if (item.getItemType() == 2) {
                bindCommon(holder, item);
                holder.addOnClickListener(R.id.ll_parent_view);
                holder.setGone(R.id.tv_show_value, !TextUtils.isEmpty(item.key));
                holder.setText(R.id.tv_show_value, item.key);
                // btn is shown only while item.visible is true.
                holder.setGone(R.id.btn, item.visible);
            } else if (item.getItemType() == 3) { //item3
                bindCommon(holder, item);
                holder.addOnClickListener(R.id.ll_parent_view);
                holder.setGone(R.id.tv_show_value, !TextUtils.isEmpty(item.key));  //item3和item2有区别
                TextView tvContent = holder.getView(R.id.tv_show_value);
                tvContent.setText(item.key);
                int inputType1 = InputType.TYPE_CLASS_TEXT;

                // style.scale is used as an InputType for the value text, and plain text is the
                // default.
                tvContent.setInputType(item.style != null ? item.style.scale : inputType1);

                // getSpan is used as a drawable resource id for the trailing btn image.
                if (item.getSpan() != 0) {
                    holder.setImageDrawable(R.id.btn, ContextCompat.getDrawable(mContext, item.getSpan()));
                }
            } else if (item.getItemType() == 4) {//item4
                EditText etView = holder.getView(R.id.etView);
                etView.setHint(item.getSubtitle());
                etView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                etView.setSingleLine();
                // The EditText itself is stored as the payload, so the caller reads the typed text
                // from it. This row gets no bindCommon and no click routing.
                item.payload = etView;
            } else if (item.getItemType() == 5) {//item5
                bindCommon(holder, item);
                holder.addOnClickListener(R.id.ll_parent_view);
                holder.setGone(R.id.tv_show_value, !TextUtils.isEmpty(item.key));
                holder.setText(R.id.tv_show_value, item.key);
            } else if (item.getItemType() == 6) {//item6
                bindCommon(holder, item);
                // addOnClickListener returns the holder, so the switch can be fetched in the same
                // chain. Its taps go to onChildClick.
                SwitchCompat switchBtn = holder.addOnClickListener(R.id.tv_show_switch).getView(R.id.tv_show_switch);
                switchBtn.setChecked(item.checked);
                switchBtn.setEnabled(item.isEnabled());
            } else if (item.getItemType() == 8) { //范围选择
                bindCommon(holder, item);
                holder.setText(R.id.tv_show_value, item.key);

                AppCompatSeekBar seekBar = holder.getView(R.id.seekbar);
                // The old listener, left from a recycled row, is removed first. Otherwise
                // setProgress below would fire it and write this progress into the previous row's
                // payload.
                seekBar.setOnSeekBarChangeListener(null);
                int[] values = item.getValues();
                if (values != null && values.length == 2) {
                    seekBar.setMin(values[0]);
                    seekBar.setMax(values[1]);
                }
                // The payload must be a non-null Integer, since it is unboxed here.
                seekBar.setProgress((Integer) item.payload);
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        // Each move writes the progress into the payload and shows it as the value
                        // text. No callback fires, so the caller reads the payload when it saves.
                        item.payload = seekBar.getProgress();
                        holder.setText(R.id.tv_show_value, String.valueOf(item.payload));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            } else if (item.getItemType() == 11) {//item2
                bindCommon(holder, item);
                holder.addOnClickListener(R.id.ll_parent_view);
                holder.setGone(R.id.tv_show_value, !TextUtils.isEmpty(item.key));
                holder.setText(R.id.tv_show_value, item.key);
            } else if (item.getItemType() == 12) {
                bindCommon(holder, item);
                holder.addOnClickListener(R.id.ll_parent_view);
                holder.setGone(R.id.tv_show_value, !TextUtils.isEmpty(item.key));
                holder.setText(R.id.tv_show_value, item.key);
            } else if (item.getItemType() == 13) {
                bindCommon(holder, item);
                holder.addOnClickListener(R.id.ll_parent_view);
                holder.setGone(R.id.tv_show_value, !TextUtils.isEmpty(item.key));
                holder.setText(R.id.tv_show_value, item.key);
            } else if (item.getItemType() == 15) { //item15
                bindCommon(holder, item);
                LinearLayout contentView = holder.getView(R.id.rg_content);
                final EnumModel eData = (EnumModel) item.data;
                // The holder may be recycled from another type 15 row, so old boxes are removed
                // before new ones are added.
                if (contentView.getChildCount() > 0) {
                    contentView.removeAllViews();
                }

                if (eData != null) {
                    CheckBox[] children = new CheckBox[eData.items.length];
                    for (int i = 0; i < eData.items.length; i++) {
                        children[i] = new CheckBox(mContext);
                        // An entry of 1 means checked. If selecteds is shorter than items, the
                        // extra boxes start unchecked.
                        if (eData.selecteds != null && eData.selecteds.length > i) {
                            children[i].setChecked((eData.selecteds[i] == 1));
                        }

                        int finalI = i;
                        // The listener is attached after setChecked, so setting the first state
                        // does not run onEnumCheckChanged.
                        children[i].setOnCheckedChangeListener((buttonView, isChecked) -> onEnumCheckChanged(children, finalI, eData, buttonView, isChecked));
                        children[i].setText(eData.items[i]);
                        contentView.addView(children[i]);
                    }
                }
            } else if (item.getItemType() == 16) {//item2
                bindCommon(holder, item);
                holder.addOnClickListener(R.id.ll_parent_view);
                TextView tvContent = holder.getView(R.id.tv_show_value);
                holder.setGone(R.id.tv_show_value, !TextUtils.isEmpty(item.key));
                holder.setText(R.id.tv_show_value, item.key);
                if (item.getSpan() != 0) {
                    holder.setImageDrawable(R.id.btn, ContextCompat.getDrawable(mContext, item.getSpan()));
                } else {
                    // With no span, the trailing image is hidden.
                    holder.setGone(R.id.btn, false);
                }

                // getWeight is used as a color resource for the value text, and getLevel as its
                // background resource; zero means the default.
                if (item.getWeight() != 0) {
                    tvContent.setTextColor(ContextCompat.getColor(mContext, item.getWeight()));
                } else {
                    tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.item_text1));
                }

                if (item.getLevel() != 0) {
                    tvContent.setBackgroundResource(item.getLevel());
                }
            } else if (item.getItemType() == 17) {//title only
                bindCommon(holder, item);
                holder.addOnClickListener(R.id.ll_parent_view);
            } else if (item.getItemType() == 19) {
                holder.addOnClickListener(R.id.btn);
                holder.setText(R.id.tv_show_value, item.key);
                TextView tvContent = holder.getView(R.id.tv_show_value);
                if (item.icon != 0) {
                    Drawable drawable = ContextCompat.getDrawable(mContext, item.icon);
                    if (drawable != null) {
                        // setCompoundDrawables draws nothing unless the drawable has bounds, so
                        // they are set to its minimum size first.
                        drawable.setBounds(new Rect(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()));
                        tvContent.setCompoundDrawables(drawable, null, null, null);
                    }
                } else {
                    tvContent.setCompoundDrawables(null, null, null, null);
                }
                if (item.getSpan() != 0) {
                    holder.setGone(R.id.btn, true);
                    holder.setImageDrawable(R.id.btn, ContextCompat.getDrawable(mContext, item.getSpan()));
                } else {
                    holder.setGone(R.id.btn, false);
                }
            } else if (item.getItemType() == 9) {//TimeSectionView
                TimeSectionView timeSectionView = holder.getView(R.id.TimeSectionView);
                // The payload must be the List of sections the view expects.
                timeSectionView.setTimeSections((List) item.payload);
            } else if (item.getItemType() == 10) {//TimeSectionView
                TimeSectionView1 timeSectionView = holder.getView(R.id.TimeSectionView);
                timeSectionView.setTimeSections((List) item.payload);
            } else if (item.getItemType() == 20) {
                holder.addOnClickListener(R.id.ll_parent_view);
                // A ch value of -1 shows the whole device; any other value is a channel, for
                // example 3 shows as "CH03".
                Fireware fireware = item.payload != null ? (Fireware) item.payload : null;
                if (fireware != null && fireware.ch != null) {
                    ImageView iv = holder.getView(R.id.img_show_icon);
                    //ch -1 为nvr，其他为通道
                    if (fireware.ch.v == -1) {
                        iv.setImageResource(R.drawable.device_nvr);
                        holder.setText(R.id.tv_show_name, mContext.getString(R.string.device));
                    } else {
                        iv.setImageResource(R.drawable.device_camera);
                        holder.setText(R.id.tv_show_name, "CH" + String.format("%02d", fireware.ch.v));
                    }
                    if (fireware.cur_ver != null) {
                        holder.setText(R.id.tv_show_value, mContext.getString(R.string.current_ver) + ": " + fireware.cur_ver.v);
                    }
                    if (fireware.new_ver != null) {
                        holder.setText(R.id.tv_show_value1, mContext.getString(R.string.new_ver) + ": " + fireware.new_ver.v);
                    }
                }
            } else if (item.getItemType() == 22) {
                bindCommon(holder, item);
                TextView tvStat = holder.getView(R.id.tv_show_value);
                TextView tvTotal = holder.getView(R.id.tv_show_value1);
                TextView tvRec = holder.getView(R.id.tv_show_value2);
                DiskInfo media = (DiskInfo) item.payload;
                tvStat.setText(DiskState.getDiskState(mContext, media.state));
                // The total size is divided by 1024 and shown with two decimals, so 512000 shows
                // as "500.00GB".
                tvTotal.setText(String.format("%.2fGB", (media.totalSize / 1024f)));
                if (!TextUtils.isEmpty(media.maxRecDay)) {
                    tvRec.setText(mContext.getString(R.string.menu_max_rec_day) + ":" + media.maxRecDay);
                }
            } else if (item.getItemType() == 23) {
                bindCommon(holder, item);
                holder.addOnClickListener(R.id.ll_parent_view);
                holder.setGone(R.id.tv_show_value, !TextUtils.isEmpty(item.key));
                holder.setText(R.id.tv_show_value, item.key);
            } else if (item.getItemType() == 21) { //带星期选择
                TextView tvShowName = holder.getView(R.id.tv_show_name);
                if (!TextUtils.isEmpty(item.title)) {
                    tvShowName.setText(item.title);
                } else {
                    tvShowName.setText("");
                }
                // The payload must be a WeekSchedule; its timeRanges feed the time bar.
                WeekSchedule weekSchedule = (WeekSchedule) item.payload;
                holder.addOnClickListener(R.id.ll_parent_view);
                TimeSectionView1 timeSectionView = holder.getView(R.id.TimeSectionView);
                timeSectionView.setTimeSections(weekSchedule.timeRanges);
                if (weekSchedule.weekFlags != null) {
                    CheckBox[] checkBoxes = new CheckBox[7];
                    // Index 0 maps to ck_week1 and index 6 to ck_week0, and weekFlags[i] pairs
                    // with viewIds[i]. weekFlags may hold at most seven entries, since there are
                    // only seven boxes.
                    int[] viewIds = new int[] { R.id.ck_week1, R.id.ck_week2,
                            R.id.ck_week3, R.id.ck_week4, R.id.ck_week5,
                            R.id.ck_week6, R.id.ck_week0 };
                    for (int i = 0; i < 7; i++) {
                        int finalI = i;
                        checkBoxes[i] = holder.getView(viewIds[i]);
                        // This is a click listener, not a change listener, so the setChecked calls
                        // below do not trigger it. All boxes are cleared and then set from the
                        // flags because the views are recycled.
                        checkBoxes[i].setOnClickListener(v -> onWeekCheckClick(checkBoxes, finalI, weekSchedule.weekFlags, v));

                        checkBoxes[i].setChecked(false);
                    }
                    for (int i = 0; i < weekSchedule.weekFlags.length; i++) {
                        if (weekSchedule.weekFlags [i] == 1) {
                            checkBoxes[i].setChecked(true);
                        }
                    }
                }
            } else if (item.getItemType() == 24) {
                TextView tvName = holder.getView(R.id.tv_show_name);
                tvName.setText(item.title);
                RecyclerView rvMonth = holder.getView(R.id.rvMonth);
                // Lays the month items out in a seven-column grid.
                rvMonth.setLayoutManager(new GridLayoutManager(mContext, 7));
                setupMonthList(rvMonth ,item);
            } else if (item.getItemType() == 25) {
                Button button = holder.getView(R.id.btn);
                button.setText(item.title);
                holder.addOnClickListener(R.id.btn);
            }else if (item.getItemType() == 26) {
                LinearLayout contentView = holder.getView(R.id.ll_parent_view);
                holder.addOnClickListener(R.id.ll_parent_view);
                // The payload must be an InflatableItemView. Its view replaces the parent's
                // children on every bind.
                InflatableItemView itemView =(InflatableItemView)item.payload;
                contentView.removeAllViews();
                contentView.addView(itemView.inflateView());
            }else if (item.getItemType() == 27) {
                TextView tvShowName = holder.getView(R.id.tv_show_name);
                if (!TextUtils.isEmpty(item.title)) {
                    tvShowName.setText(item.title);
                } else {
                    tvShowName.setText("");
                }
                WeekSchedule weekSchedule = (WeekSchedule) item.payload;
                holder.addOnClickListener(R.id.ll_parent_view);
                TimeSectionView1 timeSectionView = holder.getView(R.id.TimeSectionView);
                timeSectionView.setTimeSections(weekSchedule.timeRanges);
            } else if (item.getItemType() == 28) {
                Button button = holder.getView(R.id.btn);
                button.setText(item.title);
                holder.addOnClickListener(R.id.btn);
            }
        }

        /**
         * The item view must be a CheckBox, because it is cast here. A click has already toggled
         * it, so isChecked is the new state, and that state is copied into the TaggedFlag at the
         * same position.
         */
        public static void onMonthItemClick(List list, BaseQuickAdapter a, View v, int position) {
            CheckBox box =(CheckBox)v;
            TaggedFlag flag = (TaggedFlag)list.get(position);
            flag.enabled = box.isChecked();
        }

        public void setupMonthList(RecyclerView rv , DeviceMenu menu)
        {
            // A new MonthAdapter is built on every bind, working on the payload's list of
            // TaggedFlag items.
            MonthAdapter adapter = new MonthAdapter();
            List<TaggedFlag> monthList = (List<TaggedFlag>)menu.payload;
            adapter.replaceData(monthList);
            adapter.bindToRecyclerView(rv);
            adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (a, v , position) -> onMonthItemClick(monthList, a, v, position));
        }

        /**
         * The clicked box has already toggled. If that leaves no box checked, the box is checked
         * again and its flag stays as it was. For example, with only one day checked, unchecking
         * it is undone. Otherwise that day's flag becomes 1 or 0.
         */
        public static void onWeekCheckClick(CheckBox[] children, int position, int[] weekFlags, View v) {
            boolean noneChecked = true;
            for (CheckBox it : children) {
                if (it.isChecked()) {
                    noneChecked = false;
                }
            }

            // keep at least one day checked
            if (noneChecked) {
                children[position].setChecked(true);
                return ;
            }

            if (children[position].isChecked()) {
                weekFlags[position] = 1;
            } else {
                weekFlags[position] = 0;
            }
        }


        /**
         * An uncheck that would leave no box checked is undone. That setChecked(true) runs this
         * listener again with isChecked true, which records 1. selecteds must have an entry at
         * index, because it is written directly.
         */
        public static void onEnumCheckChanged(CheckBox[] children, int index, EnumModel eData, CompoundButton buttonView, boolean isChecked) {
            if (!isChecked) {
                boolean anyChecked = false;
                for (CheckBox it : children) {
                    if (it.isChecked()) {
                        anyChecked = true;
                        break;
                    }
                }
                // keep at least one option checked
                if (!anyChecked) {
                    children[index].setChecked(true);
                    return;
                }
            }

            // Checked options are stored as 1 and unchecked ones as 2.
            eData.selecteds[index] = !isChecked ? 2 : 1;
        }

        /**
         * Binds the icon and title shared by most layouts. Selected rows get a left indent of
         * size_20 on the title.
         */
        public void bindCommon(BaseViewHolder holder, DeviceMenu deviceMenu) {
            holder.setGone(R.id.img_show_icon, deviceMenu.icon != 0);
            TextView tvLabel = holder.getView(R.id.tv_show_name);
            ImageView imgIcon = holder.getView(R.id.img_show_icon);
            if (deviceMenu.icon != 0) {
                imgIcon.setVisibility(View.VISIBLE);
                imgIcon.setImageResource(deviceMenu.icon);
            } else {
                imgIcon.setVisibility(View.GONE);
                // With no icon, a placeholder image replaces any icon left from a recycled row.
                imgIcon.setImageResource(R.drawable.btn_ripple_trans_bg);
            }
            if (!TextUtils.isEmpty(deviceMenu.title)) {
                tvLabel.setText(deviceMenu.title);
                if (deviceMenu.isSelected()) {
                    int progressWidth = (int) mContext.getResources().getDimension(R.dimen.size_20);
                    tvLabel.setPadding(progressWidth, 0, 0, 0);
                } else {
                    tvLabel.setPadding(0, 0, 0, 0);
                }
            }
        }
    }


}
