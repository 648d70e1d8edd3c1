/*
 * A camera playback tile: the constructor builds a RelativeLayout holding a bottom status bar, an
 * image view, a red REC label and a spinner, and creates the PlayerController that every stream
 * call goes through. Live viewing starts with playStream, which binds the connect parameters to
 * the image view; recorded playback sets startTime/endTime (setTimeRange or playbackRange), opens
 * them with openSpecial and positions with seekTo. Teardown methods run refreshSeekTime on a new
 * thread bracketed by the shared busy flag, then post a message to messageHandler so view work
 * happens on the handler's thread. getPlaybackTime, seekByProgress and the two slot finders walk
 * videoList.multiData to move between recorded time slots. isConnected is true only while
 * player.filePath is non-empty, and most methods check it first.
 */
package com.LanroNor.LiveView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.Player.web.request.ConnectInfo;
import com.Player.web.response.DevItemInfo;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import androidx.core.content.ContextCompat;
import top.kdzn.vmycam.android.R;
import app.quarerio.FileUtil;
import app.quarerio.PlayNodeUtil;
import app.quarerio.SdCardUtil;
import app.core.FileNameUtil;
import app.core2.LoginManager;
import app.log.Logger;
import app.log.StateListener;
import app.playback.PlayerController;

/**
 * 播放组件，由摄像头图像、状态栏组成，支持点击动作。
 */
public class LiveVideoView {

	public static final int STATE_IDLE = 0;
	public static final int STATE_PLAYING = 1;
	
	/**
	 * Zero turns off slot following; any other value makes getPlaybackTime and setRecordType use
	 * videoList.multiData.
	 */
	public int recordType = 0;  //录像类型
	/**
	 * Seconds, as the slot code compares it with startTimeMiles / 1000.
	 */
	public long currentPlayTime;  //当前播放进度时间戳
	
	/**拖动时间段**/
	public TVideoFile seekFile;
	/**手动拖动时间段**/
	public TVideoFile manualSeekFile;
	
	public static final int MSG_RESTART_PLAYBACK = 3;
	public static final int MSG_CLEAR_ADDRESS = 4;
	/**
	 * Compared with player.getState() in isRecordMode and setRecordType-driven paths.
	 */
	public static final int MODE_PLAYBACK = 2;
	/**
	 * Compared with player.getState() in isHistoryMode.
	 */
	public static final int MODE_CLOUD = 10;
	
	public Context context;  //Activity执行环境
	public ImageView videoView;  //camera图片
	public PlayerController player;  //与后台通信的控制器
	public RelativeLayout container;  //容器
	public ProgressBar loadingBar;  //转动图标
	public TextView statusText;  //状态信息
	public TextView recIndicator;  //录像指示器
	public boolean stopped = false;
	public boolean streamStarted = false;
	/**
	 * Reset to 0 by playStream and returned by getRetryCount.
	 */
	public int retryCount = 0;
	public Handler callbackHandler;  //回调Handler
	public Button playButton;
	
	public boolean fullScreen = false;
	public String connectParams;
	public int streamType = 1;  //视频质量类型
	public boolean seekPending = false;  //是否拖动进度条
	
	/**
	 * Set and cleared by the worker thread in switchChannelAsync so a second switch is not started
	 * while one is running.
	 */
	public boolean switching = false;  //是否切换通道
	/**
	 * Seconds of the day; startPlayback only installs the seek callback when 0 < seekTime < 86400,
	 * and seekTo overwrites it.
	 */
	public int seekTime = 0;  //回放时间进度（秒）
	public boolean previewVisible = true;  //是否在预览状态
	/**
	 * Index into speedValues and speedDivisors; 3 is the pair (0, 0), and every playback start
	 * resets it to 3.
	 */
	public int speedIndex = 3;
        
	//倍速回放速率数组
	public final int[] speedValues = {-1, -1, -1, 0, 1, 1, 1};
	public final int[] speedDivisors = {3, 2, 1, 0, 1, 2, 3};
	/**
	 * deleteFileByPrefix compares the part of a file name before the first separator.
	 */
	public static final String SEPARATOR = "-";
	
	public String recordPath;  //录像保存地址
	public String imagePath;  //图片保存地址
    public int count;
    public int mode;
    /**
     * Accumulated by refreshSeekTime; getTimeOffset falls back to player.getTimeStamp() while it
     * is 0.
     */
    public long timeOffset = 0;
    public String streamKey;  //设备标识
    public ZoomController zoomController;
    /**
     * Set only by setTimeRange; updateSeekTime does nothing until then.
     */
    public boolean timeRangeSet;
    /**
     * Passed to openSpecial by every playback starter and used as the base in playbackAt, so it
     * must be set before those run.
     */
    public TDateTime startTime;
    public TDateTime endTime;
    /**
     * Held true by worker threads while refreshSeekTime runs; playbackAt, playbackRange and
     * startPlayback return early while it is set, and resetStream, reconnect, restartPlayback and
     * startWithCallback skip their work.
     */
    public boolean busy = false;
    public int index;
	public boolean audioEnabled;
	/**
	 * setChannelButtonsVisibility touches all 8 entries, so each must be assigned first; the
	 * constructor leaves them null.
	 */
	public ImageButton[] channelButtons = new ImageButton[8];
	public boolean fitCenter = false;
	public CanvasInfo touchHelper = new CanvasInfo();
	/**
	 * Index into videoList.multiData of the slot being played; setRecordType resets it to 0.
	 */
	public int slotIndex = 0;  //时间段索引
	
	/**是否是回放控制状态**/
	public boolean playbackActive = false;
	
	public VMyCam1214VideoListResult videoList;
	public boolean paused = false;

	/**
	 * 构造函数
	 * @param width
	 * @param height
	 * @param context
	 * @param fitCenter 是否保持比例全屏
	 */
	public LiveVideoView(int width, int height, Context context, boolean fitCenter) {
		// Container takes the requested size with 2px padding; setFullScreen later changes the
		// padding to 0 or 1.
		this.context = context;
		this.fitCenter = fitCenter;
		container = new RelativeLayout(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
		container.setLayoutParams(layoutParams);
		container.setPadding(2, 2, 2, 2);

		//状态栏
		statusText = new TextView(context);
		statusText.setTextColor(this.context.getResources().getColor(R.color.vmycam1214_color_white));
		// The id lets the image area be placed ABOVE the status bar.
		statusText.setId(R.id.id__camrea_img);
		statusText.setBackgroundResource(R.drawable.vmycam1214_front_state_n);
		statusText.setTextSize(10f);
		statusText.setText(context.getResources().getString(R.string.rs_eady));
		statusText.setSingleLine();
		statusText.setGravity(Gravity.CENTER);
		statusText.setVisibility(View.GONE);
		//状态栏位置
		RelativeLayout.LayoutParams statusParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		statusParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		container.addView(statusText, statusParam);

		RelativeLayout imageHolder = new RelativeLayout(context);
		videoView = new ImageView(context);
		// isLayerTypeEnabled returns false in this class, so the software layer is set only when
		// an override returns true.
		if (isLayerTypeEnabled())
		{
			videoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		videoView.setScaleType(fitCenter ? ScaleType.FIT_CENTER : ScaleType.FIT_XY);
		

		// Places imageHolder above the status bar; the image view itself fills imageHolder.
		RelativeLayout.LayoutParams mivVideoPars = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		mivVideoPars.addRule(RelativeLayout.ABOVE, statusText.getId());
		videoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
		videoView.setScaleType(ScaleType.FIT_CENTER);

		//暂停\播放按钮
		playButton = new Button(context);
		playButton.setBackgroundResource(R.drawable.vmycam1214_view_add_btn_dis);
		RelativeLayout.LayoutParams channelParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		channelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	
		//红点
		recIndicator = new TextView(context);
		// -65536 is the ARGB int for opaque red, matching the red-dot label.
		recIndicator.setTextColor(ColorStateList.valueOf(-65536));
		RelativeLayout.LayoutParams dpar = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		dpar.addRule(RelativeLayout.ALIGN_TOP);
		dpar.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		recIndicator.setPadding(0, 2, 7, 0);
		recIndicator.setText("●REC");
		recIndicator.setTextSize(15f);
		recIndicator.setLayoutParams(dpar);
		// Hidden until toggleRecord or refreshRecordState shows it.
		setRecIndicator(false);
		
		loadingBar = new ProgressBar(context);
		loadingBar.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.vmycam1214_progress_large));
		RelativeLayout.LayoutParams loadingParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		loadingParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		// Added first so the REC label and spinner draw over the picture.
		imageHolder.addView(videoView);
		imageHolder.addView(recIndicator);
		imageHolder.addView(loadingBar, loadingParam);
		//图片控制区
		container.addView(imageHolder, mivVideoPars);
		// One controller per view; isConnected and all stream calls depend on it.
		player = new PlayerController(this.context);
		player.refreshNodeInfo = true;
	}

	/**
	 * Reads the current playback timestamp in seconds from the session's play position. When recordType is
	 * nonzero it also advances through videoList.multiData. Returns 0 when not connected.
	 */
	public long getPlaybackTime()
	{
		// Not connected returns 0 without touching the slot state.
		if (player != null && player.isConnected())
		{
			currentPlayTime = player.getPlayPos();
			
			//回放
			if (recordType != 0)
			{
				if (videoList != null && videoList.multiData != null)
				{
					// A zero position skips slot handling and is returned as is.
					if (currentPlayTime != 0)
					{
						Logger.info("getPlayTimeSlot", "当前播放时间戳：" + currentPlayTime);
						// Index of the slot whose [start, end] seconds contain the position, or -1
						// when the position is in a gap.
						int slotIndex1 = findCurrentTimeSlot(currentPlayTime);
						//当前时间戳不在任何时间段内
						if (slotIndex1 == -1)
						{
							// A pending auto-seek target holds the slot walk: the position is
							// returned unchanged until it lands inside the target, and landing
							// clears the target. A target with a zero bound or start not before
							// end returns here on each call.
							if (seekFile != null)
							{
								if (seekFile.startTimeMiles == 0)
								{
									Logger.info("getPlayTimeSlot", "seekVideoFile 拖动时间段不为空，当前时间戳不在拖动时间范围内");
									return currentPlayTime;
								}
								else if(seekFile.endTimeMiles == 0)
								{
									Logger.info("getPlayTimeSlot", "seekVideoFile 拖动时间段不为空，当前时间戳不在拖动时间范围内");
									return currentPlayTime;
								}
								else if (seekFile.startTimeMiles < seekFile.endTimeMiles)
								{
									if (currentPlayTime >= (seekFile.startTimeMiles / 1000) &&
											currentPlayTime <= (seekFile.endTimeMiles / 1000))
									{
										Logger.info("getPlayTimeSlot", "seekVideoFile 拖动时间段不为空，自动seek成功，清空拖动时间段");
										seekFile = null;
									}
									else
									{
										Logger.info("getPlayTimeSlot", "seekVideoFile 拖动时间段不为空，当前时间戳不在拖动时间范围内");
										return currentPlayTime;
									}
								} 
								else
								{
									Logger.info("getPlayTimeSlot", "seekVideoFile 拖动时间段不为空，当前时间戳不在拖动时间范围内");
									return currentPlayTime;
								}
							}
							//手动拖动时间段不为空
							if (manualSeekFile != null)
							{
								if (manualSeekFile.startTimeMiles == 0)
								{
									Logger.info("getPlayTimeSlot", "manualSeekVideoFile  手动拖动时间段不为空，当前时间戳不在拖动时间范围内，拖动到时间段:" + manualSeekFile.startTimeMiles / 1000 + "~" + manualSeekFile.endTimeMiles / 1000);
									return currentPlayTime;
								}
								else if(manualSeekFile.endTimeMiles == 0)
								{
									Logger.info("getPlayTimeSlot", "manualSeekVideoFile  手动拖动时间段不为空，当前时间戳不在拖动时间范围内，拖动到时间段:" + manualSeekFile.startTimeMiles / 1000 + "~" + manualSeekFile.endTimeMiles / 1000);
									return currentPlayTime;
								}
								else if (manualSeekFile.startTimeMiles < manualSeekFile.endTimeMiles)
								{
									if (currentPlayTime >= (manualSeekFile.startTimeMiles / 1000) &&
											currentPlayTime <= ((manualSeekFile.endTimeMiles / 1000) + 2))
									{
										Logger.info("getPlayTimeSlot", "manualSeekVideoFile 手动拖动时间段不为空，手动动seek成功，清空拖动时间段");
										manualSeekFile = null;
									}
									else
									{
										Logger.info("getPlayTimeSlot", "manualSeekVideoFile  手动拖动时间段不为空，当前时间戳不在拖动时间范围内，拖动到时间段:" + manualSeekFile.startTimeMiles / 1000 + "~" + manualSeekFile.endTimeMiles / 1000);
										return currentPlayTime;
									}
								} 
								else
								{
									Logger.info("getPlayTimeSlot", "manualSeekVideoFile  手动拖动时间段不为空，当前时间戳不在拖动时间范围内，拖动到时间段:" + manualSeekFile.startTimeMiles / 1000 + "~" + manualSeekFile.endTimeMiles / 1000);
									return currentPlayTime;
								}
							}
							//时间段索引++
							slotIndex += 1;
							// With no target pending, slotIndex has advanced by one and the next
							// slot, if any, becomes the new auto-seek target.
							Logger.info("getPlayTimeSlot", "选择录像类型:" + recordType + ",自动seek到下一时间段Index," + slotIndex);
							
							//当前类型录像时间段索引有效，自动定位到索引到的录像
							if (slotIndex < videoList.multiData.size())
							{
								TVideoFile nextSlot = videoList.multiData.get(slotIndex);
								seekFile = nextSlot;
								
								//拖动到启始时间段地址
								int seekTime = nextSlot.shour * 3600 + nextSlot.sminute * 60 + nextSlot.ssecond;
								Logger.info("getPlayTimeSlot", "拖动到时间段:" + seekFile.startTimeMiles / 1000 + "~" + seekFile.endTimeMiles / 1000);
								seekTo(seekTime);
							}
							else
							{
								Logger.info("getPlayTimeSlot", "选择录像类型:" + recordType + ",该类型时间段已全部回放完成，停止回放");
								// Past the last slot: records the position and closes the stream.
								refreshSeekTime();
							}
						}
						else
						{
							// Inside a slot: remember its index and drop any auto-seek target.
							slotIndex = slotIndex1;
							seekFile = null;
						}
					}
				}
			}
			
			return currentPlayTime;
		}
		
		return 0;
	}
	
	/**
	 * Runs on the thread whose Looper created the view. The worker threads below post here to
	 * touch views. what=0 clears the image when preview is shown, 1 reconnects, 4 (MSG_CLEAR_ADDRESS)
	 * clears the device address, and 3 (MSG_RESTART_PLAYBACK) restarts playback.
	 */
	@SuppressLint("HandlerLeak")
	public Handler messageHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Codes: 0 clears the image, 1 calls resetPlayer, MSG_CLEAR_ADDRESS clears the image
			// and the device path, MSG_RESTART_PLAYBACK reopens playback.
			switch (msg.what)
			{

			case 0:
				if (previewVisible)
				{
					videoView.setImageBitmap(null);
				}
				break;
			case 1:
				resetPlayer();
				break;
			case MSG_CLEAR_ADDRESS:
		        videoView.setImageBitmap(null);
		        setPreviewEnabled(previewVisible);
				// Empty filePath makes isConnected false from here on.
				player.filePath = null;
				break;
			case MSG_RESTART_PLAYBACK:
				setPreviewEnabled(previewVisible);
				startPlayback();
				break;
			}
		}
	};

	/**
	 * 保存图片
	 * @param filePath
	 * @throws Exception
	 */
	public void saveSnapPicture(String filePath) throws Exception {
		// Returns without any message when storage is missing or the folder is unavailable.
		if (!SdCardUtil.isMounted())
		{
			return;
		}

		if (!FileUtil.isAvailable(filePath))
		{
			return;
		}

		// The snapshot name comes from the current player.filePath plus ".png".
		player.setSnapshotPathAndName(filePath, FileNameUtil.buildName(player.filePath) + ".png");
		player.setLoop(true);
	}

	/**
	 * 开始或结束录像
	 * @return
	 * @throws Exception
	 */
	public boolean toggleRecord()
		throws Exception {
		// Each failure shows a toast and returns false; both toggle directions return true.
		if (!SdCardUtil.isMounted()) {
			Toast.makeText(context, R.string.sdcard_s_unavaible, Toast.LENGTH_SHORT).show();
			return false;
		}

		if (!FileUtil.isAvailable(recordPath)) {
			Toast.makeText(context, R.string.s_snap_fail,Toast.LENGTH_SHORT).show();
			return false;
		}

		// 当前状态为正在录像，点击按钮结束录像
		if (player.isRecording()) 
		{
			player.setRecording(false);
			setRecIndicator(false);
			Toast.makeText(context, getString(R.string.video_saves__in) + recordPath,Toast.LENGTH_SHORT).show();
		} else {
			// 开始录像
			player.setRecording(true);
			setRecIndicator(true);
		}

		return true;
	}


	/**
	 * 生成保存录像路径
	 * @param words
	 * @return
	 */
	public String buildRecordPath(String words)
	{
        // "###" in the title becomes a subfolder separator, e.g. "Home###Cam1" gives the video dir
        // plus "Home/Cam1/".
        String pathString = PlayNodeUtil.getVideoDir() + words.replace("###", "/") + "/";
        System.out.println("录像地址：" + pathString);
        return pathString;
	}

	/**
	 * 根据当前播放时间戳更新回放时间进度
	 */
	public void updateSeekTime() {
		if (timeRangeSet && isConnected())
		{
			long timestamp = player.getPlayPos();
			if (timestamp != 0)
			{
				// The position is in seconds, so it is scaled to milliseconds; the result is
				// seconds of the day in the default time zone, e.g. 14:05:30 gives 50730.
				Date date = new Date(timestamp * 1000);
				seekTime = date.getHours() * 3600 + date.getMinutes() * 60 + date.getSeconds();
			}
		}
	}

	/**
	 * 生成保存图片路径
	 * @param words
	 * @return
	 */
	public String buildImagePath(String words)
	{
        String pathString = PlayNodeUtil.getSnapDir() + words.replace("###", "/") + "/";
        System.out.println("图片地址：" + pathString);
        return pathString;
	}

	/**
	 * 记录时间偏移并关闭流。
	 */
	public synchronized void refreshSeekTime() {

		// seekTime is captured from the live position before the stream is closed; synchronized
		// keeps the worker threads from interleaving this sequence.
		updateSeekTime();
		timeOffset = player.getTimeStamp() + timeOffset;
		player.closeStream();
	}


	/**
	 * 返回容器，代表整个控件。
	 */
	public RelativeLayout getContainer() {
		return container;
	}

	public final void onSeekCallback(PlayerController p, int state)
    {
		// Seeks to the saved seekTime once state 90 is reported, then removes itself so it runs
		// once.
		if (state == 90)
		{
			seekTo(seekTime);
			player.setStateListener(null);
		}
    }

	public void playbackAt(TDateTime seekTime) {
		if (isConnected()) {
			if (busy)
				return;

			// Resets to the (0, 0) speed pair.
			speedIndex = 3;
			playButton.setVisibility(View.GONE);
			
			player.setStateListener(new StateListener()
			{
				@Override
				public void onStateChanged(PlayerController p, int state)
				{
					if (state == 90)
					{
						// toMillis returns seconds, so this is the offset from startTime in
						// seconds, e.g. start 10:00:00 and target 10:30:00 give 1800; offsets
						// outside one day are ignored.
						long seekT = toMillis(seekTime) - toMillis(startTime);

						if (seekT > 0 && seekT < 86400) {
							seekTo((int) seekT);
						}
						player.setStateListener(null);
					}
					
				}
			});
			player.openSpecial(startTime, endTime, 0);
			
			// The listener installed above captures the TDateTime parameter, which hides the
			// seekTime field.
			playbackActive = false;
		}
	}
	
	public void pausePlayback()
	{
		if (isConnected() && isRecordMode())
		{
			player.pausePlayback();
		}
	}

	public void playbackRange(TDateTime startTime, TDateTime endTime) {
		if (isConnected()) {
			if (busy)
				return;

			speedIndex = 3;
			playButton.setVisibility(View.GONE);
			// Stores the caller's objects directly, unlike setTimeRange, which copies them.
			this.startTime = startTime;
			this.endTime = endTime;
			
			player.openSpecial(startTime, endTime, 0);
			
			playbackActive = false;
		}
	}

	public static long toMillis(TDateTime arg) {
		Calendar calendar = Calendar.getInstance();
		// Calendar months are zero-based, hence iMonth - 1; milliseconds left from the current
		// time are dropped by the division, so the result is whole seconds.
		calendar.set(arg.iYear, arg.iMonth - 1, arg.iDay, arg.iHour, arg.iMinute, arg.iSecond);
		long millis = calendar.getTime().getTime();
		return millis / 1000;
	}

	public void setCameraVisibility(int visibility) {
		videoView.setVisibility(visibility);
	}

	public void clearDeviceId() {
		// Makes isConnected false without closing the stream.
		player.filePath = null;
	}

	/**
	 * 进度条拖动
	 * @param value 进度
	 * @param dayTime 当前时间戳（毫秒）
	 * @return
	 */
	public long seekByProgress(int value, long dayTime)
	{
		Logger.info("getPlayTimeSlot", "进度条拖动：seekTime=" + value + ",timeMiles=" + dayTime);
	
		// Milliseconds to seconds for findCurrentTimeSlot, which compares seconds.
		long currentSeekTime = dayTime / 1000;
		
		int seekTimeSoltIndex = -1;
		seekTimeSoltIndex = findCurrentTimeSlot(currentSeekTime);
		
		//不在任何时间段内，则手动seek到最近的时间段
		if (seekTimeSoltIndex == -1)
		{
			// findNearestTimeSlot takes the millisecond value, as it compares raw startTimeMiles
			// and endTimeMiles.
			slotIndex = findNearestTimeSlot(dayTime);
			Logger.info("getPlayTimeSlot", "选择录像类型:" + recordType + "，手动seek到最近的时间段," + slotIndex);
			//当前类型录像时间段索引有效，自动定位到索引到的录像
			if (slotIndex < videoList.multiData.size())
			{
				manualSeekFile = videoList.multiData.get(slotIndex);
				int seekTime = manualSeekFile.shour * 3600 + manualSeekFile.sminute * 60 + manualSeekFile.ssecond;
				Logger.info("getPlayTimeSlot", "手动拖动到时间段:" + manualSeekFile.startTimeMiles / 1000 + "~" + manualSeekFile.endTimeMiles / 1000);
				seekTo(seekTime);
				//拖动到录像的开始时间戳
				return manualSeekFile.startTimeMiles / 1000;
			}
			else
			{
				Logger.info("getPlayTimeSlot", "选择录像类型:" + recordType + ",该类型时间段已全部回放完成，停止回放");
				refreshSeekTime();
			}
		}
		else
		{
			seekTo(value);
		}
		// Returns the requested position in seconds when it was inside a slot or no slot remained.
		return currentSeekTime;
	}
	/**
	 * 查询最近的下一时间段索引：位于上一时间段结束之后、下一时间段开始之前
	 */ 
	public final int findNearestTimeSlot(long startTime)
	{
		long currentTime = startTime;
		
		for (int i = 0;i < videoList.multiData.size();i ++)
		{
			// Checks each consecutive pair: a time in (end of slot i, start of slot i + 1] returns
			// i + 1, e.g. slots 1000–2000 and 5000–6000 with time 3000 give 1; anything else gives
			// 0.
			if (i + 1 < videoList.multiData.size())
			{
				TVideoFile itemCurrentTimeSlot = videoList.multiData.get(i);
				TVideoFile itemNextTimeSlot = videoList.multiData.get(i+1);
			
				if (itemCurrentTimeSlot.startTimeMiles != 0 && itemCurrentTimeSlot.endTimeMiles !=0 && itemCurrentTimeSlot.startTimeMiles < itemCurrentTimeSlot.endTimeMiles)
				{
					if (currentTime <= itemNextTimeSlot.startTimeMiles && currentTime > itemCurrentTimeSlot.endTimeMiles)
					{
						return i + 1;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * 查询时间段索引所在的位置
	 * @param searchTime
	 */
	public final int findCurrentTimeSlot(long searchTime)
	{
		// First slot with valid bounds containing the time wins; both ends are inclusive and slots
		// with a zero or inverted bound are skipped.
		for (int i = 0;i < videoList.multiData.size();i ++)
		{
			TVideoFile item = videoList.multiData.get(i);
			
			if (item.startTimeMiles != 0 && item.endTimeMiles != 0 && item.startTimeMiles < item.endTimeMiles)
			{
				if (searchTime >= (item.startTimeMiles / 1000) && searchTime <= (item.endTimeMiles / 1000))
				{
					return i;
				}
			}
		}
		return -1;
	}
	public int adjustSpeed(int speed, int divisor)
	{
		if (player != null && player.isConnected())
		{
			return player.readStatus(speed, divisor);
		}
		
		// -1 means no connected player.
		return -1;
	}
	
	public boolean refreshRecordState() {
		if (isConnected()) {
			boolean checkRecoding = player.isRecording();
			setRecIndicator(checkRecoding);
			return checkRecoding;
		} else {
			return false;
		}
	}

	public boolean isHistoryMode() {
		return isConnected() && player.getState() == MODE_CLOUD;
	}
	
	public String getStreamInfo() {
		if (isConnected() && isRecordMode()) {
			// e.g. "25fps 512kbps " followed by the device name; empty outside record mode.
			return player.getRenderRate() + "fps " + player.getBitRate() + "kbps " + player.getDeviceName();
		}
		return "";
	}
	
	/**
	 * 回放倍速加
	 * @return
	 */
	public int speedUp() {
		if (player != null && player.isConnected()
				&& speedIndex < speedValues.length - 1) {
			// Pre-increment makes both arrays read at the new index; the guard keeps it at most 6.
			int value = player.readStatus(speedValues[++speedIndex],
					speedDivisors[speedIndex]);
			// At any index other than 3, pauseStream is called unless the player already reports
			// paused.
			if (speedIndex != 3 && !player.isPaused()) {
				player.pauseStream();
			}
			return value;
		}
		return -1;
	}
	
	/**
	 * 回放倍速减
	 * @return
	 */
	public int speedDown() {
		// The guard keeps speedIndex at least 0 after the decrement.
		if (player != null && player.isConnected() && speedIndex > 0) {
			int value = player.readStatus(speedValues[--speedIndex],
					speedDivisors[speedIndex]);
			if (speedIndex != 3 && !player.isPaused()) {
				player.pauseStream();
			}
			return value;
		}
		return -1;
	}

	public int[] getStreamStats() {
		if (isConnected() && isRecordMode()) {
			return new int[] { player.getRenderRate(), player.getBitRate() };
		}
		// Null outside record mode, so callers must check before indexing.
		return null;
	}

	public int getRecordType() 
	{
		if (isConnected())
		{
			return player.getState();
		}
		return 0;
	}

	public int getTopMargin() {
		return ((RelativeLayout.LayoutParams) (container.getLayoutParams())).topMargin;
	}

	public int getLeftMargin() {
		// Reads the start margin that setPosition writes.
		return ((RelativeLayout.LayoutParams) (container.getLayoutParams())).getMarginStart();
	}

	public int getViewWidth() {
		return ((RelativeLayout.LayoutParams) (container.getLayoutParams())).width;
	}

	public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public long getTimeOffset() {
        // Zero means no offset was recorded yet, so the player's own timestamp is used.
        if (timeOffset == 0)
        {
        	return player.getTimeStamp();
        }
        return timeOffset;
    }

    public void setTimeRange(TDateTime startTime, TDateTime endTime) {
		timeRangeSet = true;
        // Copies so later changes to the caller's objects do not move the range.
        TDateTime tmp = new TDateTime();
		tmp.iDay = startTime.iDay;
        tmp.iYear = startTime.iYear;
        tmp.iHour = startTime.iHour;
        tmp.iMonth = startTime.iMonth;
        tmp.iMinute = startTime.iMinute;
        tmp.iSecond = startTime.iSecond;
		TDateTime tmp2 = new TDateTime();
		tmp2.iDay = endTime.iDay;
		tmp2.iYear = endTime.iYear;
		tmp2.iHour = endTime.iHour;
		tmp2.iMonth = endTime.iMonth;
		tmp2.iMinute = endTime.iMinute;
		tmp2.iSecond = endTime.iSecond;
        this.startTime = tmp;
        this.endTime = tmp2;
    }

    public boolean isVisible() {
		return container.getVisibility() == View.VISIBLE;
	}

	public String getString(int resId) {
		return context.getString(resId);
	}

	public int getViewHeight() {
		return ((RelativeLayout.LayoutParams) container.getLayoutParams()).height;
	}

	public boolean isLayerTypeEnabled() {
		return false;
	}

	public boolean isConnected() {
		// Connection is judged only by a non-empty player.filePath.
		return player != null && !TextUtils.isEmpty(player.filePath);
	}

	public boolean isRecordMode() {
		return isConnected() &&  player.getState() == MODE_PLAYBACK;
	}

	public void setContainerVisibility(int visibility) {
		container.setVisibility(visibility);
		videoView.setVisibility(visibility);
	}

	public void setPosition(int left, int top) {
		RelativeLayout.LayoutParams plp = (RelativeLayout.LayoutParams) container.getLayoutParams();
		plp.setMarginStart(left);
		plp.topMargin = top;
		container.setLayoutParams(plp);
	}

	public void setSize(int width, int height) {
		// A new ZoomController is created on each resize.
		zoomController = ZoomController.create(videoView);
		RelativeLayout.LayoutParams plp = (RelativeLayout.LayoutParams) container.getLayoutParams();
		plp.width = width;
		plp.height = height;
		plp.rightMargin = width * -2;
		plp.bottomMargin = height * -2;
		container.setLayoutParams(plp);
	}

	public void setScaleType(ScaleType scaleType) {
		videoView.setScaleType(scaleType);
	}

	public void setScreenScale(boolean keepRatio) {
		videoView.setScaleType(keepRatio ? ScaleType.FIT_CENTER : ScaleType.FIT_XY);
	}

	public void setRecIndicator(boolean visible) {
		if (visible) {
			recIndicator.setVisibility(View.VISIBLE);
		} else {
			recIndicator.setVisibility(View.GONE);
		}
	}

	public void playStream(String param, String connectParams, String title, int streamType, boolean showLoading) {
		streamKey = param;
		// Clears the old listener and pauses the current stream before binding a new one.
		player.setPlaybackListener(false, null);
		player.pauseStream();
		audioEnabled = false;

		// Titles use "###" as a folder separator; see buildImagePath and buildRecordPath.
		imagePath = buildImagePath(title);
		recordPath = buildRecordPath(title);
		player.setPath(imagePath);
		player.setSavePath(recordPath);
		this.connectParams = connectParams;

		// -1 keeps the given parameters; any other value rebuilds them with that stream number,
		// while the field keeps the original string.
		if (streamType != -1) {
			ConnectInfo instance = ConnectInfo.changetoConnectInfo(connectParams);
			instance.DevStreamNo = streamType;
			connectParams = DevItemInfo.toConnectParams(instance.VendorId, instance.DevId,
					instance.DevIp, instance.DevPort, instance.DevUserName,
					instance.DevUserPwd, 1, instance.DevChNo, streamType);
		}

		this.streamType = streamType;

		player.bindView(connectParams, streamType, videoView);

		setPreviewEnabled(false);
		// Built after bindView so it uses the filePath current at that point.
		player.setCoverImagePath(PlayNodeUtil.getThumbDir() + FileNameUtil.buildName(player.filePath) + ".jpg");
		streamStarted = true;
		retryCount = 0;
	}

	public void setLoadingVisible(boolean visible) {
		if (visible) {
		    // Checks avoid redundant visibility changes.
		    if (loadingBar.getVisibility() != View.VISIBLE) {
		    	loadingBar.setVisibility(View.VISIBLE);
		    }
		} else {
			if (loadingBar.getVisibility() != View.GONE) {
				loadingBar.setVisibility(View.GONE);
			}
		}
	}

	public boolean enableAudio(boolean enable) {
		audioEnabled = enable;

		// Connected: returns player.isPaused() after the change; not connected: returns true.
		if (isConnected()) {
			if (audioEnabled) {
				player.resumeStream();
			} else {
				player.pauseStream();
			}

			return player.isPaused();
		}

		return true;
	}
	
	public void setPreviewEnabled(boolean enabled) {
		previewVisible = enabled;
		player.setShowPreview(enabled);
	}

	/**
	 * 根据类型刷新时间进度
	 * @param type 录像类型
	 */
	public void setRecordType(int type) {
		
		slotIndex = 0;
		recordType = type;
		//选择的不是实时录像类型，且录像时间段不为空，自动定位到时间段索引0,
		if (recordType != 0 && videoList != null && videoList.multiData != null)
		{
			TVideoFile firstSlot = videoList.multiData.get(0);
			seekTime = firstSlot.shour * 3600 + firstSlot.sminute * 60 + firstSlot.ssecond;
		}
	}
	
	public int getStreamType() {
		int val = streamType;

		// The player's node info takes priority over the stored field.
		if (player != null && player.nodeInfo != null) {
			val = player.nodeInfo.streamtype;
		}
		return val;
	}

	/**
	 * 清空当前设备与录像时间段，停止录像并关闭流
	 */
	public void releaseStream() {
		// Clears the device key and slot list before the stream is closed.
		streamKey = "";
		if (videoList != null) {
			videoList.multiData = null;
		}
		if (player.isRecording()) {
			player.setRecording(false);
			setRecIndicator(false);
		}
		if (player.isTalking()) {
			player.stopTalk();
		}
		if (!player.isPaused()) {
			player.pauseStream();
		}
		// Closing the stream runs off the UI thread. busy blocks the playback starters meanwhile,
		// and view changes are posted back via MSG_CLEAR_ADDRESS.
		new Thread() {

			public void run() {
				// Sets busy without checking it, unlike the other teardown threads.
				busy = true;
				refreshSeekTime();
				busy = false;
				handlerOf(LiveVideoView.this).sendEmptyMessage(MSG_CLEAR_ADDRESS);
			}

		}.start();
	}

	public void resetStream() throws Exception {
		setRecIndicator(false);
		new Thread() {

			public void run() {
				// Skipped entirely while another teardown is running; on completion what=0 clears
				// the image if preview is shown.
				if (busy) {
					return;
				}

				busy = true;
				if (player.isRecording()) {
					player.setRecording(false);
				}

				if (player.isTalking()) {
					player.stopTalk();
				}

				if (!player.isPaused()) {
					player.pauseStream();
				}

				refreshSeekTime();
				busy = false;
				handlerOf(LiveVideoView.this).sendEmptyMessage(0);
			}

		}.start();
	}

	public static Handler handlerOf(LiveVideoView view) {
		return view.messageHandler;
	}

	public void setFullScreen(boolean isFullScreen) {
		fullScreen = isFullScreen;
		if (isFullScreen) {
			// Full screen drops the padding; otherwise 1px is left for the selection background.
			container.setPadding(0, 0, 0, 0);
			
		} else {
			container.setPadding(1, 1, 1, 1);
		}
	}

	public boolean isAudioEnabled() {
		if (isConnected()) {
			return player.isTalking();
		}

		return false;
	}

	public void setStatusText(String text) {
		this.statusText.setText(text);
	}

	public TextView getStatusText() {
		return statusText;
	}


	public void setSelectedState(boolean state) {
		if (state) {
			container.setBackgroundResource(R.drawable.vmycam1214_video_sel_bg);
			statusText.setBackgroundResource(R.drawable.vmycam1214_front_state_h);
		} else {
			container.setBackgroundResource(R.drawable.vmycam1214_video_nor_bg);
			statusText.setBackgroundResource(R.drawable.vmycam1214_front_state_n);
		}
	}

	public void startPlayback()
	{
		if (isConnected()) {
			if (busy)
				return;

			speedIndex = 3;
			playButton.setVisibility(View.GONE);
			
			// The seek callback is only installed for a valid seconds-of-day value; it seeks after
			// openSpecial reports state 90.
			if (seekTime > 0 && seekTime < 86400)
			{
				player.setStateListener(this::onSeekCallback);
			}
			
			player.openSpecial(startTime, endTime, 0);
			playbackActive = false;
		}
	}
	
	/**
	 * 截图保存到图片目录
	 */
	public void saveSnapshot() throws Exception {
		if (!SdCardUtil.isMounted()) {
			Toast.makeText(context, R.string.sdcard_s_unavaible, Toast.LENGTH_SHORT).show();
			return;
		}

		if (!FileUtil.isAvailable(imagePath)) {
			Toast.makeText(context, R.string.s_snap_fail,Toast.LENGTH_SHORT).show();
			return;
		}
		
		player.setPath(imagePath);
		
		player.setLoop(true);

		Toast.makeText(context, getString(R.string.image_s_save_in) + imagePath, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 删除指定地址下指定前缀的文件
	 * @param folderPath
	 * @param imageSuffix
	 */
	public void deleteFileByPrefix(String folderPath,String imageSuffix)
	{
		File folder = new File(folderPath);
		File[] listFiles = folder.listFiles();
		if (listFiles == null)
		{
			return;
		}
		for (int i = 0; i < listFiles.length; i++)
		{
			File file = listFiles[i];
			// Deletes only the first file whose name before the first "-" equals imageSuffix, e.g.
			// "cam1-001.png" for "cam1", then stops.
			if(file.getName().contains(SEPARATOR) && imageSuffix.equals(file.getName().split(SEPARATOR)[0])){
				file.delete();
				return;
			}
		}
	}

	public boolean isStreamStopped()
	{
		if (isConnected())
		{
			// True when connected and the player does not report paused.
			return !player.isPaused();
		}

		return false;
	}

	public int getSpeedIndex() {
		return speedIndex;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public Handler getCallbackHandler() {
		return callbackHandler;
	}

	public void setHandler(Handler handler) {
		callbackHandler = handler;
	}

	public void setPlayButtonVisible(boolean visible) {
		if (visible) {
			playButton.setVisibility(View.VISIBLE);
		} else {
			if (playButton.getVisibility() != View.GONE) {
				playButton.setVisibility(View.GONE);
			}
		}
	}

	public void setPlayPaused(boolean paused) {
		if (isConnected()) {
			if (paused) {
				// true calls setTalking(false) then startTalk; false calls stopTalk.
				player.setTalking(false);
				player.startTalk();
			} else {
				player.stopTalk();
			}
		}
	}

	/**
	 * 状态为6时恢复播放
	 */
	public void resumeIfPaused() {
		// getRecordType returns the player state, so this resumes only when that state equals 6.
		if (isConnected() && getRecordType() == 6) {
			player.resumePlayback();
		}
	}
	
	/**
	 * 判断视频流是否在播放
	 * @return
	 */
	public boolean isPlaying()
	{
		return player.isStreaming();
	}

	/**
	 * 判断拖动进度条是否继续播放
	 * @return
	 */
	public boolean isPendingSeek() {
		return seekPending;
	}

	public void setPendingSeek(boolean seekPending) {
		this.seekPending = seekPending;
	}

	/**
	 * 拖动进度条到指定位置
	 * @param value
	 */
	public void seekTo(int value)
	{
		// Stored even without a player so a later startPlayback can reuse it.
		seekTime = value;
		if (player != null)
		{
			player.seek(value, 0);
		}
	}
	 /**
     * 关闭当前流后重新连接播放
     */
    public void reconnect()
    {
    	  new Thread() 
  		{
  			public void run() 
  			{
  				// On completion what=1 makes the handler call resetPlayer.
  				if (busy)
  				{
  					return;
  				}
  				busy = true;
  				refreshSeekTime();
  				busy = false;
  				handlerOf(LiveVideoView.this).sendEmptyMessage(1);
  			}
  		}.start();
    }

	/**
	 * 关闭当前流后重新开始回放
	 */
	public void restartPlayback()
	{
		new Thread()
		{
			public void run()
			{
				if (busy)
				{
					return;
				}
				busy = true;
				refreshSeekTime();
				busy = false;
				// The handler re-enables preview and calls startPlayback with the stored range.
				handlerOf(LiveVideoView.this).sendEmptyMessage(MSG_RESTART_PLAYBACK);
			}
		}.start();
	}

	public void resetPlayer() {
		if (isConnected())
		{
			playButton.setVisibility(View.GONE);

			// Start mode 1 when LoginManager.playFluent is set, otherwise 0.
			player.setStartMode(LoginManager.playFluent ? 1 : 0);
			player.restart();
			playbackActive = false;
		}
	}

	public boolean isFullScreen() {
		return fullScreen;
	}

	public void setContainerTouchListener(View.OnTouchListener listener) {
		container.setOnTouchListener(listener);
	}
	
	 //切换码流
    public void switchChannelAsync(final int streamID)
    {
    	if (isRecordMode())
    	{
    		// In record mode the switch runs on a thread and is skipped while one is running;
    		// otherwise the stream type is set and the player restarted.
    		if (!switching)
    		{
        		new Thread(){

    				public void run() 
    				{
    					switching = true;
    					switchChannel(streamID);
    					switching = false;
    					super.run();
    				}
        			
        			
        		}.start();
    		}
    	}
    	else
    	{
    		player.setStreamType(streamID);
    		resetPlayer();
    	}
    }
    
    /**
     * 切换码流
     * 
     * @param streamId
     */
    public int switchChannel(int streamId)
    {
        if (isRecordMode())
        {
        	//当前码流类型 == streamid 类型
        	if ((streamType = getStreamType()) == streamId)
            {
                return 0;
            }
    
            streamType = streamId;
            
            return player.switchStream(streamType);
        }
    
        return -1;
    }

	public void setContainerClickListener(View.OnClickListener listener) {
		container.setOnClickListener(listener);
	}

	public void setPlaceholder(int res) {
		videoView.setImageResource(res);
	}

	public void setChannelButtonsVisibility(int visibility) {
		for (int i = 0; i < 8; i++) {
			channelButtons[i].setVisibility(visibility);
		}
	}

	public int waitForever() {
		try {
			// Blocks the calling thread until interrupted, then returns -1.
			while (true) {
				Thread.sleep(1000);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public void startWithCallback(final StartCallback callback) {
		setRecIndicator(false);
		new Thread() {

			public void run() {
				// When busy, the thread returns and the callback is not called; otherwise it runs
				// on this worker thread, not the handler.
				if (busy) {
					return;
				}

				busy = true;
				if (player.isRecording()) {
					player.setRecording(false);
				}

				if (player.isTalking()) {
					player.stopTalk();
				}

				if (!player.isPaused()) {
					player.pauseStream();
				}

				refreshSeekTime();
				busy = false;
				callback.onStart(LiveVideoView.this);
			}
		}.start();
	}

}
