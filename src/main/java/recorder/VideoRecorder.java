/*
 * Drives one live stream's preview, recording and snapshots for a PlayerController. start3 builds
 * a FrameRenderer and either starts built-in video feed threads or hands control to the
 * controller's connect listener, and begin starts audio the same way. Frames arrive through
 * onFrame, which skips frames after a reconnect until a key frame, then opens an Mp4Muxer on a key
 * frame and feeds it until recording is switched off or the length limit is passed, when
 * stopRecording or saveMp4 writes the file. Controller fields shared with other threads, such as
 * looping, talking, recordActive and sessionHolder, carry most of the coordination.
 */
package recorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.log.Logger;
import app.log.RecordStats;
import app.media.Mp4Muxer;
import app.playback.PlayerController;
import app.settings.DebugFlags;

import com.Player.Source.TSourceFrame;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({ "SimpleDateFormat", "HandlerLeak" })
public class VideoRecorder {
	public int width= 352;
	public int height= 288;
	public FrameRenderer frameRenderer= null;
	public int frameCount= 0;
	public int timeOffset = 0;
	public int fps= 0;
	public Timer timer;
	public int elapsedSeconds;
	public Mp4Muxer muxer= null;
	
	public PlayerController config;
	public VideoSizeListener listener;
	public AudioTrack audioTrack = null;
	public long startTime = 0;
	// Static, so every recorder reports the same decode mode.
	public static int mode= 2;
	public int pending=0;
	
	public static int counter = 0;

	public ByteBuffer buffer= null;
	
	public boolean recording;
	public boolean running= true;
	
	public ImageView previewView;
	public ImageView overlayView;
	// Set while the controller is reconnecting; onFrame then drops frames until one with Framekind
	// 1 arrives.
	public boolean waitingKeyFrame = false;
	public AudioRecordThread audioCapture = null;

	// Starts capturing talk audio from the microphone, once.
	public synchronized void startAudioCapture() {
		// A new thread is started only when none exists or the last one has finished, so repeat
		// calls during capture do nothing.
		if (this.audioCapture == null || !this.audioCapture.isAlive()) {
			this.audioCapture = new AudioRecordThread(this.config);
			this.audioCapture.start();
		}
	}

	// The capture loop ends by itself once talk is off; this only forgets the thread.
	public synchronized void stopAudioCapture() {
		this.audioCapture = null;
	}

	public int getVideoType() {
		return this.config.encodeType;
	}

	public int getDecodeMode() {
		return mode;
	}

	// One layer for the preview view, two when an overlay view is drawn too.
	public int getRenderLayer() {
		return this.overlayView != null ? 2 : 1;
	}

	// ============================================================
	public void start3() {

		// Counters are reset and looping set before any feed thread starts, since feed and capture
		// loops test looping.
		pending = 0;
		startTime = 0;
		frameCount = 0;
		config.looping = true;
		if (this.audioTrack != null) {
			this.audioTrack.release();
			this.audioTrack = null;
		}

		// Frame rendering
		this.frameRenderer = new FrameRenderer(config,previewView,overlayView);
		this.frameRenderer.setListener(this.listener);

		// Without a connect listener, a VideoFeedThread produces frames and a FeedThread given
		// that source drives them; with a listener, it is bound to this recorder and started
		// instead.
		if (this.config.getConnectListener() == null) {
			VideoFeedThread videoThread = new VideoFeedThread(config,this);
			videoThread.start();
			FeedThread thread = new FeedThread(this);
			thread.setSource(videoThread);
			thread.start();
		} else {
			this.config.getConnectListener().bind(this.config, this);
			this.config.getConnectListener().start(this);
		}
		int st= this.config.retryCount;
		// Start timer
		this.startTimer();
	}

	public void collectGarbage() {
		// The collection request and short pause run on a separate thread, so the caller does not
		// wait.
		Thread t = new Thread(new Runnable() {
			public synchronized void run() {
				try {
					System.gc();
					Thread.sleep(100);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		t.start();
	}

	// ============================================================
	public void setTimeOffset(int offset) {

		this.timeOffset = offset;
	}

	// ============================================================
	public void setPreview(PlayerController config, ImageView previewView) {

		this.config = config;
		
		// If renewed during playback
		if (this.previewView != null) {
			// When a preview view was already set, the current frame is drawn into the new view
			// under the bitmap's lock, unless recycled, so the picture carries over before the
			// next frame.
			if (this.frameRenderer != null && null!= this.frameRenderer.bitmap ){
				synchronized ( this.frameRenderer.bitmap ) {
					
					if ( !this.frameRenderer.bitmap.isRecycled() )
					// 重置视频
					previewView.setImageBitmap(this.frameRenderer.bitmap);
				}
			}
		}

		this.previewView = previewView;
		
	}
	
	// ============================================================
	public void setPreviews(PlayerController config, ImageView previewView,ImageView overlayView) {

		this.config = config;
		
		// If renewed during playback
		if (this.previewView != null) {
			if (this.frameRenderer != null && null!= this.frameRenderer.bitmap ){
				synchronized ( this.frameRenderer.bitmap ) {
					
					if ( !this.frameRenderer.bitmap.isRecycled() )
					// 重置视频
					previewView.setImageBitmap(this.frameRenderer.bitmap);
				}
			}
		}

		this.previewView = previewView;
		
		// A non-null overlay makes getRenderLayer report two layers.
		this.overlayView =overlayView;
		
	}

	public void begin() {
		// With autoTalk, talking is set before audio starts, so capture loops that test it begin
		// at once.
		if ( this.config.autoTalk ) 
			this.config.talking = true;
		
		if (this.config.getConnectListener() == null) {

			AudioFeedThread audioThread = new  AudioFeedThread(this.config);

			audioThread.start();
		}else{
			this.config.getConnectListener().play(this.config);	
		}
	}

	// ============================================================
	public void stop() {

		// Order matters: looping stops the loops, stopRecording writes any pending file, and
		// waitForEncoder clears talking and blocks until syncAudio before the renderer buffer is
		// dropped and the timer stopped.
		this.config.looping = false;
		this.timeOffset = 0;
		
		this.config.recordActive = false;
		this.stopRecording();	
		waitForEncoder();

		this.collectGarbage();
		
		if (this.frameRenderer != null && this.frameRenderer.buffer!= null) {
			// The buffer is cleared under its own lock, so a holder of that lock finishes with it
			// first.
			synchronized( this.frameRenderer.buffer ) {
				this.frameRenderer.buffer= null;
			}
		}

		// Timer stopped
		stopTimer();
	}

	public void finishCapture() {
		Thread t = new Thread(new Runnable() {
			public synchronized void run() {
				try {
					// closeStream runs on its own thread, so the caller does not block on it.
					VideoRecorder.this.config.closeStream();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		t.start();
	}
	
	public void waitForEncoder() {
		try {
			this.config.talking = false;
			// Polls every 20 ms with no timeout; returns only once another thread sets syncAudio,
			// or prints the exception if the sleep is interrupted.
			while (!this.config.syncAudio) {
				Thread.sleep(20);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	// ============================================================
	public synchronized void stopRecording() {
		try {
			// Recording is switched off in the controller before any muxer checks, so this runs
			// the same whether or not a muxer exists.
			this.config.setRecording(false);
			
			if (null== this.muxer ) 
				return;
			// With autoReconnect an empty muxer is discarded; otherwise a muxer whose size is at
			// most twice the session fps (50 at 25 fps) is discarded; either way the app is told
			// of failure on the UI thread and no file is written.
			if (PlayerController.autoReconnect){
				if ( this.muxer.getSize()<=0){
					if (this.config.context != null && this.config.alarmCallback != null ) {
						((Activity)this.config.context).runOnUiThread(new Runnable() {
							public void run() {
								config.alarmCallback.onRecordResult(false,"");
							}
						});
					}	
					recording = false;
					muxer = null;
					return;						
				}
			}else{
				if ( this.muxer.getSize()<=(this.config.sessionHolder.fps*2)){
					if (this.config.context != null && this.config.alarmCallback != null ) {
						((Activity)this.config.context).runOnUiThread(new Runnable() {
							public void run() {
								config.alarmCallback.onRecordResult(false,"");
							}
						});
					}	
					recording = false;
					muxer = null;
					return;	
				}				
			}
	
			if (this.config.sessionHolder != null)
				this.config.sessionHolder.endTime= System.currentTimeMillis();
			String s = "VideRecord Frames:" + this.config.sessionHolder.frameCount+
					",VideRecord time:"+(this.config.sessionHolder.endTime-this.config.sessionHolder.startTime);
			File file = new File(config.recordDir);
			if (!file.exists())
				file.mkdirs();
			Date imeDate = new Date();
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
			String dateString = format.format(imeDate);
			String filePath = "";
			if (muxer != null ) {
				if (this.config.sessionHolder != null) {
					int fps= this.config.sessionHolder.fps;
					// With recordFileName "cam", fps 25 and an empty recordLabel the file is
					// recordDir + "cam_fps25.mp4"; without a name, tag plus a millisecond
					// timestamp takes its place. recordDir is joined as is, so it has to end with
					// a separator.
					if (!TextUtils.isEmpty(config.recordFileName)){
						//如果是APP请求的，路径名称同APP设置
						filePath = config.recordDir+ config.recordFileName +"_fps"+fps+config.recordLabel + ".mp4";
					}else{
						filePath = config.recordDir + config.tag + dateString +"_fps"+fps+config.recordLabel + ".mp4";
					}
					this.muxer.setFrameRate(fps);
				}
				
				if ( muxer.getSize()<=0  ){
					return;										
				}
				// finish writes the file at filePath; the muxer is then dropped so the next key
				// frame starts a new one.
				this.muxer.finish( filePath );
				muxer = null;
			}
			
			// Dropping the stats makes the next recorded frame create a fresh RecordStats with a
			// new start time.
			this.config.sessionHolder= null;
			// The media-scan broadcast asks the system to index the new file.
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			final File f= new File(filePath);
			Uri uri = Uri.fromFile(f);
			intent.setData(uri);
			if (config.context != null) {
				config.context.sendBroadcast(intent);
				if (this.config.alarmCallback != null ) {
					((Activity)this.config.context).runOnUiThread(new Runnable() {
						public void run() {
							config.alarmCallback.onRecordResult(true,f.getAbsolutePath());
						}
					});
				}	
			}
			recording = false;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public int getFps() {

		return this.fps;
	}

	// ============================================================
	public long getStartTime() {

		return this.startTime;
	}

	// ============================================================
	public int getFrameCount() {

		return this.frameCount;
	}

	public void onFrame(TSourceFrame sourceFrame) throws IOException{
		// 判断是否接收I帧，接受到了，则清理这个标志位
		if (this.config.reconnecting) {
			// Every frame is dropped while reconnecting; afterwards frames stay dropped until a
			// key frame, so a file never continues from a frame without its key frame.
			this.waitingKeyFrame = true;
			return;
		} else {
			if (this.waitingKeyFrame) {
				if (sourceFrame.Framekind == 1) {
					this.waitingKeyFrame = false;
				} else {
					return;
				}
			}
		}
		
		if (this.config.isRecording()) {

			//异步事件，状态有可能会变化
			Mp4Muxer currentMuxer= muxer;
			if ( currentMuxer == null ){
				// 录像开始前，编码类型为2或3的帧按I帧处理
				if ( sourceFrame.EncodeType==2 || sourceFrame.EncodeType==3 ) 
					sourceFrame.Framekind= 1;
			}
			//首次
			if (currentMuxer == null && sourceFrame.Framekind == 1 ) {
				// A muxer is created only on a key frame, so each file starts with one; earlier
				// frames reach the else branch below and clear recordActive.
				muxer = new Mp4Muxer();
				muxer.init(this.config.context);
			}
			// Writes hold the recorder's lock, the same lock stopRecording takes, so the muxer
			// cannot be finished or cleared during a write.
			synchronized (this) {
			if ( muxer != null ) {
				int frameRate = sourceFrame.iVideoFrameRate;
				this.config.recordActive = true;
				if (null== this.config.sessionHolder) {
					this.config.sessionHolder= new RecordStats();
					this.config.sessionHolder.startTime= System.currentTimeMillis();
				}
				// 设置录像参数
				this.config.sessionHolder.frameCount++;
				this.config.sessionHolder.byteCount+= sourceFrame.iLen;
				
				this.config.sessionHolder.fps = sourceFrame.iVideoFrameRate;
				// With autoReconnect frames are written without timestamps; otherwise the source
				// PTS goes with each frame.
				if (PlayerController.autoReconnect){
					muxer.writeFrame(sourceFrame.iData, sourceFrame.iLen, sourceFrame.iVideoFrameRate,sourceFrame.EncodeType);
				}else{
					muxer.writeFrameWithPts(sourceFrame.iData, sourceFrame.iLen, sourceFrame.iVideoFrameRate,sourceFrame.EncodeType,sourceFrame.iPTS);
				}
				// 超过最大录制长度就停止
				int maxFrames= frameRate * this.config.maxRecordSeconds;
				// E.g. 25 fps and maxRecordSeconds 600 give 15000; the first frame that pushes the
				// size past it splits or ends the file. A frame rate of 0 makes the limit 0, so
				// the first write already passes it.
				if (muxer.getSize() > maxFrames) {
					// With keepRecording set, saveMp4 writes a copy and a new muxer starts at the next
					// key frame; otherwise stopRecording finishes the file and clears the muxer.
					if (this.config.loop) {
						this.saveMp4();	
						muxer = null;
					} else {
						this.stopRecording();
					}
				} else {
					recording = true;
				}
			} else {
				this.config.recordActive = false;
			}
			}
		} else {
			// When recording was switched off elsewhere but a muxer with content remains, the file
			// is finished here on the next frame.
			if ( muxer!= null ){
				if ( muxer.getSize()>0 ){
					this.config.recordActive = true;
					this.stopRecording();
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	// ============================================================
	public void takeScreenshot() {
		PlayerController conf = this.config;
		// A snapshot is taken only when the loop flag is set and the preview is visible; success
		// and I/O errors both clear the flag, so each request yields at most one file.
		if (!conf.isLoop() || this.previewView == null || this.previewView.getVisibility() != View.VISIBLE )
			return;
		if (this.frameRenderer==null || null == this.frameRenderer.bitmap ){
			return;
		}
		try {
			// 建立目录
			File file = new File(this.config.snapshotDir);
			if (!file.exists())
				file.mkdirs();
			Bitmap bmp = this.frameRenderer.bitmap;

			/* 设置快照的宽和高 */
			if (conf.isSoundOn()) {
				if (PlayerController.resolutions != null) {
					int found = 0, screenShotLen = 0, screenShotWid = 0;
					int[][] existing = PlayerController.resolutions;
					int[] pick;
					for (int i = 0, l = existing.length; i < l; i++) {
						pick = existing[i];
						if (pick == null || pick.length != 4
								|| this.frameRenderer.width != pick[0]
								|| this.frameRenderer.height != pick[1])
							continue;
						screenShotWid = pick[2];
						screenShotLen = pick[3];
						found = 1;
						if ( DebugFlags.enabled ) {

							Logger.info("setScalePicture","Special resolution, modify screenshot width and height,"+ this.frameRenderer.width
									+"*"+this.frameRenderer.height+ " To "+screenShotWid+"*"+screenShotLen);
						}else{
							Logger.info("setScalePicture","特殊分辨率，修改截图宽高,"+this.frameRenderer.width+"*"
									+this.frameRenderer.height+ " To "+screenShotWid+"*"+screenShotLen);								
						}
						break;
					}
					if (found != 0 && screenShotWid != 0
							&& screenShotLen != 0) {
						bmp = Bitmap.createScaledBitmap(this.frameRenderer.bitmap, screenShotWid,
								screenShotLen, true);
					}
				}
			}
			// 建立文件
			if (conf.snapshotName.length() < 2) {
				Date date = new Date();
				SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
				String dateString = format.format(date);
				String filePath = this.config.snapshotDir + this.config.tag
						+ dateString + ".jpeg";
				final File f = new File(filePath);
				if (!f.exists()) {
					f.createNewFile();
				}
				// 将图像保存为JPEG文件
				BufferedOutputStream bos = new BufferedOutputStream(
						new FileOutputStream(f));
				bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);// 压缩
				bos.flush();
				bos.close();

				Intent intent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri uri = Uri.fromFile(f);
				intent.setData(uri);
				if (this.config.context != null) {
					this.config.context.sendBroadcast(intent);
				}
	
				if (config.context != null) {
					uri = Uri.parse("file://" + filePath);
					config.context
							.sendBroadcast(new Intent(
									Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
				}
				
				// The listener runs on the UI thread and gets the bitmap that was written, which
				// may be the scaled copy; this needs the context to be an Activity.
				if (this.config.alarmListener != null) {
					final Bitmap copy= bmp;
					((Activity)this.config.context).runOnUiThread(new Runnable() {
						public void run() {
							config.alarmListener.onSnapshot(true,f.getAbsolutePath(),copy);
						}
					});
				}				
			} else {
				String filePath = this.config.snapshotDir + this.config.snapshotName;
				final File f = new File(filePath);
				if (!f.exists()) {
					f.createNewFile();
				}
				// 将图像保存为JPEG文件
				BufferedOutputStream bos = new BufferedOutputStream(
						new FileOutputStream(f));

				bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);// 压缩
				bos.flush();
				bos.close();
	
				Intent intent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

				Uri uri = Uri.fromFile(f);
				intent.setData(uri);
				if (this.config.context != null) {
					this.config.context.sendBroadcast(intent);
				}
				if (this.config.context != null) {
					uri = Uri.parse("file://" + filePath);
					this.config.context
							.sendBroadcast(new Intent(
									Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
				}
				
				if (this.config.alarmListener != null) {
					final Bitmap copy= bmp;
					((Activity)this.config.context).runOnUiThread(new Runnable() {
						public void run() {
							config.alarmListener.onSnapshot(true,f.getAbsolutePath(),copy);						
						}
					});
				}	
			}
			this.config.setLoop(false);
		} catch (FileNotFoundException e) {
			this.config.setLoop(false);
			e.printStackTrace();
		} catch (IOException e) {
			this.config.setLoop(false);
			e.printStackTrace();
		}
	}

	// Writes the last picture the stream showed as a JPEG to path, as takeScreenshot writes a
	// snapshot; nothing is written when no picture was drawn.
	public void saveLastPicture(String path) {
		Bitmap bmp = this.frameRenderer == null ? null : this.frameRenderer.bitmap;
		if (TextUtils.isEmpty(path) || bmp == null)
			return;
		try {
			new File(path).getParentFile().mkdirs();
			// Compression holds the bitmap's lock, the same lock the preview setters take.
			synchronized (bmp) {
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path));
				bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
				bos.flush();
				bos.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// ============================================================
	public void setFps(int fps) {

		this.fps = fps;
	}

	// ============================================================
	public void setStartTime(long startTime) {

		this.startTime = startTime;
	}

	// ============================================================
	public int getHeight() {

		return this.height;
	}

	// ============================================================
	public void setListener(VideoSizeListener listener) {

		this.listener = listener;
	}

	// ============================================================
	public int getWidth() {

		return this.width;
	}

	// ============================================================
	public int getTimeOffset() {

		// In play mode 100 with a nonzero frameCounter, the offset is elapsed timer seconds in
		// milliseconds (7 seconds gives 7000); otherwise timeOffset resets to 0 once it exceeds
		// getSpeed() by more than 100000.
		if ( this.config.frameCounter !=0 && this.config.playMode == 100 ){
			return this.elapsedSeconds*1000;
		}
		else if (this.timeOffset - 100000 > this.config.getSpeed())
			this.timeOffset = 0;
		return this.timeOffset;
	}

	// Reads the file in 324-byte blocks into one buffer until the end, each block overwriting the
	// last, and keeps nothing; always returns 0.
	public int readG711Data() throws Exception{
		File file = new File("/data/g711a.data");
		try {
			InputStream in = new FileInputStream(file);
			
    		ByteBuffer buffer = ByteBuffer.allocate(324);
    		((Buffer) buffer).position(0);
    		
    		int n = in.read(buffer.array(),buffer.position(),324);
    		while (n > 0) {
    			((Buffer) buffer).position(0);
    			n = in.read(buffer.array(),buffer.position(),324);
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
		return 0;
	}
	
	// Reads at most the first 10240 bytes of the file into a buffer that is not used afterwards;
	// always returns 0.
	public int testMp4Decode() throws Exception{

		File file = new File("/data/test.mp4");
		try {
			InputStream in = new FileInputStream(file);
			
    		ByteBuffer buffer = ByteBuffer.allocate(1024*10);
    		((Buffer) buffer).position(0);
    		
    		int n = in.read(buffer.array(),buffer.position(),10240);
    		if (n>0){
    			((Buffer) buffer).position(0);
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
		return 0;
	}

	// Writes a copy of the current muxer contents without clearing the muxer; onFrame then drops
	// the muxer, so recording goes on in a new one from the next key frame.
	public void saveMp4() {
		try {
			
			File f;
			if (null == this.muxer)
				return;
			if( this.muxer.getSize( )<=0 )  {
				return;
			}
			
			f= new File(this.config.recordDir);
			if (!f.exists()) f.mkdirs();
			Date imeDate = new Date();
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
			String dateString = format.format(imeDate);
			String filePath= "";
			if ( this.muxer != null ) {
				if (this.muxer.getSize( )<=0 ) {
					return;
				}
				if (null != this.config.sessionHolder) {
					int fps= this.config.sessionHolder.fps;
					if (!TextUtils.isEmpty(this.config.recordFileName)){
						//如果是APP请求的，路径名称同APP设置
						filePath = this.config.recordDir+ this.config.recordFileName +"_fps"+fps + this.config.recordLabel+".mp4";
					}else{
						filePath = this.config.recordDir + this.config.tag + dateString +"_fps"+fps
								+this.config.recordLabel+".mp4";
					}
					this.muxer.setFrameRate(fps);		
				}
				// saveCopy leaves the muxer's contents in place; naming follows stopRecording, and
				// filePath stays empty when there are no session stats.
				this.muxer.saveCopy(filePath);					
			} 
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			f= new File(filePath);
			Uri uri = Uri.fromFile( f );
			intent.setData(uri);
			if (this.config.context != null ) {
				this.config.context.sendBroadcast(intent);				
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}	
	
	public void startTimer() {

		// Runs only in play mode 100; any earlier timer is cancelled first so just one ticks. It
		// ticks each second from now, counting only while streamReady is false.
		if ( this.config.playMode != 100 )
			return;
		this.elapsedSeconds = 0;
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
		this.timer = new Timer();
		this.timer.schedule(new TimerTask() {
			public void run() {
				if ( !config.streamReady ) elapsedSeconds++;
			}
		}, 0, 1000);
	}
	
	public void stopTimer() {
		if ( this.config.playMode != 100 )
			return;
		// Resets the count and cancels the timer, again only in play mode 100.
		this.elapsedSeconds = 0;
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
	}

}
