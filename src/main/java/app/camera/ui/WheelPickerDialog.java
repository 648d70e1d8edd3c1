/*
 * Dialog with a looping number wheel from 1 to countPerLvl, a title, and confirm and cancel
 * buttons. The layout is inflated and wired in the constructor; onCreate then sets it as content
 * and anchors the window to the bottom of the screen. The wheel works in zero-based positions
 * while callers use one-based values, so values are shifted by one on the way in and out. confirm
 * passes the last value the wheel reported on to the listener.
 */
package app.camera.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galnozo.android.Customize.wheel.VMyCam1214WheelView;

import top.kdzn.vmycam.android.R;

import kankan.wheel.widget.NumericWheelAdapter;
import wheel.WheelChangeListener;

public class WheelPickerDialog extends Dialog implements View.OnClickListener {

    public final WheelSelectListener listener;
    public VMyCam1214WheelView wheelView;
    public int itemCount;
    public int itemOffset;
    public LayoutInflater inflater;
    public int value;
    /**
     * Set only by the wheel's change listener; starts at 0.
     */
    public int selectedValue;
    public View rootView;
    public Context context;

    public WheelPickerDialog(Context context, int theme, String title, int value, WheelSelectListener listener, int countPerLvl) {
        super(context, theme);
        this.context = context;
        rootView = null;
        this.listener = listener;
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.vmycam1214_ptz_choose_layout, null);
        wheelView = (VMyCam1214WheelView) rootView.findViewById(R.id.id__ptz);
        // The adapter covers 1 to countPerLvl, so wheel position p shows value p + 1.
        wheelView.setAdapter(new NumericWheelAdapter(1, countPerLvl));
        wheelView.setCyclic(true);// 可循环滚动

        int textSize = (int) context.getResources().getDimension(R.dimen.vmc_size_dimen_txt_size_14);

        setTitleText(title);
        Button btn_sure = (Button) rootView.findViewById(R.id.id__btn_sure);
        Button btn_cancel = (Button) rootView.findViewById(R.id.id__btn_cancel);
        btn_sure.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        // 设置选择监听
        WheelChangeListener onWheelChangedListener = new WheelChangeListener() {
            @Override
            public void onChanged(VMyCam1214WheelView wheel, int oldValue, int newValue) {
                // Converts the zero-based wheel position back to the shown value: position 4 gives
                // 5.
                selectedValue = newValue + 1;
            }
        };
        wheelView.addChangingListener(onWheelChangedListener);
        wheelView.textSize = textSize;// 设置字体大小
        // A value of 5 selects position 4, the row showing 5.
        wheelView.setCurrentItem(value - 1);
    }

    public void confirm() {
        if (listener != null) {
            listener.onSelected(selectedValue);
        }
    }

    public void selectItem(int value) {
        wheelView.setCurrentItem(value - 1);
    }

    public void setTitleText(String text) {
        TextView titleTextView = (TextView) rootView.findViewById(R.id.id__title);
        titleTextView.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id__btn_sure) {
            confirm();
        }
        // Both buttons close the dialog; only the confirm button reports a value first.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootView is always set by the constructor, so this branch runs on every creation.
        if (rootView != null) {
            setContentView(rootView);
            WindowManager.LayoutParams wl = getWindow().getAttributes();
            // 根据x，y坐标设置窗口需要显示的位置
            wl.x = 0; // x小于0左移，大于0右移
            wl.y = -1000;
            wl.gravity = Gravity.BOTTOM;
            onWindowAttributesChanged(wl);
            setCanceledOnTouchOutside(true);
        }
    }

    public interface WheelSelectListener {
        void onSelected(int selectedValue);
    }
}
