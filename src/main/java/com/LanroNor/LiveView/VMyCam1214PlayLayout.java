/*
 * Lays out a grid of VideoCanvas video windows over ViewPager pages, starts each channel's stream,
 * and turns touch gestures into window selection, page-size changes and pan-tilt commands.
 * initPlay builds the canvases and their index-aligned canvasStates and frameTimes arrays.
 * setLayoutMode, setLand and refreshLayout then size the windows and place them on one
 * RelativeLayout per page, and refreshPageStates starts the windows on the visible page while
 * stopping the others. A polling thread started by startPlayPolling reads each visible window's
 * play state, runs the timeout logic in updateCanvasState and posts the result to messageHandler,
 * which redraws the status line and informs StateChangeListener. refreshLayout replaces the three
 * arrays together, so currentIndex, currentPage, onePageCount and pageCount must stay consistent
 * with their length.
 */
package com.LanroNor.LiveView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.Player.Core.UserImg.UserImgEntity.UserImgCompareInfo;
import com.Player.Source.TAlarmSetInfor;
import com.Player.Source.TDateTime;
import com.Player.Source.TalkExtraData;
import com.Player.web.response.NotifyStateInfo;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import app.core.ClientApi;
import app.core.NetworkUtil;
import app.log.Logger;
import app.log.PacketSink;
import app.playback.NotifyType;
import app.playback.PlayerController;
import top.kdzn.vmycam.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Pager of video windows; it implements Runnable only so that run() can be posted from
 * checkDoubleClick as the timeout that clears the pending single tap.
 */
@SuppressLint("HandlerLeak")
public class VMyCam1214PlayLayout extends VMyCam1214CustomViewPager implements Runnable {

    /**
     * Only slot 1 is checked, because addCanvasViews places the double-screen pair at slots 0 and
     * 1; returns null when there are fewer than two canvases or slot 1 is empty.
     */
    public DevDoubleScreen getDevDoubleScreen() {
        if (canvases != null && canvases.length > 1 && canvases[1] != null) {
            return canvases[1].getDoubleScreenState();
        }
        return null;
    }

    /**
     * Log tag; sendPtzStep uses it when logging step commands.
     */
    public String tag = VMyCam1214PlayLayout.class.getSimpleName();
    /**
     * 云台方向指令
     */
    public static final byte PTZ_STOP = 0;
    /**
     * Direction codes that sendPtzMove passes to sendControl; GestureTouchListener picks one from
     * the drag direction, and PTZ_STOP is sent as the pair (0, 0).
     */
    public static final byte PTZ_LEFT = 11;
    public static final byte PTZ_RIGHT = 12;
    public static final byte PTZ_UP = 9;
    public static final byte PTZ_DOWN = 10;
    public static final byte PTZ_UP_LEFT = 35;
    public static final byte PTZ_UP_RIGHT = 36;
    public static final byte PTZ_DOWN_LEFT = 37;
    public static final byte PTZ_DOWN_RIGHT = 38;
    public static final byte SWIPE_NONE = 0;
    public static final byte SWIPE_LEFT_MODE = 1;
    public static final byte SWIPE_RIGHT_MODE = 2;
    public static final byte SWIPE_UP_MODE = 4;
    public static final byte SWIPE_DOWN_MODE = 3;

    /**
     * 页显示的个数
     */
    public static final int LAYOUT_SINGLE = 1;
    /**
     * Per-page window counts accepted by setLayoutMode, which maps each to a column count;
     * addCanvasViews instead takes the grid side as the integer square root of the per-page count.
     */
    public static final int LAYOUT_QUAD = 4;
    public static final int LAYOUT_EIGHT = 8;
    public static final int LAYOUT_NINE = 9;
    public static final int LAYOUT_TWELVE = 12;
    public static final int LAYOUT_SIXTEEN = 16;
    public static final int LAYOUT_TWENTY_FIVE = 25;
    /**
     * Portrait height as a fraction of screen width, used by updateLayoutSize; a 1080 px wide
     * screen gives a 675 px tall view.
     */
    public static final float ASPECT_RATIO = 0.625f;
    public static final int CHANNEL_NONE = 0;
    public static final byte SWIPE_PAGE_MODE = 12;
    public static final int PTZ_ZOOM_OUT = 39;
    public static final int SCALE_FIT = 1;
    public static final int SCALE_FILL = 2;
    public static final int SCALE_STRETCH = 4;
    public static final int SPLIT_THREE = 3;
    public static final int SPLIT_FIVE = 5;
    public static final int CODE_CONNECTION_LOST = 102;
    public static final byte STATE_LOADING = 5;
    public static final byte STATE_RECORDING = 8;
    public static final byte STATE_PLAYBACK = 13;
    public static final byte STATE_PAUSED = 6;
    public static final byte STATE_CONNECTED = 7;
    public static final byte STATE_STOPPED = 14;
    public static final int STATE_ERROR = 15;
    public static final int STATE_RETRY = 16;
    /**
     * Negative codes that updateCanvasState stores in canvasStates unchanged and that
     * getConnectStateText turns into messages; storing them returns before the error timer is
     * touched.
     */
    public static final int ERROR_USER = -101;
    public static final int ERROR_PASSWORD = -102;
    public static final int ERROR_REJECT_ACCESS = -111;
    public static final int ERROR_TRAFFIC = -6151;
    public static final int ERROR_STOPPED = -6154;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    /**
     * Rebuilt on every refreshLayout from the current pageLayouts array.
     */
    public ViewArrayPagerAdapter pageAdapter;
    public StateChangeListener stateChangeListener;

    public VMyCam1214PlayLayout(Context context) {
        super(context);
    }

    public VMyCam1214PlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the flag and pushes it to every non-null canvas in the current array.
     */
    public void setDrawCustomFrameView(boolean flag) {
        drawCustomFrame = flag;
        for (VideoCanvas vmv : canvases) {
            if (vmv != null) {
                vmv.setFrameEnabled(drawCustomFrame);
            }
        }
    }

    /**
     * 每页显示的个数
     */
    public int onePageCount = 4;
    /**
     * 当前所在的页
     */
    public int currentPage = 0;
    /**
     * Per-page count in force before the last switch made by setOnePageNum or setOnePageOneNum; a
     * double tap in single mode goes back to it.
     */
    public int onePageCouPrev = 1;
    /**
     * 创建Canvas实例
     */
    public VideoCanvas[] canvases = new VideoCanvas[0];
    /**
     * While true, the polling thread keeps looping and startPlayPolling will not start a second
     * one; scheduleStop(true, …) and release set it false, which ends the loop at its next check.
     */
    public boolean running = false;
    /**
     * 每个窗口的状态
     */
    public int[] canvasStates;
    /**
     * 每个窗口开始出错的时间
     */
    public long[] frameTimes;
    /**
     * 当前选中的窗口索引
     */
    public int currentIndex = 0;
    /**
     * Holds a copy of the list passed to initPlay, while currentNodeList keeps the caller's list
     * itself; queryAlarmSettings reads device ids from the latter.
     */
    public List<VMyCam1214PlayNode> channelList;
    /**
     * 正在播放的节点
     */
    public List<VMyCam1214PlayNode> currentNodeList;
    public Context context;
    public ShowStateListener showListener;
    public PageChangeListener pageChangeListener;
    public PositionListener channelTouchListener;
    /**
     * Double-tap state: checkDoubleClick sets it to 1 on a first tap, run() clears it after 200
     * ms, and a drag clears it through setClickCount.
     */
    public int clickCount = 0;
    public long lastClickTime = 0L;
    public float startX = 0.0F;
    public float startY = 0.0F;
    public boolean isDragging = false;
    public boolean isFullScreen = false;
    public TouchCallback touchListener;
    public SnapCallListener snapCallListner;
    public VMyCam1214PageIndicatorView pageIndicatorView;
    public VMyCam1214SeekTimeBar seekTimeBar;
    public Application application;
    public CountListener selectChangeListener;

    /**
     * Passed to every canvas created in initPlay as its callback handler, so setRefreshListhandler
     * has to be called before initPlay for it to reach them.
     */
    public Handler refreshListhandler;
    public int spareCount;
    public SelectNumListener selectNumListener;
    /**
     * When true, addCanvasViews splits the view into two halves, touch gestures are ignored,
     * setOnePageNum does nothing and the portrait height uses an 18:16 ratio.
     */
    public boolean isDoubleScreen;

    /**
     * Passed to setStatusIconVisible on each canvas this class creates.
     */
    public boolean isHardware;
    public boolean audioOn;

    /**
     * Marks the slot with state 4 before anything else, because updateCanvasState leaves a slot in
     * state 4 untouched, so the polling thread cannot overwrite it while the stop runs on its own
     * thread. The state is reported on the caller's thread straight away, without waiting for the
     * worker.
     */
    public void stopCanvasAsync(final int index) {
        canvasStates[index] = 4;
        Thread th = new Thread() {
            @Override
            public void run() {
                // 播放且在线状态
                if (canvases[index].isReady()) {
                    try {
                        canvases[index].stopAndReconnect();
                    } catch (Exception e) {// 可能为空
                        e.printStackTrace();
                    }
                }
            }
        };
        th.start();
        onCanvasStateChanged(index, canvasStates[index]);
    }

    /**
     * 停止全部播放，切换到后台
     */
    public void stopAllInBackground(final Handler handler) {
        Thread th = new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < canvases.length; i++) {
                    if (canvases[i].isReady()) {
                        try {
                            canvasStates[i] = 4;
                            canvases[i].setKeepAlive(true);
                            canvases[i].saveElapsedTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                handler.sendEmptyMessage(0);
            }


        };
        th.start();

    }

    /**
     * Returns quietly when currentIndex is past the array; commands go out only while the current
     * canvas is live, and a stop is always sent with step 0 whatever step was passed.
     */
    public void sendPtzMove(int direct, int step) {
        // 播放且在线状态
        if (canvases == null || canvases.length <= currentIndex)
            return;
        if (canvases[currentIndex].isLive()) {
            if (direct == PTZ_STOP) {
                canvases[currentIndex].player.sendControl(0, 0);
            } else {
                canvases[currentIndex].player.sendControl(direct, step);
            }
        }
    }


    /**
     * Direction 0 is sent at once; any other direction is throttled through lastMoveTime to one
     * command per 500 ms. For calls at t, t+300 and t+600 ms, the first and third are sent and the
     * second is dropped, since 300 is not over 500.
     */
    public void controlZoom(int direction, int step) {
        if (canvases[currentIndex].isLive()) {
            if (direction == 0) {
                canvases[currentIndex].player.sendControl(direction, step);
                return;
            }
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastMoveTime > 500) {
                lastMoveTime = currentTime;
                canvases[currentIndex].player.sendControl(direction, step);
            }
        }
    }

    /**
     * Single-step variant: the step count and step go to sendPtzCmd with the two fixed trailing
     * arguments shown, and only while the current canvas is live.
     */
    public void sendPtzStep(int steps, int step) {
        // 播放且在线状态
        if (canvases == null || canvases.length <= currentIndex)
            return;
        if (canvases[currentIndex].isLive()) {
            Logger.info(tag, "单步步长 PTZ 命令：" + steps);
            canvases[currentIndex].player.sendPtzCmd(steps, step, 1, 0);
        }
    }

    /**
     * Pixel size computed by updateLayoutSize; setLand zeroes it first, and addCanvasViews divides
     * it among the windows of a page.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;
    /**
     * 竖屏时缓存的高度
     */
    public int portraitHeight = 0;
    /**
     * 是否横向
     */
    public boolean isLandscape = false;

    /**
     * splitNubs records the last value given to setLayoutMode. count is the number of active
     * slots: refreshPageStates, restartPageCanvases, setRestartCallbacks and the polling loop
     * ignore slots at or beyond it.
     */
    public int splitNubs;
    public int count;
    /**
     * Last flag given to scheduleStop.
     */
    public boolean stopNess = false;
    /**
     * 是否一屏显示单个
     */
    public boolean isOnePageMode = false;


    public boolean isLandscape() {
        return isLandscape;
    }

    /**
     * The recompute is posted so that it runs later on the UI thread, after the current layout
     * pass. It then re-measures, rebuilds the pages without restarting any stream
     * (refreshLayout(false)) and reapplies the selection border and listener updates for
     * currentIndex.
     */
    public void setLand(boolean isLandscape1) {
        this.isLandscape = isLandscape1;
        viewWidth = viewHeight = 0;
        // 设置根据横竖切换
        post(new Runnable() {
            @Override
            public void run() {
                updateLayoutSize();
                refreshLayout(false);
                selectCanvas(currentIndex);
            }
        });

    }

    /**
     * 根据横竖屏计算布局大小
     */
    public void updateLayoutSize() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (isLandscape) {
            layoutParams.height = height;
            viewHeight = height;
        } else if (portraitHeight == 0) {
            if (isDoubleScreen) {
                layoutParams.height = (int) (width * 18.0F / 16.0F);
            } else {
                layoutParams.height = (int) (width * ASPECT_RATIO);
            }
            portraitHeight = viewHeight = layoutParams.height;
        } else {
            layoutParams.height = portraitHeight;
            viewHeight = portraitHeight;
        }
        viewWidth = width;
        layoutParams.width = width;
        setLayoutParams(layoutParams);
    }

    // 列数
    public int columnCount;

    /**
     * @param nubs 每页显示的个数
     */
    public void setLayoutMode(int nubs) {
        this.splitNubs = nubs;
        switch (nubs) {
            case LAYOUT_SINGLE:
                // 默认每页一个
                columnCount = 1;
                count = LAYOUT_SINGLE;
                isOnePageMode = true;
                break;
            case LAYOUT_QUAD:
                columnCount = 2;
                count = LAYOUT_QUAD;
                break;
            case LAYOUT_EIGHT:
                columnCount = 2;
                count = LAYOUT_EIGHT;
                break;
            case LAYOUT_NINE:
                columnCount = 3;
                count = LAYOUT_NINE;
                break;
            case LAYOUT_TWELVE:
                columnCount = 3;
                count = LAYOUT_TWELVE;
                break;
            case LAYOUT_SIXTEEN:
                columnCount = 4;
                count = LAYOUT_SIXTEEN;
                break;
        }
        // 更换一个布局属性
        setLand(isLandscape);
        // 取消延迟停止
        scheduleStop(false, 0);
    }

    /**
     * Restarts the selected window through the asynchronous stop path.
     */
    public void refreshCurrentCanvas() {
        stopCanvasAsync(currentIndex);
    }

    /**
     * If another window is already showing the node with the same id, that window's player is
     * reset first (only the first match), so one device is not streamed twice. The node then moves
     * into the current window, its play starts with backup mode 1, and the selection listener is
     * told. Finally stopAsync completes through CanvasRestartCallback, which calls stopCanvas on
     * the UI thread.
     */
    public void switchChannel(VMyCam1214PlayNode channel) {
        if (canvases[currentIndex] == null) {
            return;
        }
        /**
         * 切换通道之前，检查如果是要切换到的设备正在窗体播放的节点，暂停掉先
         */
        channel.isSelectToPlay = true;
        for (VideoCanvas videoCanvas : canvases) {
            if (videoCanvas.playNode != null && videoCanvas.playNode.getNodeId() == channel.getNodeId()) {
                videoCanvas.resetPlayer();
                break;
            }
        }
        if (canvases[currentIndex].playNode != null)
            canvases[currentIndex].playNode.isSelectToPlay = false;
        // 重链
        canvases[currentIndex].playNode = channel;
        canvases[currentIndex].setParentNodeId(channel.node.dwParentNodeId);
        // 重链，保持通道参数不变
        canvases[currentIndex].startPlay(channel.getName(), channel.getConnParams(), channel.getRoute(), true, 1,
                channel, snapCallListner);
        if (selectChangeListener != null)
            selectChangeListener.onChanged(currentIndex);

        canvases[currentIndex].stopAsync(new CanvasRestartCallback(currentIndex));

    }

    /**
     * Double-screen mode places two halves, side by side in landscape or stacked in portrait, and
     * rows then holds the half size in pixels. Otherwise the grid side is the integer square root
     * of maxPage: with 4 per page on a 1080×675 view each window is 540×337, and page 1 holds
     * slots 4–7. The row-wrap test uses the absolute slot index, which lines up with the page
     * start because each page begins at a multiple of the side when maxPage is a perfect square.
     * Placement stops at the first null slot or the end of the array.
     */
    public void addCanvasViews(RelativeLayout pageLayout, int productIdx, int maxPage) {
        // 布局控件
        int w = viewWidth;
        int h = viewHeight;
        int rows;
        if (isDoubleScreen && canvases.length >= 2) {
            if (isLandscape) {
                rows = (int) (w / 2.0);
                pageLayout.addView(createCanvas(canvases[0], 0, 0, rows, h).getRootLayout());
                pageLayout.addView(createCanvas(canvases[1], rows, 0, rows, h).getRootLayout());
                return;
            }
            rows = (int) (h / 2.0);
            pageLayout.addView(createCanvas(canvases[0], 0, 0, w, rows).getRootLayout());
            pageLayout.addView(createCanvas(canvases[1], 0, rows, w, rows).getRootLayout());
            return;
        }

        if (isLandscape) {
            rows = (int) Math.sqrt(maxPage);
            h = h / rows;
            w = w / rows;

        } else {
            rows = (int) Math.sqrt(maxPage);
            h = h / rows;
            w = w / rows;
        }
        int col = 0;
        // 行初始化
        int row = 0;
        // 根据列和行排列当前页的窗口
        for (int element = productIdx * maxPage; element < productIdx * maxPage + maxPage; element++) {
            if (element >= canvases.length)
                break;
            VideoCanvas drawView = canvases[element];
            if (drawView == null)
                break;
            int x = col * w;
            int y = row * h;
            pageLayout.addView(createCanvas(drawView, x, y, w, h).getRootLayout());
            col++;
            if ((element + 1) % rows == 0) {
                col = 0;
                row++;
            }
        }

    }
    /**
     * 构造Player 所有界面改动完成后重新设置各种参数
     *
     * @param a                   activity
     * @param channelList         参数值
     * @param audioPlayBackupMode 默认值
     */
    public void initPlay(Activity a, List<VMyCam1214PlayNode> channelList, int audioPlayBackupMode, boolean audio) {
        this.audioOn = audio;
        this.context = a;
        this.application = a.getApplication();
        if (channelList == null) {
            a.finish();
            return;
        }
        this.currentNodeList = channelList;
        this.channelList = new ArrayList<>(channelList.size());
        this.channelList.addAll(channelList);
        // 如果一个默认单页，设置跟随
        count = channelList.size();
        if (count == 1) {
            onePageCount = 1;
        }
        // 没有通道时默认16个
        else if (count == 0) {
            count = LAYOUT_SIXTEEN;
        }
        // 需要多少页,total =1 就是一页
        pageCount = (count - 1) / onePageCount + 1;

        // 变量初始化
        currentPage = 0;
        currentIndex = 0;
        pageLayouts = new RelativeLayout[pageCount];
        canvases = new VideoCanvas[pageCount * onePageCount];
        canvasStates = new int[pageCount * onePageCount];
        frameTimes = new long[pageCount * onePageCount];
        for (int i = 0, j = pageCount * onePageCount; i < j; i++) {
            canvases[i] = new VideoCanvas(0, 0, a, audio, isDoubleScreen);
            canvases[i].setStatusIconVisible(isHardware);
            canvases[i].setDisplayMode(i);
            canvases[i].setCallbackHandler(refreshListhandler);
            canvases[i].setEventHandler(messageHandler);
        }
        // 遍历播放
        for (int i = 0; i < channelList.size(); i++) {
            // 根据序号，选择到指定位置
            VMyCam1214PlayNode channelInfo = channelList.get(i);
            if (channelInfo == null)
                continue;
            canvases[i].setParentNodeId(channelInfo.node.dwParentNodeId);
            canvases[i].startPlay(channelInfo.getName(), channelInfo.getConnParams(), channelInfo.getRoute(), true, audioPlayBackupMode,
                    channelInfo, snapCallListner);

        }
        {// 生成layout
            // setLayoutMode posts a re-measure, so the immediate refreshLayout(true) builds pages
            // with the zeroed viewWidth and viewHeight and starts the first page; the posted run
            // resizes the windows later without restarting them.
            setLayoutMode(this.count);
            // 插入view页面
            refreshLayout(true);
            // 解码器packet回调处理
            PlayerController.setPacketSink(new PacketSink() {
                @Override
                public void writeTimedPacket(long playerId, int streamType, long timestamp, int packetSize) {
                }

                @Override
                public void writePacket(long playerId, int streamType, byte pDataBuf[], int packetSize) {
                    try {
                        String content = new String(pDataBuf);
                        if (!TextUtils.isEmpty(content)) {
                            JSONObject result = JSON.parseObject(content);
                            int operationCode = result.getIntValue("Operation");
                            if (operationCode == 113) {
                                JSONObject subObject = result.getJSONObject("Value");
                                int wifi = subObject.getIntValue("Signal");
                                if (wifi >= 0) {
                                    // 找到流服务的流
                                    for (int i = 0; i < canvases.length; i++) {
                                        if (canvases[i].player == null)
                                            continue;
                                        if (canvases[i].player.getHandle() == playerId) {
                                            canvases[i].lastState = wifi;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }

            });
        }
        // Asks the server for the alarm settings of every device in the list, so the alarm state
        // can be shown once the reply arrives.
        queryAlarmSettings();
    }

    /**
     * 刷新UI
     */
    public final void refreshLayout(boolean b) {
        // 移除原view页面
        for (int i = 0; pageLayouts != null && i < pageLayouts.length; i++) {
            if (pageLayouts[i] != null)
                pageLayouts[i].removeAllViews();
        }
        // 变量初始化
        VideoCanvas[] canvases1 = new VideoCanvas[onePageCount * pageCount];
        int[] canvasStates1 = new int[onePageCount * pageCount];
        long[] frameTimes1 = new long[onePageCount * pageCount];
        for (int i = 0, j = pageCount * onePageCount; i < j; i++) {
            if (i < canvases.length) {
                canvases1[i] = canvases[i];
                canvasStates1[i] = canvasStates[i];
                frameTimes1[i] = frameTimes[i];
            } else {
                canvases1[i] = new VideoCanvas(0, 0, context, audioOn, isDoubleScreen);
                canvases1[i].setStatusIconVisible(isHardware);
                canvasStates1[i] = 0;
                frameTimes1[i] = 0;
            }
            // Reapplies audioOn to the renderer of each canvas that existed before this rebuild.
            if (canvases != null && canvases.length > i && canvases[i].renderer != null) {
                canvases[i].renderer.setEnabled(audioOn);
            }
        }
        canvasStates = canvasStates1;
        frameTimes = frameTimes1;
        canvases = canvases1;
        // 再次添加
        for (int i = 0; i < canvases.length; i++) {
            // 页
            int maxPage = i / onePageCount;
            // 一页中的序号
            int subPage = i % onePageCount;
            // 添加view
            if (subPage == 0) {
                RelativeLayout pageLayout = new RelativeLayout(context);
                addCanvasViews(pageLayout, maxPage, onePageCount);
                pageLayout.setOnTouchListener(new GestureTouchListener());
                pageLayouts[maxPage] = pageLayout;
            }

        }

        // 根据view显示最新；
        pageAdapter = new ViewArrayPagerAdapter(pageLayouts);
        setAdapter(pageAdapter);
        // The page follows the selected slot; for example, slot 6 at 4 per page shows page 1.
        currentPage = currentIndex / onePageCount;
        if (b) {
            refreshPageStates();
        }
        setOnPageChangeListener(new PageScrollListener());
        setCurrentItem(currentPage);
        // 更新页码提示
        if (pageIndicatorView != null) {
            pageIndicatorView.updateIndicator(currentPage, pageCount);
        }

    }

    /**
     * 判断双击
     */
    public boolean checkDoubleClick(int index, int onePageCount2) {
        if (clickCount == 0) {
            clickCount++;
            lastClickTime = System.currentTimeMillis();
            clickHandler.postDelayed(this, 200);
        } else if (clickCount == 1 && currentIndex == index) {
            if ((System.currentTimeMillis() - lastClickTime) < 500) {// 双击
                return true;
            } else {// 不能双击。
                clickCount = 0;
            }
        }

        return false;
    }

    /**
     * 设置窗口的位置和大小
     */
    public final VideoCanvas createCanvas(VideoCanvas panel, int _x, int _y, int _width, int _height) {

        panel.setLayoutMargin(_x, _y);
        panel.setLayoutSize(_width, _height);
        panel.stateHolder.left = _x;
        panel.stateHolder.right = _x + _width;
        panel.stateHolder.top = _y;
        panel.stateHolder.bottom = _y + _height;
        return panel;
    }

    /**
     * 打开当前页的窗口，停止其他页的窗口
     */
    public void refreshPageStates() {
        // 配置配置画面的状态
        for (int i = 0; i < canvases.length; i++) {
            if (i < this.count) {
                if (i >= this.currentPage * this.onePageCount && i < this.currentPage * this.onePageCount + this.onePageCount) {
                    if (!canvases[i].isLive() && canvases[i].checkPlayState() != 10) {
                        if (canvases[i].isReady() && !canvases[i].keepAlive) {
                            canvasStates[i] = 1;
                            canvases[i].applyPlayMode();
                        }
                    }
                    if (canvases[i].isReady()) canvases[i].playNode.isSelectToPlay = true;
                } else {
                    if (canvases[i].isLive()) {// 播放状态
                        try {
                            canvases[i].setKeepAlive(false);
                            canvases[i].stopAndReconnect();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (canvases[i].isReady()) canvases[i].playNode.isSelectToPlay = false;
                }
            }
        }
    }

    /**
     * Both handlers use the looper of the thread that builds the view; delayHandler runs
     * stopAllTask after the delay given to scheduleStop, and clickHandler runs this class's run()
     * to end the double-tap window.
     */
    public Handler delayHandler = new Handler(); // 执行延迟停止的 Handler
    public StopAllTask stopAllTask = new StopAllTask(); // 把要延迟执行的代码包装成 Runnable
    public Handler clickHandler = new Handler();

    /**
     * 预览面板交互
     *
     */
    public class GestureTouchListener implements View.OnTouchListener {
        public float lastX;
        public float lastY;
        public byte currentZoomLevel = -1;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The touch callback hears every finger-down before any other handling, even in
            // double-screen mode.
            if (getTouchCallbackOf(VMyCam1214PlayLayout.this) != null) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    getTouchCallbackOf(VMyCam1214PlayLayout.this).onTouched();
                }
            }

            // 双屏时不响应交互

            if (isDoubleScreen)
                return true;

            // The action is masked so a second finger's pointer-down reaches its own case.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    // 获取窗体
                    int index = getCanvasIndexAt(lastX, lastY);
                    if (index == -1)
                        return true;
                    if (channelTouchListener != null)
                        channelTouchListener.onChanged(index);

                    // On a double tap, a zoomed single window gets its renderer re-enabled with
                    // the audio flag. In grid mode the tapped window expands to one per page. In
                    // single mode without zoom, the previous per-page count comes back.
                    if (checkDoubleClick(index, onePageCouPrev)) {
                        if (onePageCount == 1 && canvases[currentIndex].renderer.isZoomed()) {// 处理双击
                            canvases[currentIndex].renderer.setEnabled(isAudioOn(VMyCam1214PlayLayout.this));
                        } else if (!isOnePageMode) {
                            setOnePageOneNum(index);
                        } else {
                            setOnePageNum(onePageCouPrev);
                        }
                        return true;
                    }
                    // 选择
                    if (currentIndex != index) {
                        selectCanvas(index);
                    }
                    // 横屏时切换全屏状态
                    if (isLandscape) {
                        if (isToggled) {
                            isToggled = false;
                        } else {
                            isToggled = true;
                        }
                        // 回调
                        if (stateChangeListener != null) {
                            stateChangeListener.onToolbarVisibilityChanged(currentIndex, isToggled);
                        }
                    }

                    break;
                // When the superclass allows scrolling and the second finger lands on the selected
                // window while it polls state 2, the single-window frame switches to matrix
                // scaling; resetCurrentScale later looks for that matrix mode to undo the zoom.
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (getCanScroll() && event.getPointerCount() > 1) {
                        int zoomIndex = getCanvasIndexAt(event.getX(1), event.getY(1));
                        if (zoomIndex == currentIndex && canvases[currentIndex].checkPlayState() == 2) {
                            if (onePageCount == 1) {
                                canvases[currentIndex].frameView.setScaleType(ImageView.ScaleType.MATRIX);
                            }
                        }
                    }
                    break;
                // Ends a drag-driven pan-tilt move; a tap that never crossed the slop sends
                // nothing.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 停止云台
                    if (currentZoomLevel != -1) {
                        sendPtzMove(PTZ_STOP, 0);
                        currentZoomLevel = -1;
                    }
                    break;
                // Only while pinchState is 1 does a pinch change the page size, and afterwards
                // pinchState is set to -1 so one gesture changes the layout at most once.
                // Spreading by more than 100 px moves toward fewer windows (4 → 1, 16 → 9, 9 → 4);
                // pinching by more than 100 px moves toward more (4 → 9, 9 → 16). For example,
                // fingers moving from 300 to 420 px apart at 4 per page expand the selected
                // window.
                case MotionEvent.ACTION_MOVE:
                    if (getCanScroll()) {
                        // 放大模式
                        if (pinchState == 1) {
                            if (event.getPointerCount() > 1) {
                                currentSpacing = computeSpacing(VMyCam1214PlayLayout.this, event);
                                // 双指，检测单页数量是否递增
                                if (currentSpacing > previousSpacing && (currentSpacing - previousSpacing) > 100) {
                                    if (onePageCount == 4) {
                                        setOnePageOneNum(currentIndex);
                                    } else if (onePageCount == 16) {
                                        isOnePageMode = false;
                                        setOnePageNum(9);
                                    } else if (onePageCount == 9) {
                                        isOnePageMode = false;
                                        setOnePageNum(4);
                                    }
                                    pinchState = -1;
                                }
                                // 双指，检测单页数量是否减小
                                else if (currentSpacing < previousSpacing && (previousSpacing - currentSpacing) > 100) {

                                    if (onePageCount == 4) {
                                        isOnePageMode = false;
                                        setOnePageNum(9);
                                    } else if (onePageCount == 9) {
                                        isOnePageMode = false;
                                        setOnePageNum(16);
                                    }
                                    pinchState = -1;
                                }
                            }
                        } else {
                            pinchState = -1;
                        }
                    } else {
                        // Deltas are measured from the finger-down point, not from the last move,
                        // and vertical movement is tested first. With the 120 px slop, a drag of
                        // (+150, +200) gives down-right, (+50, +200) gives down and (+150, +30)
                        // gives right. Crossing the slop clears the pending tap, and the command
                        // is re-sent with step 3 on every later move event.
                        float deltaX = event.getX() - lastX;
                        float deltaY = event.getY() - lastY;
                        if (deltaY > touchSlop) {
                            setClickCount(VMyCam1214PlayLayout.this, 0);
                            if (deltaX > touchSlop) {
                                currentZoomLevel = PTZ_DOWN_RIGHT;
                            } else if (lastX - event.getX() > touchSlop) {
                                currentZoomLevel = PTZ_DOWN_LEFT;
                            } else {
                                currentZoomLevel = PTZ_DOWN;
                            }
                        } else if (lastY - event.getY() > touchSlop) {
                            setClickCount(VMyCam1214PlayLayout.this, 0);
                            if (deltaX > touchSlop) {
                                currentZoomLevel = PTZ_UP_RIGHT;
                            } else if (lastX - event.getX() > touchSlop) {
                                currentZoomLevel = PTZ_UP_LEFT;
                            } else {
                                currentZoomLevel = PTZ_UP;
                            }
                        } else if (event.getX() - lastX > touchSlop) {
                            setClickCount(VMyCam1214PlayLayout.this, 0);
                            currentZoomLevel = PTZ_RIGHT;
                        } else if (lastX - event.getX() > touchSlop) {
                            setClickCount(VMyCam1214PlayLayout.this, 0);
                            currentZoomLevel = PTZ_LEFT;
                        }
                        // 判断当前标记是否可用
                        if (currentZoomLevel != -1) {
                            sendPtzMove(currentZoomLevel, 3);
                        }
                    }
                    break;
            }
            // Every event also reaches the selected window's renderer, whatever case ran above;
            // when the renderer reports it handled the event, the audio flag is reapplied.
            VideoCanvas v = canvases[currentIndex];
            if (v.renderer.handleTouch(v.frameView, event, VMyCam1214PlayLayout.this)) {
                canvases[currentIndex].renderer.setEnabled(isAudioOn(VMyCam1214PlayLayout.this));
            }
            return true;
        }

    }

    /**
     * Drag threshold in raw pixels for pan-tilt gestures, fixed rather than scaled to screen
     * density.
     */
    public final int touchSlop = 120;

    /**
     * Posted 200 ms after a first tap; clearing the count ends that tap's double-tap window.
     */
    @Override
    public void run() {
        clickCount = 0;
    }

    /**
     * Click listener bound to a fixed slot index; clicking selects that window.
     */
    public class PageClickListener implements View.OnClickListener {

        public int index;

        public PageClickListener(int key) {
            this.index = key;
        }

        @Override
        public void onClick(View arg0) {
            selectCanvas(index);
            Activity a = ((Activity) getCallerContext(VMyCam1214PlayLayout.this));
        }

    }

    /**
     * One layout per page; the array length must equal pageCount whenever refreshLayout runs.
     */
    public RelativeLayout[] pageLayouts;

    /**
     * 选择当前窗口，更新声音，状态，通道号
     *
     * @param i
     */
    public void selectCanvas(int i) {
        if (currentIndex != i) {
            currentIndex = i;
            // 发布
            if (selectChangeListener != null) {
                selectChangeListener.onChanged(i);
                if (stateChangeListener != null) {
                    stateChangeListener.onAlarmStateChanged(i, isCanvasAlarmSet(i));
                }
            }
        }
        // 发布通道状态
        if (stateChangeListener != null) {
            stateChangeListener.onLightLampStateChanged(i, canvases[i].isLightSupported());
            stateChangeListener.onPrivacyStateChanged(i, canvases[i].isPrivacySupported());
            stateChangeListener.onTrackStateChanged(i, canvases[i].isSmartTrackSupported());

        }
        // 回写
        currentPage = getCurrentItem();
        clearSelection();
        // 设置外框为被选中状态
        if (!isDoubleScreen && onePageCount != 1)
            canvases[i].setSelectedBackground(true);
        canvases[i].getRootLayout().bringToFront();
    }

    public void clearSelection() {
        for (int i = 0; i < canvases.length; i++) {
            if (canvases[i] != null) {
                canvases[i].setSelectedBackground(false);
            }
        }
    }

    /**
     * Covers every slot of the current page; empty or idle ones are skipped inside
     * stopCanvasIfPlaying.
     */
    public void stopPageCanvases() {
        for (int i = currentPage * onePageCount, j = currentPage * onePageCount + onePageCount; i < j; i++) {
            stopCanvasIfPlaying(i);
        }
    }

    /**
     * 状态改变回调
     */
    public void onCanvasStateChanged(int index, int state) {
        new StringBuilder().append(index).append("画面").append(canvases[index].deviceName).append("状态是：").append(state);
        if (stateChangeListener != null) {
            stateChangeListener.onPlayStateChanged(index, state, (state == 2 ? canvases[index].getStatusText() : ""),
                    canvases[index].deviceName, this.onePageCount);
            stateChangeListener.onTalkStateChanged(index, canvases[index].isStreaming());
            stateChangeListener.onSwitchStateChanged(index, state == 2);
            stateChangeListener.onRecordStateChanged(index, canvases[index].refreshRecLabel());
            stateChangeListener.onAudioStateChanged(index, canvases[index].isPaused());
            stateChangeListener.onValueChanged(index, canvases[index].channel);
        }

    }

    /**
     * Must be set before initPlay, which is where canvases receive this handler.
     */
    public void setRefreshListhandler(Handler refreshListhandler) {
        this.refreshListhandler = refreshListhandler;

    }

    /**
     * 处理预览回调
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    if (message.arg1 >= canvases.length)
                        return;
                    canvases[message.arg1].setStateText(
                            getConnectStateText(message.arg2) + " "
                                    + (message.arg2 == 2 ? canvases[message.arg1].getStatusText() : "")
                                    + "  "
                                    + (canvases[message.arg1].lastState != -1 ? "WIFI:" + canvases[message.arg1].lastState + "%"
                                    : ""));
                    if (currentIndex == message.arg1) {
                        // 更新画面
                        onCanvasStateChanged(message.arg1, message.arg2);
                    }
                    break;
                case 1:
                    if (stateChangeListener != null) {
                        stateChangeListener.onLightLampStateChanged(currentIndex, canvases[currentIndex].isLightSupported());
                    }
                    break;
                case 2:
                    if (stateChangeListener != null) {
                        stateChangeListener.onPrivacyStateChanged(currentIndex, canvases[currentIndex].isPrivacySupported());
                    }
                    break;
                case 4:
                    if (stateChangeListener != null) {
                        stateChangeListener.onTrackStateChanged(currentIndex, canvases[currentIndex].isSmartTrackSupported());
                    }
                    break;
                case 5:
                    if (stateChangeListener != null && isDoubleScreen && canvases.length > 1) {
                        stateChangeListener.onDoubleScreenLinkChanged(1, canvases[1].isDoubleScreenDevice());
                    }
                    break;
            }
        }
    };

    /**
     * Skips windows that are not ready or that poll state 1 (shown as connecting). Otherwise it
     * saves the elapsed play time before stopCanvas resets the slot, with any exception printed
     * and dropped.
     */
    public void stopCanvasIfPlaying(final int index) {
        if (!canvases[index].isReady())
            return;
        if (canvases[index].checkPlayState() != 1) {// 排除空闲
            try {
                if (canvases[index].isReady()) {
                    // 提前缓存数据
                    canvases[index].saveElapsedTime();
                    // 重链
                    stopCanvas(index);
                }
            } catch (Exception e) {// 可能为空
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns the slot to state 1 with a cleared error timer, applies its play mode, and starts
     * the polling thread if none is running; CanvasRestartCallback calls it on the UI thread.
     */
    public void stopCanvas(int index) {
        canvasStates[index] = 1;
        frameTimes[index] = 0;
        canvases[index].applyPlayMode();
        startPlayPolling();
    }

    /**
     * Talking is enabled only on the selected window and only while it is not paused; every other
     * window is switched off.
     */
    public void updateSelectedCanvas() {
        // 操作当前正在对讲的对象
        for (int i = 0; i < canvases.length; i++) {
            if (currentIndex != i) {
                canvases[i].setTalking(false);
            } else {
                if (canvases[i].isPaused()) {
                    canvases[i].setTalking(false);
                } else {
                    canvases[i].setTalking(true);
                }
            }
        }
    }

    /**
     * 暂停预览
     */
    public boolean toggleCurrentPlayback() {

        if (canvases[currentIndex].checkPlayState() == 4 || canvases[currentIndex].checkPlayState() == 0) {
            // 重新连接
            stopCanvas(currentIndex);
            if (selectNumListener != null)
                selectNumListener.onStart();
            return true;
        } else {
            try {
                canvasStates[currentIndex] = 4;
                canvases[currentIndex].stopAndReconnect();
                canvases[currentIndex].setKeepAlive(true);
            } catch (Exception e1) {// 可能为空
                e1.printStackTrace();
            }
            return false;
        }
    }

    /**
     * A window polling state 6 only has its player flushed. Otherwise keep-alive is cleared,
     * pendingChannel is set to 1 and the current time is stamped before playback starts.
     */
    public void reconnectCanvas(int index) {
        if (canvases[index].checkPlayState() == 6) {// 在线，直接获取流
            canvases[index].flushPlayer();
            return;
        }
        canvases[index].setKeepAlive(false);
        canvases[index].pendingChannel = 1;
        canvases[index].timestamp = System.currentTimeMillis();
        canvases[index].startPlayback();

    }

    /**
     * 随当前状态，切换暂停通道
     */
    public void toggleCurrentState() {
        if (canvases[currentIndex].checkPlayState() == 6) {
            if (canvases[currentIndex].isReady()) {// 在线，直接获取流
                reconnectCanvas(currentIndex);
                return;
            }
        } else if (canvases[currentIndex].checkPlayState() == 2) {
            // 直接恢复
            try {
                canvases[currentIndex].refreshPlayback();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
    }

    /**
     * Resets the player of every ready window on every page.
     */
    public void disconnectAll() {
        for (int i = 0; i < canvases.length; i++) {
            if (canvases[i].isReady()) {
                canvases[i].resetPlayer();
            }
        }
    }

    /**
     * 恢复当前窗口的缩放
     */
    public void resetCurrentScale() {
        if (canvases[currentIndex].frameView.getScaleType() == ImageView.ScaleType.MATRIX) {
            canvases[currentIndex].setScreenScale(audioOn);
        }
        canvases[currentIndex].renderer.scale = 1.0F;
    }

    /**
     * 重新打开当前页的窗口
     */
    public void restartPageCanvases() {
        for (int i = 0; i < canvases.length; i++) {
            if (i >= currentPage * onePageCount && i < currentPage * onePageCount + onePageCount && i < count) {
                canvasStates[i] = 1;
                canvases[i].applyPlayMode();
            }
            canvases[i].setKeepAlive(false);
            startPlayPolling();
        }
    }

    public void setScreenScale(boolean b) {
        canvases[currentIndex].setScreenScale(b);
    }

    public void changeLayout(int count) {
        setLayoutMode(count);
    }

    /**
     * Always uses slots 0 to onePageCount − 1, that is the first page, not the current one; ready
     * slots below count are stopped and then restarted through CanvasRestartCallback.
     */
    public void setRestartCallbacks() {
        for (int i = 0; i < onePageCount; i++) {
            if (i < count) {
                if (canvases[i].isReady())
                    canvases[i].stopAsync(new CanvasRestartCallback(i));
            }
        }
    }

    /**
     * Only the selected window ends up paused; every other window is unpaused.
     */
    public void refreshCanvasFocus() {
        for (int i = 0; i < canvases.length; i++) {
            if (currentIndex != i) {
                canvases[i].setPaused(false);
            } else if (!canvases[i].isPaused()) {
                canvases[i].setPaused(true);
            }
        }
    }

    /**
     * Restarts the selected window through stopCanvas, but only when it is ready.
     */
    public void stopCurrentIfPlaying() {
        if (canvases[currentIndex].isReady())// 播放且在线状态
            stopCanvas(currentIndex);
    }

    /**
     * Closes the selected window only when it is ready.
     */
    public void closeCurrentCanvas() {
        if (canvases[currentIndex].isReady()) {
            canvases[currentIndex].close();
        }
    }

    /**
     * Posted to messageHandler by updateCanvasState, so the restart runs on that handler's thread
     * and not on the polling thread that detected the error.
     */
    public class ResetCanvasTask implements Runnable {
        public int index;

        public ResetCanvasTask(int i) {
            this.index = i;
        }

        /**
         * A slot that is no longer ready is left as it is; otherwise its state and error timer are
         * reset before the play restarts.
         */
        public synchronized void resetCanvas(int i) {
            // 播放且在线状态
            if (canvases[i].isReady()) {
                canvasStates[i] = 1;
                frameTimes[i] = 0;
                canvases[i].restartPlay();
            }
        }

        @Override
        public void run() {
            this.resetCanvas(this.index);
        }

    }

    /**
     * Called by the polling thread with each slot's checkPlayState result. A slot in state 4 is
     * frozen. The four error codes are stored and return. A stored state 12 posts a reset. hold 3
     * or any other negative value starts the error timer if it is idle, and hold 2 clears it.
     * After more than 6000 ms without a clear, a reset is posted and the slot goes to state 1. For
     * example, state 3 polled from t onward restarts the slot at the first poll after t + 6 s.
     * Apart from these cases, hold is never copied into canvasStates.
     */
    public final void updateCanvasState(int i, int hold) {
        if (i >= canvasStates.length)
            return;
        int currentState = canvasStates[i];
        // 停止状态不更新其他状态
        if (currentState == 4) {
            return;
        }
        // 保存另外定义的状态
        if (hold == ERROR_USER || hold == ERROR_PASSWORD || hold == ERROR_TRAFFIC || hold == ERROR_STOPPED) {
            canvasStates[i] = hold;
            return;
        }

        // 消除错误
        if (currentState == 12) {
            messageHandler.post(new ResetCanvasTask(i));
        }
        long currentTime = System.currentTimeMillis();
        if (hold < 0 || hold == 3) {
            if (frameTimes[i] == 0) {
                frameTimes[i] = currentTime;
            }
        } else if (hold == 2) {
            frameTimes[i] = 0;
        }
        // 判断是否超时
        if ((currentTime - frameTimes[i]) > 6000 && frameTimes[i] != 0) {
            frameTimes[i] = 0;
            // 确保恢复
            messageHandler.post(new ResetCanvasTask(i));
            // 先改变状态，下次再重启
            canvasStates[i] = 1;
        }
    }

    /**
     * 设置当前播放器的流管道类型
     *
     * @param mjStream 副码流
     */

    public void setMediaStreamType(int mjStream) {
        VideoCanvas canvas = canvases[currentIndex];
        if (canvas != null) {
            canvas.renderer.setEnabled(audioOn);
            canvases[currentIndex].switchCameraChannel(mjStream);
        }
    }

    /**
     * 设回放放链接状态
     */
    public synchronized void setPlaybackTime(int i, TDateTime dateTime) {
        if (canvases.length == 0)
            return;
        if (canvases[i].isReady()) {
            canvases[i].keepAlive = false;
            if (canvases[i].isLive()) {
                canvases[i].saveElapsedTime();// 记录开始时间
            }
            canvases[i].pendingChannel = 1;
            canvases[i].timestamp = 0;
            canvases[i].startTime = dateTime;
            canvases[i].reconnectAsync();// 重链
        }

    }

    /**
     * A ready window that is not live gets a toast instead of a snapshot; a window that is not
     * ready gets nothing.
     */
    public void takeSnapshot() throws Exception {
        if (canvases[currentIndex].isReady()) {// 播放且在线状态
            if (canvases[currentIndex].isLive()) {
                canvases[currentIndex].saveSnapshot();
            } else {
                Toast.makeText(context, R.string.s_only_play_snap, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The listener goes to saveImage with the canvas image path; when the window is not live, a
     * toast is shown and the listener is not called.
     */
    public void takeSnapshotWithCallback(ResultListener rListener) throws Exception {
        if (canvases[currentIndex].isReady()) {// 播放且在线状态
            if (canvases[currentIndex].isLive()) {
                canvases[currentIndex].saveImage(canvases[currentIndex].imagePath, rListener);
            } else {
                Toast.makeText(context, R.string.s_only_play_snap, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Unlike the other snapshot methods, this one always answers: a string resource id when the
     * window is ready but not live, 0 when it is not ready, and otherwise whatever
     * saveSnapshotToDir reports.
     */
    public void takeSnapshotWithValue(ResultListener resultValue) throws Exception {
        if (canvases[currentIndex].isReady()) {// 播放且在线状态
            if (canvases[currentIndex].isLive()) {
                canvases[currentIndex].saveSnapshotToDir(canvases[currentIndex].imagePath, resultValue);
            } else {
                resultValue.onValue(R.string.s_only_play_snap);
            }
        } else {
            resultValue.onValue(0);
        }
    }

    /**
     * Returns true whenever recording was toggled, whether on or off; a ready window that is not
     * live shows a toast and returns false.
     */
    public boolean startRecordingCurrent() throws Exception {
        if (canvases[currentIndex].isReady()) {// 播放且在线状态
            if (canvases[currentIndex].isLive()) {
                canvases[currentIndex].toggleRecording();
                return true;
            } else {
                ToastUtil.showToast(context, R.string.s_only_play_record);
            }
        }
        return false;
    }

    /**
     * Sends the device ids in list order, and the reply arrives on a handler bound to the calling
     * thread's looper. When msg.h.e is 200 and msg.b.devs has entries, each converted entry is
     * attached to the first window whose node has the same device id; a device shown in two
     * windows updates only the first. The alarm state is republished only when that window is the
     * selected one.
     */
    @SuppressLint("HandlerLeak")
    public void queryAlarmSettings() {
        if (currentNodeList == null || currentNodeList.size() <= 0)
            return;
        String[] devs = new String[currentNodeList.size()];
        for (int i = 0; i < currentNodeList.size(); i++) {
            devs[i] = currentNodeList.get(i).getDevId();
        }
        ClientApi.getInstance().queryDevicesBySn(devs, new Handler() {
            @Override
            public void handleMessage(Message message) {
                ResponseQueryAlarmSettings msg = (ResponseQueryAlarmSettings) message.obj;
                if (msg != null && msg.h != null) {
                    if (msg.h.e == 200 && msg.b != null && msg.b.devs != null && msg.b.devs.length > 0) {
                        for (int i = 0; i < msg.b.devs.length; i++) {
                            TAlarmSetInfor setInfor = TAlarmSetInfor.toTAlarmSetInfor(msg.b.devs[i]);
                            // 初始化画面的其他信息

                            for (int j = 0; j < canvases.length; j++) {
                                if (canvases[j].playNode != null && setInfor.dev_id.equals(canvases[j].playNode.getDevId())) {
                                    canvases[j].alarmSetInfo = (setInfor);

                                    if (currentIndex == j) {
                                        // 更新当前是否设置报警的文字信息
                                        if (stateChangeListener != null) {
                                            stateChangeListener.onAlarmStateChanged(j, isCanvasAlarmSet(j));
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    } else {

                    }
                } else {
                }

                super.handleMessage(message);
            }
        });
    }

    /**
     * 获取当前是否设置报警
     *
     * @param currentIndex
     * @return
     */
    public boolean isCanvasAlarmSet(int currentIndex) {
        if (currentIndex < canvases.length && canvases[currentIndex].alarmSetInfo != null) {
            return canvases[currentIndex].alarmSetInfo.bIfSetAlarm == 1;
        }
        return false;
    }

    /**
     * 设置报警布防
     *
     * @param currentIndex
     */
    public boolean setAlarmNotify(int currentIndex, boolean checked, String notifyParam) {

        if (currentIndex < canvases.length && canvases[currentIndex].alarmSetInfo != null) {
            canvases[currentIndex].alarmSetInfo.bIfSetAlarm = checked ? 1 : 0;
            NotifyStateInfo info = new NotifyStateInfo();
            info.notify_param = notifyParam;
            info.notify_type = NotifyType.ALARM;
            if (canvases[currentIndex].alarmSetInfo.notifies == null || canvases[currentIndex].alarmSetInfo.notifies.length == 0) {
                canvases[currentIndex].alarmSetInfo.notifies = new NotifyStateInfo[1];
            }
            canvases[currentIndex].alarmSetInfo.notifies[0] = info;

            // 发布是否设置报警的文字信息
            if (stateChangeListener != null) {
                stateChangeListener.onAlarmStateChanged(currentIndex, isCanvasAlarmSet(currentIndex));
            }
        }
        return false;
    }

    /**
     * Sets intercom on the selected window only when it is ready, leaving other windows unchanged.
     */
    public void setPPT(boolean flag) {
        if (canvases[currentIndex].isReady()) {
            canvases[currentIndex].setIntercom(flag);
        }
    }

    /**
     * Intercom follows the flag on the selected window and is switched off on every other window.
     */
    public void setPPTSelectChannel(boolean flag) {
        for (int i = 0; i < canvases.length; i++) {
            if (currentIndex != i) {
                canvases[i].setIntercom(false);
            } else {
                canvases[i].setIntercom(flag);
            }
        }
    }

    /**
     * Maps a polled state to display text. State 2 maps to an empty string so the canvas status
     * text stands alone, states 4 and 7 share the stop text, and any code not listed falls back to
     * the connect-failure text.
     */
    public String getConnectStateText(int state) {
        String str;
        if (state == 1) {
            str = context.getString(R.string.s_connecting);
        } else if (state == 2) {
            str = "";
        } else if (state == 3) {
            str = context.getString(R.string.s_connect_fail);
        } else if (state == 4) {
            str = context.getString(R.string.s_stop);
        } else if (state == ERROR_PASSWORD) {
            str = context.getString(R.string.s_passworderro);
        } else if (state == ERROR_USER) {
            str = context.getString(R.string.s_usererro);
        } else if (state == ERROR_REJECT_ACCESS) {
            str = context.getString(R.string.s_NPC_D_MPI_MON_ERROR_REJECT_ACCESS);
        } else if (state == 0) {
            str = context.getString(R.string.rs_eady);
        } else if (state == 10) {
            str = context.getString(R.string.s_buffering);
        } else if (state == 7) {
            str = context.getString(R.string.s_stop);
        } else if (state == ERROR_TRAFFIC) {
            str = context.getString(R.string.traffic_recharge1);
        } else {
            str = context.getString(R.string.s_connect_fail);
        }
        return str;
    }

    /**
     * Toggles privacy on the selected window only when it is ready and is either live or in the
     * ERROR_STOPPED state.
     */
    public void stopCurrentRecording() {
        // 播放且在线状态
        if (canvases[currentIndex].isReady()) {
            if (canvases[currentIndex].isLive() || canvases[currentIndex].checkPlayState() == ERROR_STOPPED)
                canvases[currentIndex].togglePrivacy();
        }
    }

    /**
     * Toggles smart tracking only when the selected window is ready and live.
     */
    public void stopCurrentAudio() {
        // 播放且在线状态
        if (canvases[currentIndex].isReady()) {
            if (canvases[currentIndex].isLive())
                canvases[currentIndex].toggleSmartTrack();
        }
    }

    /**
     * The flag goes straight to setStreamEnabled without inversion.
     */
    public void setCurrentMute(boolean isMute) {
        if (canvases[currentIndex].isReady()) {
            canvases[currentIndex].setStreamEnabled(isMute);
        }
    }

    /**
     * The two coordinates go to setDevLightValue, and only while the selected window is ready and
     * live.
     */
    public void setCurrentZoom(int startX, int startY) {
        // 播放且在线状态
        if (canvases[currentIndex].isReady()) {
            if (canvases[currentIndex].isLive())
                canvases[currentIndex].setDevLightValue(startX, startY);
        }
    }

    /**
     * Works as a toggle on the selected window: one that is streaming has intercom switched off,
     * otherwise its audio channel is opened with the given types. Every other window has intercom
     * switched off.
     */
    public void setCurrentRecord(int iActiveType, int iType) {
        for (int i = 0; i < canvases.length; i++) {
            if (currentIndex != i) {
                canvases[i].setIntercom(false);
            } else {
                // 操作当前
                if (canvases[i].isStreaming()) {
                    canvases[i].setIntercom(false);
                } else {
                    canvases[i].startAudioChannel(true, iActiveType, iType);
                }
            }
        }

    }

    /**
     * Only windows that are streaming lose intercom; the selected window receives the begin/end
     * flag and extra data.
     */
    public void setTalkState(boolean isBegin, TalkExtraData talkExtraData) {
        for (int i = 0; i < canvases.length; i++) {
            if (currentIndex != i) {
                if (canvases[i].isStreaming()) {
                    canvases[i].setIntercom(false);
                }
            } else {
                // 操作当前
                canvases[i].startTalk(isBegin, talkExtraData);
            }
        }

    }

    /**
     * Fields are joined without zero padding, so a month of 3 and a day of 7 end in "-3-7".
     */
    public String formatDate(TDateTime tDateTime) {

        return tDateTime.iYear + "-" + tDateTime.iMonth + "-" + tDateTime.iDay;
    }

    /**
     * 停止全部播放
     */
    public void stopAllCanvases() {

        for (int i = 0; i < canvases.length; i++) {
            // 播放且在线状态
            if (canvases[i].isReady()) {
                try {
                    canvasStates[i] = 4;
                    canvases[i].setKeepAlive(false);
                    canvases[i].stopAndReconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        messageHandler.sendEmptyMessage(0);
    }

    /**
     * Final teardown when the screen goes: polling ends, a pending delayed stop is dropped and
     * every window closes its stream.
     */
    public void release() {
        running = false;
        delayHandler.removeCallbacks(stopAllTask);
        clickHandler.removeCallbacks(this);
        for (int i = 0; i < canvases.length; i++) {
            if (canvases[i] != null && canvases[i].isReady()) {
                canvasStates[i] = 4;
                canvases[i].setKeepAlive(false);
                // No completion callback is passed, so no restart follows; state 4 keeps any late
                // poll from changing the slot.
                canvases[i].stopAsync(null);
            }
        }
    }

    /**
     * currentSpacing is the latest two-finger distance in pixels, compared against previousSpacing
     * with a 100 px threshold; pinchState gates pinch resizing as described in the touch listener;
     * isToggled tracks the landscape toolbar state.
     */
    public float currentSpacing;
    public float previousSpacing;
    public int pinchState = -1;
    public boolean isToggled = false;

    /**
     * Does nothing in double-screen mode. The audio flag is reapplied to the selected renderer
     * even when the count is unchanged, and that case returns right after. pageCount is recomputed
     * from count: 6 slots at 4 per page give 2 pages, at 9 per page 1. The pages are rebuilt with
     * refreshPageStates, and the selection is clamped to count − 1 before it is reapplied.
     */
    public void setOnePageNum(int newCount) {
        if (isDoubleScreen)
            return;
        int currentCache = getIndex();// 可能异常
        canvases[currentCache].renderer.setEnabled(audioOn);

        if (newCount == this.onePageCount) {
            return;
        }
        if (selectNumListener != null)
            selectNumListener.onNumberSelected(newCount);
        /**
         * 单屏是自适应高宽比
         */
        if (newCount == 1) {
            isOnePageMode = true;
        } else {
            isOnePageMode = false;
        }
        onePageCouPrev = onePageCount; // 缓存旧单页显示数量值

        this.onePageCount = newCount; // 每页显示的个数

        pageCount = (this.count - 1) / (onePageCount) + 1;
        // 设置是否全屏了
        isToggled = false;
        // 回调
        if (stateChangeListener != null) {
            stateChangeListener.onToolbarVisibilityChanged(currentCache, isToggled);
        }

        // 移除原view页面
        for (int i = 0; i < pageLayouts.length; i++) {
            pageLayouts[i].removeAllViews();
        }
        // 重新初始化页
        pageLayouts = new RelativeLayout[pageCount];
        // 刷新创建
        refreshLayout(true);
        if (currentCache > this.count - 1) {
            currentCache = this.count - 1;
        }
        currentIndex = currentCache;
        selectCanvas(currentIndex);
    }

    /**
     * 根据坐标获取所在当前窗体的序号
     *
     * @param x
     * @param y
     * @return -1 无效
     */

    public int getCanvasIndexAt(float x, float y) {
        if (isRtlLayout())
            x = this.getWidth() - x;
        for (int i = 0; i < canvases.length; i++) {
            if (i >= currentPage * onePageCount && i < currentPage * onePageCount + onePageCount) {

                CanvasInfo canvasInfo = canvases[i].stateHolder;
                if (x >= canvasInfo.left && x <= canvasInfo.right) {
                    if (y >= canvasInfo.top && y <= canvasInfo.bottom) {

                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Follows the default locale's direction rather than the view's resolved layout direction.
     */
    public final boolean isRtlLayout() {
        Locale locale = Locale.getDefault();
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * @param f 停止播放
     * @param i 延迟时间
     */
    public void scheduleStop(boolean f, int i) {
        stopNess = f;
        delayHandler.removeCallbacks(stopAllTask);

        if (f) {
            running = false;
            delayHandler.postDelayed(stopAllTask, i);
        }

    }

    /**
     * 利用线程延迟停止
     *
     */
    public class StopAllTask implements Runnable {
        @Override
        public void run() {
            for (int i = 0; i < canvases.length; i++) {
                if (canvases[i].isReady()) {
                    try {
                        // 发布正在停止
                        if (stateChangeListener != null) {
                            stateChangeListener.onPlayStateChanged(i, 4, "", canvases[i].deviceName, onePageCount);
                        }
                        canvases[i].stopAndReconnect();
                    } catch (Exception e) {// 可能为空
                        e.printStackTrace();
                        running = false;
                    }
                }
            }
        }
    }

    /**
     * Null when the index is past the array; the slot itself may still be null.
     */
    public VideoCanvas getVideoCanvas() {
        if (canvases == null || canvases.length <= currentIndex)
            return null;
        return canvases[currentIndex];
    }

    /**
     * Slot 1 is the second half in double-screen mode; null when there are fewer than two slots.
     */
    public VideoCanvas getSecondVideoCanvas() {
        if (canvases == null || canvases.length <= 1)
            return null;
        if (canvases[1] != null)
            return canvases[1];
        return null;
    }

    public void setCurrentNode(VMyCam1214PlayNode pcLocationNode) {
        if (canvases == null || canvases.length <= currentIndex)
            return;
        canvases[currentIndex].setPlayNode(pcLocationNode);
    }

    public PlayerController getPlayerCore() {
        if (canvases == null || canvases.length <= currentIndex)
            return null;
        return canvases[currentIndex].player;
    }

    /**
     * Unlike the guarded getters, this reads the handle without any bounds or null check.
     */
    public long getCurrentCamrea() {
        return canvases[currentIndex].player.getHandle();
    }

    public VMyCam1214PlayNode getCurrentNode() {
        return canvases[currentIndex].playNode;
    }

    public int getOnePageNums() {
        return onePageCount;
    }

    /**
     * A null slot reports 1.
     */
    public int getStreamType() {
        VideoCanvas canvas = canvases[currentIndex];
        if (canvas != null) {
            return canvas.getStreamType();
        }
        return 1;
    }

    public void setChannelTouchListener(PositionListener gestureInterface) {
        this.channelTouchListener = gestureInterface;
    }

    public PositionListener getChannelTouchListener() {
        return channelTouchListener;
    }

    public void setTouchListener(TouchCallback touchInterface) {
        this.touchListener = touchInterface;
    }

    public TouchCallback getTouchListener() {
        return touchListener;
    }

    public interface TouchCallback {
        void onTouched();
    }

    public interface SnapCallListener {
        void onSnapResult(long playid, UserImgCompareInfo userImgCompareInfo, String path);
    }

    /**
     * setIndex changes only the field: no border, listener or page update follows, unlike
     * selectCanvas.
     */
    public int getIndex() {
        return currentIndex;
    }

    public void setIndex(int i) {
        currentIndex = i;
    }

    public boolean isCurrentRunning() {
        return running;
    }

    public void setRun(boolean run) {
        running = run;
    }

    public boolean isCurrentPlaying() {
        return canvases[currentIndex].isLive();
    }


    public void setShowListener(ShowStateListener l) {
        this.showListener = l;
    }

    public ShowStateListener getShowListener() {
        return this.showListener;
    }

    public VMyCam1214PageIndicatorView getPageIndicatorView() {
        return pageIndicatorView;
    }

    public void setPageChangeListener(PageChangeListener ls) {
        this.pageChangeListener = ls;
    }

    /**
     * Starts at most one worker while running is true. The worker waits in 500 ms steps while
     * there is no application (initPlay not yet run) or no network. Before polling each slot of
     * the current page it sleeps 500 ms in single mode and 100 ms otherwise, so a 4-window sweep
     * takes about 400 ms. Each result goes to updateCanvasState and then to messageHandler as
     * message 0. The loop ends when running goes false or the sleep is interrupted.
     */
    public void startPlayPolling() {
        if (running) {
            return;
        }
        running = true;
        Thread th = new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (canvases) {
                        while (isRunning(VMyCam1214PlayLayout.this)) {
                            if (getApplicationOf(VMyCam1214PlayLayout.this) == null) {
                                Thread.sleep(500);
                                continue;
                            }

                            if (!NetworkUtil.isNetworkConnected(getApplicationOf(VMyCam1214PlayLayout.this))) {// 网络不存在
                                Thread.sleep(500);
                                continue;
                            }
                            if (canvases == null)
                                continue;
                            // 状态检查循环操作
                            // 获取当前页的控件
                            int init = currentPage * onePageCount;
                            for (int index = init; index < init + onePageCount; index++) {
                                if (onePageCount == 1)
                                    Thread.sleep(500);
                                else if (onePageCount == 4)
                                    Thread.sleep(100);
                                else
                                    {
                                    // 开始循环,等待信息返回
                                    Thread.sleep(100);
                                }
                                if (index >= canvases.length && index >= count) {
                                    break;
                                }

                                // A null slot ends the current sweep, and the loop starts over
                                // from the page's first slot.
                                final int i = index;
                                if (canvases[i] == null)
                                    break;
                                int result = canvases[i].checkPlayState();
                                updateCanvasStateOf(VMyCam1214PlayLayout.this, i, result);
                                Message msg = new Message();
                                msg.what = 0;
                                msg.arg1 = i;
                                msg.arg2 = result;
                                messageHandler.sendMessage(msg);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        th.start();
    }

    public List<VMyCam1214PlayNode> getCurrentNodeList() {
        return currentNodeList;
    }

    /**
     * Static accessors read or write the given layout's fields for the inner classes and the
     * polling thread.
     */
    public static float getCurrentSpacing(VMyCam1214PlayLayout vMyCam1214PlayLayout) {
        return vMyCam1214PlayLayout.currentSpacing;
    }

    public static float setCurrentSpacing(VMyCam1214PlayLayout vMyCam1214PlayLayout, float currentSpacing2) {
        vMyCam1214PlayLayout.currentSpacing = currentSpacing2;
        return currentSpacing2;
    }

    public static float computeSpacing(VMyCam1214PlayLayout vMyCam1214PlayLayout, MotionEvent event) {
        return vMyCam1214PlayLayout.computeFingerDistance(event);
    }

    /**
     * Needs at least two pointers, which the ACTION_MOVE branch checks first; fingers at (100,
     * 100) and (400, 500) are 500 px apart.
     */
    public final float computeFingerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public static float getPreviousSpacing(VMyCam1214PlayLayout vMyCam1214PlayLayout) {
        return vMyCam1214PlayLayout.previousSpacing;
    }

    /**
     * Returns the value written, like the other static setters here.
     */
    public static boolean setRunning(VMyCam1214PlayLayout vMyCam1214PlayLayout, boolean b) {
        vMyCam1214PlayLayout.running = b;
        return b;
    }

    public static boolean isRunning(VMyCam1214PlayLayout vMyCam1214PlayLayout) {

        return vMyCam1214PlayLayout.running;
    }

    public static Context getCallerContext(VMyCam1214PlayLayout vMyCam1214PlayLayout) {
        return vMyCam1214PlayLayout.context;
    }

    public static Application getApplicationOf(VMyCam1214PlayLayout vMyCam1214PlayLayout) {

        return vMyCam1214PlayLayout.application;
    }

    public static void updateCanvasStateOf(VMyCam1214PlayLayout vMyCam1214PlayLayout, int i, int result) {
        vMyCam1214PlayLayout.updateCanvasState(i, result);
    }

    public static void refreshLayout(VMyCam1214PlayLayout vMyCam1214PlayLayout, boolean b) {
        vMyCam1214PlayLayout.refreshLayout(b);

    }

    public static TouchCallback getTouchCallbackOf(VMyCam1214PlayLayout vMyCam1214PlayLayout) {
        return vMyCam1214PlayLayout.touchListener;
    }

    public static PositionListener getChannelCallbackOf(VMyCam1214PlayLayout vMyCam1214PlayLayout) {
        return vMyCam1214PlayLayout.channelTouchListener;
    }

    public static boolean isAudioOn(VMyCam1214PlayLayout vMyCam1214PlayLayout) {
        return vMyCam1214PlayLayout.audioOn;
    }

    public static int setClickCount(VMyCam1214PlayLayout vMyCam1214PlayLayout, int i) {
        vMyCam1214PlayLayout.clickCount = i;
        return i;
    }

    /**
     * Uses its own table, separate from getConnectStateText: 1 maps to an empty string, 2 to the
     * stop text, -9 to -13 to specific errors, and any unlisted code to the stop text.
     */
    public static String getErrorText(Context context, int error) {
        String errorResult = context.getString(R.string.s_stop);
        if (error == 0) {
            errorResult = context.getString(R.string.rs_eady);
        } else if (error == 1) {
            errorResult = "";
        } else if (error == 2) {
            errorResult = context.getString(R.string.s_stop);
        } else if (error == 3) {
            errorResult = context.getString(R.string.s_connect_fail);
        } else if (error == -13) {
            errorResult = context.getString(R.string.s_max_channel);
        } else if (error == -12) {
            errorResult = context.getString(R.string.s_unsupport_device);
        } else if (error == -11) {
            errorResult = context.getString(R.string.s_exception_error);
        } else if (error == -10) {
            errorResult = context.getString(R.string.s_no_data);
        } else if (error == -9) {
            errorResult = context.getString(R.string.s_net_error);
        }
        return errorResult;
    }

    public List<VMyCam1214PlayNode> getChannelList() {
        return channelList;
    }

    public void setPageIndicatorView(VMyCam1214PageIndicatorView vIndicatorCustomView) {
        this.pageIndicatorView = vIndicatorCustomView;
    }

    public void setSelectChangeListener(CountListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }

    public Handler getRefreshListhandler() {
        return refreshListhandler;
    }

    public StateChangeListener getStateChangeListener() {
        return stateChangeListener;
    }

    public void setStateChangeListener(StateChangeListener stateChangeListener2) {
        this.stateChangeListener = stateChangeListener2;
    }

    public void setSnapCallListner(SnapCallListener callListner) {
        this.snapCallListner = callListner;
    }

    /**
     * settotal changes count without rebuilding the pages or arrays.
     */
    public int gettotal() {
        return count;
    }

    public void settotal(int total) {
        this.count = total;
    }

    /**
     * Number of pages; set by initPlay and setOnePageNum, and multiplied in setOnePageOneNum.
     */
    public int pageCount;

    /**
     * True only when the selected window is ready and its player is not paused.
     */
    public boolean getAudio() {
        // 播放且在线状态
        if (canvases[currentIndex].isReady()) {
            return !canvases[currentIndex].player.isPaused();
        }
        return false;
    }


    public void setOnSelectNumListener(SelectNumListener l) {
        this.selectNumListener = l;
    }

    /**
     * Switches to one window per page. pageCount is multiplied by the old per-page count, so 2
     * pages of 4 become 8. currentIndex is set before the rebuild, so the pager opens on the
     * tapped window's page. The rebuild skips refreshPageStates. Calling this while already at 1
     * sets onePageCouPrev to 1.
     */
    public void setOnePageOneNum(int index) {
        isOnePageMode = true;
        this.onePageCouPrev = onePageCount;
        this.onePageCount = 1;
        if (selectNumListener != null)
            selectNumListener.onNumberSelected(onePageCount);
        pageCount = pageCount * onePageCouPrev;
        // 先将当前点击页面设为当前页
        currentIndex = index;
        // 移除原view页面
        for (int i = 0; i < pageLayouts.length; i++) {
            pageLayouts[i].removeAllViews();
        }
        pageLayouts = new RelativeLayout[pageCount];
        refreshLayout(false);
        // 设置第一显示
        selectCanvas(index);
    }

    /**
     * Last flag given to setDrawCustomFrameView.
     */
    public boolean drawCustomFrame = true;

    public boolean isDrawCustomFrame() {
        return drawCustomFrame;
    }

    /**
     * 当前图片是否对讲数据:单个对讲
     *
     * @return
     */
    public boolean isCurrentTalking() {
        // Reads the selected window's streaming flag without a bounds check.
        return canvases[currentIndex].isStreaming();
    }

    public interface SelectNumListener {
        void onStart();

        void onNumberSelected(int count);
    }

    public interface ShowStateListener {

        void onShow(boolean isPlaying);

        void onHide(boolean isPlaying);

        void onFullScreen(boolean isTwo);
    }

    public interface PageChangeListener {
        void onPageChanged(int pageIndex);
    }

    /**
     * Keeps the selection at the same position within the page: on page 0 the offset is the index
     * itself, otherwise it is the index modulo the page's first slot. At 4 per page, index 6 on
     * page 1 gives offset 2, so swiping to page 2 selects 10. Page states are refreshed before
     * selecting, so the new page starts and the old one stops.
     */
    public class PageScrollListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }


        @Override
        public void onPageScrollStateChanged(int arg0) {
            // Set on every scroll-state change and cleared once a page is selected.
            isPageScrolling = true;
        }

        @Override
        public void onPageSelected(int pageIndex) {
            isPageScrolling = false;
            int currentIndexTmp = currentPage * onePageCount == 0 ? currentIndex : currentIndex % (currentPage * onePageCount);
            currentPage = pageIndex;
            refreshPageStates();
            selectCanvas(currentPage * onePageCount + currentIndexTmp);
            if (pageChangeListener != null) {
                // The page listener receives the first slot index of the new page, not the page
                // number.
                pageChangeListener.onPageChanged(currentPage * onePageCount);
            }
            if (pageIndicatorView != null)
                pageIndicatorView.updateIndicator(currentPage, pageCount);
            if (onePageCount == 1) {
                canvases[currentIndex].renderer.setEnabled(audioOn);
            }
        }

    }

    /**
     * stopAsync completion for one slot: the restart is posted through the view so stopCanvas runs
     * on the UI thread, whatever thread calls onComplete.
     */
    public class CanvasRestartCallback implements CompletionCallback<VideoCanvas> {
        public int index;

        public CanvasRestartCallback(int index) {
            this.index = index;
        }

        @Override
        public void onComplete(VideoCanvas canvas) {
            post(new Runnable() {
                @Override
                public void run() {
                    stopCanvas(index);
                }
            });
        }
    }

    /**
     * 中间变量1，用来确定时间
     */
    public long lastMoveTime = 0;
    public boolean scanTaskRun = false;

    public boolean isPageScrolling = false;

    /**
     * Reports only whether the selected window is ready.
     */
    public boolean isCurrentRecording() {
        return canvases[currentIndex].isReady();
    }

    /**
     * True only when the selected window reports single-step pan-tilt support; an index past the
     * array gives false.
     */
    public boolean isCurrentConnected() {
        // 播放且在线状态
        if (canvases == null || canvases.length <= currentIndex)
            return false;

        if (canvases[currentIndex].isPtzSingle()) {
            return true;
        }
        return false;
    }

    /**
     * Play time of the selected window, read without a bounds check.
     */
    public long getDataCount() {
        return canvases[currentIndex].getPlayTime();
    }

    /**
     * Null unless the selected window is ready and live.
     */
    public int[] getPlayRate() {
        if (canvases[currentIndex].isReady() && canvases[currentIndex].isLive()) {
            return canvases[currentIndex].getStreamStats();
        }
        return null;
    }

    /**
     * Plain pass-throughs; the view's size is driven by updateLayoutSize setting the layout
     * params, not by these overrides.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
