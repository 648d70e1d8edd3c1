/*
 * Inflates the Bluetooth add-device layout and gathers nine of its views into one immutable
 * holder. Both inflate overloads end in bind. bind looks up eight child views by id in a fixed
 * order and stops at the first absent one with a NullPointerException naming that id. It then
 * casts the root itself to LinearLayout. Callers reach each view through the public final fields,
 * and getRoot gives back the root so it can be placed on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

/**
 * 蓝牙添加设备界面布局绑定类
 * 功能：替代findViewById，绑定蓝牙添加设备界面xml中的所有控件，避免手动查找视图
 */
public final class BluetoothAddDevBinding implements ViewBinding {
    // 根布局（LinearLayout，界面最外层容器）
    @NonNull
    public final LinearLayout rootLayout;


    // 按钮控件：刷新搜索按钮（btn_research）
    @NonNull
    public final ImageButton btnResearch;

    // 按钮控件：返回按钮（id__back_btn）
    @NonNull
    public final ImageButton btnBack;

    // 列表控件：蓝牙设备列表（RecyclerView，id__bluetooth_recyclerView）
    @NonNull
    public final RecyclerView bluetoothList;

    // 文本控件：标题文本（id__title）
    @NonNull
    public final TextView tvTitle;

    // 布局控件：标题栏布局（RelativeLayout，id__title_layout）
    @NonNull
    public final RelativeLayout titleLayout;

    // 布局控件：列表容器布局（LinearLayout，llListView）
    @NonNull
    public final LinearLayout listLayout;

    // 布局控件：搜索状态布局（LinearLayout，ll_search_state）
    @NonNull
    public final LinearLayout searchStateLayout;

    // 文本控件：搜索状态文本（tv_search_state）
    @NonNull
    public final TextView searchStateText;

    /**
     * Only stores references and checks nothing, so code that builds the holder directly instead
     * of through bind must put the right view in each slot. Several parameters share a type (three
     * LinearLayout, two ImageButton, two TextView), so swapping two of them still compiles but
     * wires the wrong view to a field.
     */
    public BluetoothAddDevBinding(@NonNull LinearLayout rootLayout,
                                   @NonNull ImageButton btnResearch,
                                   @NonNull ImageButton btnBack,
                                   @NonNull RecyclerView bluetoothList,
                                   @NonNull TextView tvTitle,
                                   @NonNull RelativeLayout titleLayout,
                                   @NonNull LinearLayout listLayout,
                                   @NonNull LinearLayout searchStateLayout,
                                   @NonNull TextView searchStateText) {
        this.rootLayout = rootLayout;
        this.btnResearch = btnResearch;
        this.btnBack = btnBack;
        this.bluetoothList = bluetoothList;
        this.tvTitle = tvTitle;
        this.titleLayout = titleLayout;
        this.listLayout = listLayout;
        this.searchStateLayout = searchStateLayout;
        this.searchStateText = searchStateText;
    }

    /************************************************************************************
     * 加载布局并绑定控件
     **********************************************************************************/
    @NonNull
    public static BluetoothAddDevBinding inflate(@NonNull LayoutInflater inflater){
        // With no parent and no attaching, the inflated root is added nowhere, so the caller must
        // place getRoot itself.
        return inflate(inflater, null, false);
    }

    /************************************************************************************
     * 重载inflate：支持指定父布局和是否附加到父布局（兼容Activity/Fragment等场景）
     ************************************************************************************/
    @NonNull
    public static BluetoothAddDevBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {

        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent; a given parent only supplies layout params for that root.
        View root = inflater.inflate(R.layout.vmycam1214_activity_bluetooth_add_dev, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflating, so attachToParent true needs a non-null
            // parent, because addView is called on it directly.
            parent.addView(root);
        }
        // Binding runs after the optional addView, so if a lookup then throws, the root stays
        // attached to the parent.
        return bind(root);
    }

    /************************************************************************************
     * 绑定根视图并初始化所有控件
     * @param rootView 加载的xml根视图（LinearLayout）
     * @return 绑定完成的BluetoothAddDevBinding实例
     ************************************************************************************/
    @NonNull
    public static BluetoothAddDevBinding bind(@NonNull View rootView) {

        // 1. 查找按钮控件（btn_research：刷新搜索按钮）
        int id = R.id.btn_research;
        // findChildViewById searches beneath the root for the id; null means no such view. A view
        // with that id but of another class fails on this assignment with a ClassCastException
        // instead.
        ImageButton btnResearch = ViewBindings.findChildViewById(rootView, id);
        // break_with_null_ex never returns normally, so the return only makes this an early exit
        // that compiles. Because checks run in this order, when several ids are missing only the
        // first, btn_research here, is reported.
        if (btnResearch == null) return break_with_null_ex(rootView, id);

        // 2. 查找按钮控件（id__back_btn：返回按钮）
        id = R.id.id__back_btn;
        ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack == null) return break_with_null_ex(rootView, id);

        // 3. 查找列表控件（id__bluetooth_recyclerView：蓝牙设备列表）
        id = R.id.id__bluetooth_recyclerView;
        // The local is named RecyclerView, like its type, and becomes the bluetoothList field.
        RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (RecyclerView == null) return break_with_null_ex(rootView, id);

        // 4. 查找文本控件（id__title：标题文本）
        id = R.id.id__title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) return break_with_null_ex(rootView, id);

        // 5. 查找布局控件（id__title_layout：标题栏布局）
        id = R.id.id__title_layout;
        RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleLayout == null) return break_with_null_ex(rootView, id);

        // 6. 查找布局控件（llListView：列表容器布局）
        id = R.id.llListView;
        LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
        if (listLayout == null) return break_with_null_ex(rootView, id);

        // 7. 查找布局控件（ll_search_state：搜索状态布局）
        id = R.id.ll_search_state;
        LinearLayout searchStateLayout = ViewBindings.findChildViewById(rootView, id);
        if (searchStateLayout == null) return break_with_null_ex(rootView, id);

        // 8. 查找文本控件（tv_search_state：搜索状态文本）
        id = R.id.tv_search_state;
        TextView searchStateText = ViewBindings.findChildViewById(rootView, id);
        if (searchStateText == null) return break_with_null_ex(rootView, id);

        // 9. 构建并返回绑定实例（根布局+所有控件）
        return new BluetoothAddDevBinding(
                (LinearLayout) rootView,
                btnResearch,
                btnBack,
                RecyclerView,
                tvTitle,
                titleLayout,
                listLayout,
                searchStateLayout,
                searchStateText
        );
    }

    /************************************************************************************
     * 控件查找失败时抛出空指针异常（统一错误提示，便于定位缺失的控件ID）
     * @param rootView 查找的根视图
     * @param id 未找到的控件ID
     * @return 无返回值（直接抛出异常）
     ************************************************************************************/
    private static BluetoothAddDevBinding break_with_null_ex(@NonNull View rootView, int id) {
        // getResourceName turns the int id into its full resource name, so the message names the
        // missing view instead of showing a bare number.
        String name = rootView.getResources().getResourceName(id);
        // The exception passes out of bind and both inflate overloads, so no partly filled holder
        // is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /************************************************************************************
     * 重写getRoot方法，返回界面根布局（必须实现，ViewBinding接口要求）
     * @return 根布局LinearLayout实例
     ************************************************************************************/
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same view bind received and cast, so a root of another type has already
        // failed there with a ClassCastException.
        return rootLayout;
    }
}
