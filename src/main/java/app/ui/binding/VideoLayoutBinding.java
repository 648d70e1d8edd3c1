/*
 * Inflates the video playback layout and binds its views into one large immutable holder,
 * including custom player views and two nested binding holders. Both inflate overloads end in
 * bind. bind looks up each id in a fixed order and throws a NullPointerException naming the first
 * absent one. It casts the root to LinearLayout and passes the rg_ptz and rg_stream subviews to
 * the bind methods of PtzControlLayoutBinding and QualityControlBinding. The finished instance
 * exposes each result as a public final field, and the root is reachable through both getRoot and
 * rootContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.galnozo.android.Customize.VideoLayout;

import top.kdzn.vmycam.android.R;

/**
 * 视频播放界面 布局绑定类（替代findViewById）
 * 对应布局文件：video_layout.xml
 */
public final class VideoLayoutBinding implements ViewBinding {
    // 根布局
    @NonNull
    public final LinearLayout rootLayout;

    // 设置按钮
    @NonNull
    public final ImageButton btnSetting;

    /**
     * Record and snap each have several fields filled from different ids: btnRecord and btnSnap
     * from the btnid_ ids, and tvRecord, btnRecordToggle, tvSnap and btnSnapToggle from the
     * id__id__ ids. Each field is looked up separately in bind.
     */
    @NonNull
    public final ImageButton btnRecord;      // 录像按钮（ID：btnid_record）
    @NonNull
    public final ImageButton btnSnap;        // 截图按钮（ID：btnid_snap）
    @NonNull
    public final FrameLayout flPlayView;     // 播放容器（ID：fl_play_view）
    @NonNull
    public final ImageButton btnBack;        // 返回按钮（ID：id__back_btn）
    @NonNull
    public final TextView tvAlarm;            // 报警（ID：id__btn_alarm）
    @NonNull
    public final TextView tvAudio;            // 音频（ID：id__btn_audio）
    /**
     * Found under id__btn_audio1, a different id from tvAudio's id__btn_audio, so the two fields
     * hold different views.
     */
    @NonNull
    public final ImageButton btnAudioToggle; // 音频按钮（ID：id__btn_audio1）
    @NonNull
    public final TextView tvSetting;         // 设置（ID：id__btn_setting）
    @NonNull
    public final TextView tvStream;         // 码流（ID：id__btn_stream）
    @NonNull
    public final TextView tvTalk;           // 对讲（ID：id__btn_talk）
    @NonNull
    public final LinearLayout centerMenu;    // 中央菜单布局（ID：id__center_menu）
    @NonNull
    public final ImageButton btnExitFullScreen; // 退出全屏（ID：id__ib_exit_full_screen）
    @NonNull
    public final ImageButton btnDownload;     // 下载按钮（ID：id__id__btn_download）
    @NonNull
    public final TextView tvRecord;         // 录像（ID：id__id__btn_record）
    @NonNull
    public final ImageButton btnRecordToggle; // 录像按钮（ID：id__id__btn_record1）
    @NonNull
    public final TextView tvSnap;           // 截图（ID：id__id__btn_snap）
    @NonNull
    public final ImageButton btnSnapToggle;  // 截图按钮（ID：id__id__btn_snap1）
    @NonNull
    public final ImageButton btnFullScreen;   // 全屏按钮（ID：id__iv_full_screen）
    // 直播预览布局
    @NonNull
    public final LinearLayout livePreviewLayout;
    // 消息播放布局
    @NonNull
    public final LinearLayout messagePlayerLayout;
    // 菜单布局
    @NonNull
    public final LinearLayout menuLayout;    // （ID：id__ll_menu）
    // 自定义播放控件
    @NonNull
    public final VMyCam1214PlayLayout playLayout; // （ID：id__playLayout）
    /**
     * Typed as the custom VideoLayout class; bind assigns the lookup result straight to it, so
     * id__player must be declared with that class or a subclass.
     */
    @NonNull
    public final VideoLayout player;         // 播放器控件（ID：id__player）
    @NonNull
    // 选项卡
    public final CommonTabLayout tabLayout;  // （ID：id__tabLayout）
    @NonNull
    public final TextView tvTitle;           // 标题文本（ID：id__title）
    @NonNull
    public final RelativeLayout titleLayout; // 标题布局（ID：id__title_layout）
    @NonNull
    public final RelativeLayout contentLayout; // 内容布局（ID：ll_content）
    @NonNull

    // 控制层布局
    public final LinearLayout landControlLayout1;   // （ID：ll_land_control_layout1）
    @NonNull
    public final RelativeLayout landControlLayout2; // （ID：ll_land_control_layout2）
    /**
     * Holds the same object as rootLayout, because bind casts rootView for each. A change to the
     * root's type must be made for both fields.
     */
    @NonNull
    public final LinearLayout rootContainer;        // 根布局自身（与rootLayout为同一视图）
    @NonNull

    // 播放控制按钮
    public final ImageButton btnPtz;        // （ID：playviewid_cloud_ptz）
    @NonNull
    public final ImageButton btnCloudSound;  // （ID：playviewid_cloud_sound）
    @NonNull
    public final ImageButton btnCloudStream; // （ID：playviewid_cloud_stream）
    @NonNull
    public final ImageButton btnCloudTalk;   // （ID：playviewid_cloud_talk）
    @NonNull

    // 分组布局
    public final PtzControlLayoutBinding ptzGroup;         // 云台布局（ID：rg_ptz）
    @NonNull
    public final QualityControlBinding streamGroup;         // 码流布局（ID：rg_stream）


    /**
     * Parameter order follows field order and must match the argument list at the end of bind
     * exactly. With over a dozen ImageButton and TextView parameters, swapping two still compiles
     * and wires the wrong view to a field.
     */
    public VideoLayoutBinding(@NonNull LinearLayout rootLayout,
                               @NonNull ImageButton btnSetting, @NonNull ImageButton btnRecord,
                               @NonNull ImageButton btnSnap, @NonNull FrameLayout flPlayView,
                               @NonNull ImageButton btnBack, @NonNull TextView tvAlarm,
                               @NonNull TextView tvAudio, @NonNull ImageButton btnAudioToggle,
                               @NonNull TextView tvSetting, @NonNull TextView tvStream,
                               @NonNull TextView tvTalk, @NonNull LinearLayout centerMenu,
                               @NonNull ImageButton btnExitFullScreen, @NonNull ImageButton btnDownload,
                               @NonNull TextView tvRecord, @NonNull ImageButton btnRecordToggle,
                               @NonNull TextView tvSnap, @NonNull ImageButton btnSnapToggle,
                               @NonNull ImageButton btnFullScreen, @NonNull LinearLayout livePreviewLayout,
                               @NonNull LinearLayout messagePlayerLayout, @NonNull LinearLayout menuLayout,
                               @NonNull VMyCam1214PlayLayout playLayout, @NonNull VideoLayout player,
                               @NonNull CommonTabLayout tabLayout, @NonNull TextView tvTitle,
                               @NonNull RelativeLayout titleLayout, @NonNull RelativeLayout contentLayout,
                               @NonNull LinearLayout landControlLayout1,
                               @NonNull RelativeLayout landControlLayout2,
                               @NonNull LinearLayout rootContainer,
                               @NonNull ImageButton btnPtz, @NonNull ImageButton btnCloudSound,
                               @NonNull ImageButton btnCloudStream, @NonNull ImageButton btnCloudTalk,
                               @NonNull PtzControlLayoutBinding ptzGroup,
                               @NonNull QualityControlBinding streamGroup) {
        this.rootLayout = rootLayout;
        this.btnSetting = btnSetting;
        this.btnRecord = btnRecord;
        this.btnSnap = btnSnap;
        this.flPlayView = flPlayView;
        this.btnBack = btnBack;
        this.tvAlarm = tvAlarm;
        this.tvAudio = tvAudio;
        this.btnAudioToggle = btnAudioToggle;
        this.tvSetting = tvSetting;
        this.tvStream = tvStream;
        this.tvTalk = tvTalk;
        this.centerMenu = centerMenu;
        this.btnExitFullScreen = btnExitFullScreen;
        this.btnDownload = btnDownload;
        this.tvRecord = tvRecord;
        this.btnRecordToggle = btnRecordToggle;
        this.tvSnap = tvSnap;
        this.btnSnapToggle = btnSnapToggle;
        this.btnFullScreen = btnFullScreen;
        this.livePreviewLayout = livePreviewLayout;
        this.messagePlayerLayout = messagePlayerLayout;
        this.menuLayout = menuLayout;
        this.playLayout = playLayout;
        this.player = player;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.titleLayout = titleLayout;
        this.contentLayout = contentLayout;
        this.landControlLayout1 = landControlLayout1;
        this.landControlLayout2 = landControlLayout2;
        this.rootContainer = rootContainer;
        this.btnPtz = btnPtz;
        this.btnCloudSound = btnCloudSound;
        this.btnCloudStream = btnCloudStream;
        this.btnCloudTalk = btnCloudTalk;
        this.ptzGroup = ptzGroup;
        this.streamGroup = streamGroup;
    }

    /**
     * Returns rootLayout; rootContainer refers to the same view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    // 加载布局并绑定视图（替代activity.findViewById）
    @NonNull
    public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller must place getRoot itself.
        return inflate(inflater, null, false);
    }

    // 加载布局并绑定视图（可指定父布局，用于Fragment/自定义View）
    @NonNull
    public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is always false so the layout's own root comes back; a given parent only
        // lends layout params.
        View root = inflater.inflate(R.layout.video_layout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        // bind runs after the optional addView, so a lookup failure leaves the root attached to
        // the parent.
        return bind(root);
    }

    // 绑定根视图（初始化所有成员变量）
    @NonNull
    public static VideoLayoutBinding bind(@NonNull View rootView) {
        // 依次查找各子视图，缺失时抛出异常
        int id;

        // One int id is reused for every lookup so that whichever check fails passes its own id to
        // break_with_null_ex.
        id = R.id.btn_setting;
        ImageButton btnSetting = ViewBindings.findChildViewById(rootView, id);
        // break_with_null_ex returns void but always throws, so execution stops here on a missing
        // view even without a return. Because the checks run in this order, a layout missing both
        // btn_setting and id__title reports only btn_setting.
        if (btnSetting == null) break_with_null_ex(rootView, id);

        id = R.id.btnid_record;
        ImageButton btnRecord = ViewBindings.findChildViewById(rootView, id);
        if (btnRecord == null) break_with_null_ex(rootView, id);

        id = R.id.btnid_snap;
        ImageButton btnSnap = ViewBindings.findChildViewById(rootView, id);
        if (btnSnap == null) break_with_null_ex(rootView, id);

        // 播放容器
        id = R.id.fl_play_view;
        // Typed as FrameLayout; a view with this id of another class fails on this assignment with
        // a ClassCastException rather than the NullPointerException used for absent ids.
        FrameLayout flPlayView = ViewBindings.findChildViewById(rootView, id);
        if (flPlayView == null) break_with_null_ex(rootView, id);

        // 返回按钮
        id = R.id.id__back_btn;
        ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack == null) break_with_null_ex(rootView, id);

        id = R.id.id__btn_alarm;
        TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
        if (tvAlarm == null) break_with_null_ex(rootView, id);

        id = R.id.id__btn_audio;
        TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
        if (tvAudio == null) break_with_null_ex(rootView, id);

        id = R.id.id__btn_audio1;
        ImageButton btnAudioToggle = ViewBindings.findChildViewById(rootView, id);
        if (btnAudioToggle == null) break_with_null_ex(rootView, id);

        id = R.id.id__btn_setting;
        TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
        if (tvSetting == null) break_with_null_ex(rootView, id);

        id = R.id.id__btn_stream;
        TextView tvStream = ViewBindings.findChildViewById(rootView, id);
        if (tvStream == null) break_with_null_ex(rootView, id);

        id = R.id.id__btn_talk;
        TextView tvTalk = ViewBindings.findChildViewById(rootView, id);
        if (tvTalk == null) break_with_null_ex(rootView, id);

        // 中央菜单
        id = R.id.id__center_menu;
        LinearLayout centerMenu = ViewBindings.findChildViewById(rootView, id);
        if (centerMenu == null) break_with_null_ex(rootView, id);

        id = R.id.id__ib_exit_full_screen;
        ImageButton btnExitFullScreen = ViewBindings.findChildViewById(rootView, id);
        if (btnExitFullScreen == null) break_with_null_ex(rootView, id);

        id = R.id.id__id__btn_download;
        ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
        if (btnDownload == null) break_with_null_ex(rootView, id);

        id = R.id.id__id__btn_record;
        TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
        if (tvRecord == null) break_with_null_ex(rootView, id);

        id = R.id.id__id__btn_record1;
        ImageButton btnRecordToggle = ViewBindings.findChildViewById(rootView, id);
        if (btnRecordToggle == null) break_with_null_ex(rootView, id);

        id = R.id.id__id__btn_snap;
        TextView tvSnap = ViewBindings.findChildViewById(rootView, id);
        if (tvSnap == null) break_with_null_ex(rootView, id);

        id = R.id.id__id__btn_snap1;
        ImageButton btnSnapToggle = ViewBindings.findChildViewById(rootView, id);
        if (btnSnapToggle == null) break_with_null_ex(rootView, id);

        id = R.id.id__iv_full_screen;
        ImageButton btnFullScreen = ViewBindings.findChildViewById(rootView, id);
        if (btnFullScreen == null) break_with_null_ex(rootView, id);

        // 直播/消息布局
        id = R.id.id_layout_live_preview;
        LinearLayout livePreviewLayout = ViewBindings.findChildViewById(rootView, id);
        if (livePreviewLayout == null) break_with_null_ex(rootView, id);

        id = R.id.id_layout_message_player;
        LinearLayout messagePlayerLayout = ViewBindings.findChildViewById(rootView, id);
        if (messagePlayerLayout == null) break_with_null_ex(rootView, id);

        // 菜单布局
        id = R.id.id__ll_menu;
        LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
        if (menuLayout == null) break_with_null_ex(rootView, id);

        // 自定义播放控件
        id = R.id.id__playLayout;
        // A view declared under id__playLayout that is not a VMyCam1214PlayLayout fails here with
        // a ClassCastException, not the missing-view NullPointerException.
        VMyCam1214PlayLayout playLayout = ViewBindings.findChildViewById(rootView, id);
        if (playLayout == null) break_with_null_ex(rootView, id);

        id = R.id.id__player;
        VideoLayout player = ViewBindings.findChildViewById(rootView, id);
        if (player == null) break_with_null_ex(rootView, id);

        // 选项卡
        id = R.id.id__tabLayout;
        // CommonTabLayout comes from an outside library; the layout must declare id__tabLayout
        // with that class for the assignment to succeed.
        CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) break_with_null_ex(rootView, id);

        // 标题栏
        id = R.id.id__title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) break_with_null_ex(rootView, id);

        id = R.id.id__title_layout;
        RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleLayout == null) break_with_null_ex(rootView, id);

        // 内容布局
        id = R.id.ll_content;
        RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) break_with_null_ex(rootView, id);

        // 控制层布局
        id = R.id.ll_land_control_layout1;
        LinearLayout landControlLayout1 = ViewBindings.findChildViewById(rootView, id);
        if (landControlLayout1 == null) break_with_null_ex(rootView, id);

        id = R.id.ll_land_control_layout2;
        RelativeLayout landControlLayout2 = ViewBindings.findChildViewById(rootView, id);
        if (landControlLayout2 == null) break_with_null_ex(rootView, id);

        // 根布局自身
        LinearLayout rootContainer = (LinearLayout) rootView;

        // 播放控制按钮
        id = R.id.playviewid_cloud_ptz;
        // The root has just been cast to LinearLayout for rootContainer. A root of another type
        // therefore fails with a ClassCastException before the four cloud button ids are checked.
        ImageButton btnPtz = ViewBindings.findChildViewById(rootView, id);
        if (btnPtz == null) break_with_null_ex(rootView, id);

        id = R.id.playviewid_cloud_sound;
        ImageButton btnCloudSound = ViewBindings.findChildViewById(rootView, id);
        if (btnCloudSound == null) break_with_null_ex(rootView, id);

        id = R.id.playviewid_cloud_stream;
        ImageButton btnCloudStream = ViewBindings.findChildViewById(rootView, id);
        if (btnCloudStream == null) break_with_null_ex(rootView, id);

        id = R.id.playviewid_cloud_talk;
        ImageButton btnCloudTalk = ViewBindings.findChildViewById(rootView, id);
        if (btnCloudTalk == null) break_with_null_ex(rootView, id);

        // 分组布局
        id = R.id.rg_ptz;
        // Fetched as a plain View because the class of rg_ptz is left to
        // PtzControlLayoutBinding.bind, which receives it as its root.
        View ptzView = ViewBindings.findChildViewById(rootView, id);
        // Starts as null only to satisfy definite assignment. The else branch always throws, so a
        // null ptzGroup never reaches the constructor.
        PtzControlLayoutBinding ptzGroup = null;
        if (ptzView != null) {
            // Any failure inside the nested bind passes out of this bind as well, so no partly
            // built holder is returned.
            ptzGroup = PtzControlLayoutBinding.bind(ptzView);
        } else {
            break_with_null_ex(rootView, id);
        }

        id = R.id.rg_stream;
        View streamView = ViewBindings.findChildViewById(rootView, id);
        // Same pattern as rg_ptz: the null start value only satisfies the compiler, because a
        // missing rg_stream throws in the else branch.
        QualityControlBinding streamGroup = null;
        if (streamView != null) {
            // The rg_stream subview becomes the root given to QualityControlBinding.bind; its
            // result is stored as streamGroup.
            streamGroup= QualityControlBinding.bind(streamView);
        } else {
            break_with_null_ex(rootView, id);
        }

        // 构建绑定实例
        return new VideoLayoutBinding(
                (LinearLayout) rootView,
                btnSetting, btnRecord, btnSnap, flPlayView, btnBack,
                tvAlarm, tvAudio, btnAudioToggle, tvSetting, tvStream, tvTalk,
                centerMenu, btnExitFullScreen, btnDownload, tvRecord, btnRecordToggle,
                tvSnap, btnSnapToggle, btnFullScreen, livePreviewLayout, messagePlayerLayout,
                menuLayout, playLayout, player, tabLayout, tvTitle, titleLayout, contentLayout,
                landControlLayout1, landControlLayout2, rootContainer, btnPtz, btnCloudSound, btnCloudStream,
                btnCloudTalk, ptzGroup, streamGroup
        );
    }

    // 抛出空指针异常（定位缺失的ID）
    private static void break_with_null_ex(@NonNull View rootView, int id) {
        // Converts the numeric id to its full resource name so the message identifies which view
        // the layout lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        // The exception passes out of bind and both inflate overloads, so a caller never receives
        // a holder with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
