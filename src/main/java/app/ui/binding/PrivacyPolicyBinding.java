/*
 * Inflates the privacy-policy layout and collects its root RelativeLayout and five child views
 * into one holder: back button, progress bar, title, title bar and WebView. Both inflate overloads
 * end in bind, which checks each id in turn and aborts with a NullPointerException naming the
 * first absent one before it builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

// 隐私政策界面布局绑定类，用ViewBindings查找并绑定控件
public final class PrivacyPolicyBinding implements ViewBinding {
    // 根布局（RelativeLayout，隐私政策主布局）
    @NonNull
    public final RelativeLayout rootLayout;

    // 返回按钮（ImageButton，id__back_btn）
    @NonNull
    public final ImageButton btnBack;

    // 加载进度条（ProgressBar，id__pro_pb）
    @NonNull
    public final ProgressBar progressBar;

    // 标题文本（TextView，id__title）
    @NonNull
    public final TextView tvTitle;

    // 标题栏布局（RelativeLayout，id__title_layout）
    @NonNull
    public final RelativeLayout titleLayout;

    // 隐私政策网页容器（WebView，id__web_protocol）
    @NonNull
    public final WebView webView;

    // 构造方法
    public PrivacyPolicyBinding(@NonNull RelativeLayout rootLayout,
                                 @NonNull ImageButton id__back_btn,
                                 @NonNull ProgressBar id__pro_pb,
                                 @NonNull TextView id__title,
                                 @NonNull RelativeLayout id__title_layout,
                                 @NonNull WebView id__web_protocol) {
        // The parameters keep the id-style names used in bind and are copied into the shorter
        // public field names; this mapping is the only link between the two sets of names.
        this.rootLayout = rootLayout;
        this.btnBack = id__back_btn;
        this.progressBar = id__pro_pb;
        tvTitle = id__title;
        this.titleLayout = id__title_layout;
        this.webView = id__web_protocol;
    }

    // 单参数inflate：直接用于Activity，传入LayoutInflater，parent=null
    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller must place getRoot itself.
        return inflate(inflater, null, false);
    }
    // 多参数版本（用于Fragment/自定义View）：传入parent和attachToParent
    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself; parent only lends layout
        // params.
        View root = inflater.inflate(R.layout.vmycam1214_activity_privacy_policy, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        // Lookups run after the optional addView, so a failed lookup leaves the root attached.
        return bind(root);
    }

    // 核心bind方法：绑定根视图，查找所有子控件，非空校验
    @NonNull
    public static PrivacyPolicyBinding bind(@NonNull View rootView) {
        // 1. 绑定返回按钮（id__back_btn，对应R.id.id__back_btn）
        int id = R.id.id__back_btn;
        ImageButton id__back_btn = ViewBindings.findChildViewById(rootView, id);
        if (id__back_btn == null) {
            // throw_missing_ex always throws, so even with its result ignored and no return here,
            // control never reaches the next lookup while id__back_btn is null.
            throw_missing_ex(rootView, id);
        }

        // 2. 绑定加载进度条（id__pro_pb，对应R.id.id__pro_pb）
        id = R.id.id__pro_pb;
        ProgressBar id__pro_pb = ViewBindings.findChildViewById(rootView, id);
        if (id__pro_pb == null) {
            throw_missing_ex(rootView, id);
        }

        // 3. 绑定标题文本（id__title，对应R.id.id__title）
        id = R.id.id__title;
        TextView id__title = ViewBindings.findChildViewById(rootView, id);
        if (id__title == null) {
            throw_missing_ex(rootView, id);
        }

        // 4. 绑定标题栏布局（id__title_layout，对应R.id.id__title_layout）
        id = R.id.id__title_layout;
        RelativeLayout id__title_layout = ViewBindings.findChildViewById(rootView, id);
        if (id__title_layout == null) {
            throw_missing_ex(rootView, id);
        }

        // 5. 绑定隐私政策网页（id__web_protocol，对应R.id.id__web_protocol）
        id = R.id.id__web_protocol;
        // The WebView is checked last, so a layout missing both it and an earlier id reports only
        // the earlier one.
        WebView id__web_protocol = ViewBindings.findChildViewById(rootView, id);
        if (id__web_protocol == null) {
            throw_missing_ex(rootView, id);
        }

        // 6. 构建PrivacyPolicyBinding实例（收集根布局和所有控件）
        return new PrivacyPolicyBinding(
                (RelativeLayout) rootView,  // 根布局（确保为RelativeLayout类型）
                id__back_btn,               // 返回按钮
                id__pro_pb,                 // 加载进度条
                id__title,                  // 标题文本
                id__title_layout,           // 标题栏布局
                id__web_protocol            // 隐私政策网页
        );
    }

    // 异常抛出方法（定位缺失的控件ID）
    private static PrivacyPolicyBinding throw_missing_ex(@NonNull View rootView, int id) {
        // The full resource name lets the message point at the exact id that was missing.
        String id_name = rootView.getResources().getResourceName(id);  // 获取缺失控件的完整ID名称
        // Declared to return PrivacyPolicyBinding, but every call ends in this throw.
        throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }

    // 实现ViewBinding接口的getRoot方法，返回根布局
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // This is the view bind cast to RelativeLayout, so a root of another type already failed
        // there.
        return rootLayout;
    }
}
