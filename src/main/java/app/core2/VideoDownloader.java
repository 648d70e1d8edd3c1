/*
 * Downloads a recorded time range from a camera over SLinkLibProtocol and turns it into a media
 * file at a destination path. startDownload blocks its calling thread. It connects, then pulls
 * frames through readFrame until the device flags the end or running is cleared, appending video
 * and audio payloads to two temp files. It then enqueues an ffmpeg command with SLinkLibMakeMP4
 * and returns while that job runs. The fields pro, running, bytesReceived and frameCount are
 * shared by the loop, readFrame and the control methods, so stop or releaseProtocol from another
 * thread ends the loop. Final success or failure reaches the DownloadListener from the ffmpeg
 * job's listener, except that an IOException reports failure directly.
 */
package app.core2;

import android.content.Context;
import android.text.TextUtils;

import com.Player.Source.TDateTime;
import com.Player.Source.TDownFrame;
import com.Player.Source.TMediaFrameInfo;
import com.stream.SLinkLibProtocol;
import com.video.h264.SLinkLibMakeMP4;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.log.Logger;
import app.settings.DebugFlags;

public class VideoDownloader {
    /**
     * Null until startDownload creates it, and null again after releaseProtocol. readFrame
     * dereferences it without a check.
     */
    public SLinkLibProtocol                 pro                      = null;
    /**
     * Sum of every frame's iLen from readFrame, video and audio alike, including frames that are
     * never written.
     */
    public long                             bytesReceived            = 0;
    public boolean                          running;
    public String                           tempVideoPath;
    public String                           tempAudioPath;
    public String                           url;

    /**
     * Counts video frames only. The loop divides it by the frame rate to estimate elapsed seconds
     * for progress.
     */
    public int                              frameCount               = 0;

    public VideoDownloader(String url) {
        this.url = url;
    }

    /**
     * 下载事件回调接口
     */
    public interface DownloadListener {
        void onProgress(int progress, long bytes);
        void onSuccess();
        void onFailure();
    }

    public int getStatus() {
        return 0;
    }

    public void stop() {
        running = false;
    }

    /**
     * Deletes the files named by the current tempVideoPath and tempAudioPath, skipping null or
     * empty paths and files that do not exist.
     */
    public final void deleteTempFiles() {
        if (!TextUtils.isEmpty(tempVideoPath)) {
            File file = new File(tempVideoPath);
            if (file.exists()){
                file.delete();
            }
        }
        if (!TextUtils.isEmpty(tempAudioPath)){
            File file = new File(tempAudioPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Same check as deleteTempFiles but for one path. Because it is static and takes the path as
     * an argument, the ffmpeg callbacks can delete their own job's files.
     */
    private static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * running is cleared first so the read loop ends on its next check. pro is set to null
     * afterward, so a second call returns early and does nothing.
     */
    public final void releaseProtocol() {
        running = false;
        if (pro == null) {
            return;
        }
        pro.stopHsumCamera();
        pro.disconnectHsumCamera();
        pro.destroyCameraHandle();
        pro = null;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Zeroes both counters and tears down any connection; the temp file paths are kept.
     */
    public void reset() {
        bytesReceived = 0;
        frameCount = 0;
        releaseProtocol();
    }

    public int startDownload(Context context, TDateTime tPlayBeginTime, TDateTime tPlayEndTime,
                             String tFileSrcRemotePath, DownloadListener downloadListener) {
        // Counters restart on each call. A download still marked running is torn down before a new
        // protocol object replaces pro.
        bytesReceived = 0;
        frameCount = 0;
        if (running) {
            releaseProtocol();
        }
        pro = new SLinkLibProtocol();

        Logger.info("startDownFile", "tPlayBeginTime：" + tPlayBeginTime.toString() + ",tPlayEndTime:"
                + tPlayEndTime.toString() + ",destPath=" + tFileSrcRemotePath);

        // Return codes are 0 when the camera handle cannot be created and the connect result
        // itself when it is 0 or negative. They are 10 when the file download cannot start, and 1
        // once frames were read, including after an IOException.
        long handle = pro.createCameraFromInfo(url);
        if (handle == 0) {
            return 0;
        }
        long ret = pro.connectCamera();
        if (ret <= 0) {
            return (int) ret;
        }
        int DOWNLOAD_PLAYBACK_SUB_STREAM = 0;
        int downHandle = pro.startDownFile(DOWNLOAD_PLAYBACK_SUB_STREAM, tPlayBeginTime, tPlayEndTime);

        if (downHandle == 0) {
            return 10;
        }
        // running becomes true only after the download handle is valid. stop or releaseProtocol
        // clears it to end the loop below.
        running = true;

        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeFormat = simpleDateFormat.format(date);
        // Both temp names share one millisecond timestamp, so the two files of a job pair up and a
        // later call gets new names.
        tempVideoPath = DebugFlags.getRootDir(context) + "/Download/" + "temp_video" + timeFormat + ".mp4";
        tempAudioPath = DebugFlags.getRootDir(context) + "/Download/" + "temp_audio" + timeFormat + ".mp4";
        // Default of 25 frames per second, replaced by any non-zero rate a frame reports. The last
        // such rate feeds both the progress estimate and ffmpeg's -r options.
        int frameRate = 25;
        String[] ffmpeg;
        try {
            // Append mode keeps any bytes already in a file of the same name.
            FileOutputStream videoFos = new FileOutputStream(tempVideoPath, true);
            FileOutputStream audioFos = new FileOutputStream(tempAudioPath, true);

            //总时长
            long totalTime = (toEpochSeconds(tPlayEndTime) - toEpochSeconds(tPlayBeginTime));
            // totalTime above is the range in whole seconds, so 10:00:00 to 10:05:00 gives 300.
            while (running) {
                if (pro != null) {
                    TDownFrame downFrame = readFrame(downHandle);
                    if (downFrame != null) {
                        if (downFrame.iVideoFrameRate != 0) {
                            frameRate = downFrame.iVideoFrameRate;
                        }
                        // An end flag of 1 reports 100 percent and clears running. continue then
                        // re-checks running, which exits the loop, so the end frame's payload is
                        // not written.
                        if (downFrame.DownOver == 1) {
                            running = false;
                            if (downloadListener != null) {
                                downloadListener.onProgress(100, bytesReceived);
                            }
                            continue;
                        }
                        byte[] data = downFrame.iData;
                        // Media type 0 goes to the video file and type 1 to the audio file. Frames
                        // with null data, zero length or any other type are dropped.
                        if (data != null && downFrame.iLen != 0 && downFrame.iMediaType == 0) {//视频帧
                            videoFos.write(data);
                            videoFos.flush();
                            if (downloadListener != null) {
                                // Progress is whole elapsed seconds over total seconds. With
                                // frameRate 25, frameCount 250 and totalTime 300, second is 10 and
                                // progress is 3 percent, and the integer division makes it step
                                // once per second of video. A totalTime of 0 gives NaN or
                                // infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
                                int second = frameCount / frameRate;
                                float oneSecondSumFileSize = second * 1.0f;
                                float alreadyReceivSize = oneSecondSumFileSize / totalTime;
                                downloadListener.onProgress((int) (alreadyReceivSize * 100),
                                        bytesReceived);
                            }
                        } else if (data != null && downFrame.iLen != 0 && downFrame.iMediaType == 1) {//音频帧
                            audioFos.write(data);
                            audioFos.flush();
                        }
                    }
                }
            }
            // pro can be null here if releaseProtocol ran on another thread, and then
            // stopRecFileDown is skipped.
            if (pro != null) {
                pro.stopRecFileDown(downHandle);
            }
            videoFos.close();
            audioFos.close();
            // An audio temp file with any bytes selects muxing with audio; a missing or empty one
            // selects a video-only stream copy.
            File file = new File(tempAudioPath);
            if (file.exists() && file.length() != 0) {
                ffmpeg = new String[]{
                        "ffmpeg",
                        // 设置视频帧率
                        "-r", String.valueOf(frameRate),

                        // 输入视频流
                        "-i", tempVideoPath,

                        // 输入音频流为G.711 μ-law
                        "-f", "mulaw",
                        "-i", tempAudioPath,

                        // 设置视频流参数
                        "-r", String.valueOf(frameRate),
                        "-c:v", "copy",//视频流保持原样
                        // 设置音频流参数（转码为AAC）
                        "-c:a", "aac",  // 使用AAC编码
                        "-b:a", "16k",  // 音频比特率，16kbps
                        "-ac", "1",  // 单声道
                        "-ar", "8000",  // 采样率为8kHz
                        tFileSrcRemotePath  // 输出文件
                };
            } else {
                ffmpeg = new String[]{
                        "ffmpeg",
                        "-r", String.valueOf(frameRate),
                        "-i", tempVideoPath,
                        "-r", String.valueOf(frameRate),
                        "-c", "copy",
                        tFileSrcRemotePath
                };
            }
            // SLinkLibMakeMP4 keeps this listener with the job enqueued below, so a later download
            // does not replace it. Both outcomes delete the temp files only after ffmpeg has
            // finished with them.
            final String jobVideoPath = tempVideoPath;
            // Copies of the paths are captured because a later startDownload may reassign
            // tempVideoPath and tempAudioPath while this job is still queued.
            final String jobAudioPath = tempAudioPath;
            SLinkLibMakeMP4.setListener(new SLinkLibMakeMP4.ProgressListener() {
                @Override
                public void onProgress(float progress) {
                    Logger.debug("ffmpegExecute", "onProgress()=" + progress);
                }

                @Override
                public void onSuccess() {
                    deleteFile(jobVideoPath);
                    deleteFile(jobAudioPath);
                    Logger.debug("ffmpegExecute", "onSuccess()");
                    if (downloadListener != null) {
                        downloadListener.onSuccess();
                    }
                }

                @Override
                public void onFailure() {
                    deleteFile(jobVideoPath);
                    deleteFile(jobAudioPath);
                    Logger.info("ffmpegExecute", "onFailure()");
                    if (downloadListener != null) {
                        downloadListener.onFailure();
                    }
                }
            });
            // The camera connection is released right after enqueueing, and the method returns
            // without waiting for ffmpeg.
            SLinkLibMakeMP4.enqueue(ffmpeg);
            releaseProtocol();
        } catch (IOException e) {
            // On an open or write failure, the connection is released, the temp files are deleted
            // and failure is reported, yet the method still returns 1.
            e.printStackTrace();
            releaseProtocol();
            deleteTempFiles();
            if (downloadListener != null) {
                downloadListener.onFailure();
            }
        }
        return 1;
    }

    // 读取一帧数据
    public TDownFrame readFrame(int downHandle) {
        TDownFrame frame = new TDownFrame();
        TMediaFrameInfo iframeInfo = new TMediaFrameInfo();
        // Requests one frame, passing the argument 10 as given, then copies the frame info fields
        // into a new TDownFrame.
        byte[] videoFrame = pro.getRecFileFrame(downHandle, 10, iframeInfo);
        frame.iData = videoFrame;
        frame.iLen = iframeInfo.iFrameDataLen;
        frame.DownOver = iframeInfo.iFrameFlag;
        frame.iMediaType = iframeInfo.iMediaType;
        frame.iVideoFrameRate = iframeInfo.iVideoFrameRate;
        // bytesReceived grows by iLen for every call, adding 0 for empty frames.
        bytesReceived += frame.iLen;
        // frameCount rises for a media-type-0 frame that either has data or carries the end flag.
        if ((frame.iLen != 0 || frame.DownOver != 0)) {
            if (frame.iMediaType == 0) {
                frameCount++;
            }
            String s = "" +
                    "frameNums=" + frameCount +
                    ",iMediaType=" + iframeInfo.iMediaType + ",iAudioCodecId=" + iframeInfo.iAudioCodecId +
                    ",TMediaFrameInfo iLen=" + frame.iLen;
        }
        return frame;
    }

    /**
     * Calendar months are zero-based, hence iMonth - 1, and the fields are read in the default
     * time zone. The current millisecond survives set, but integer division by 1000 drops it. So
     * 12:00:00 and 12:01:30 on the same day differ by exactly 90.
     */
    public static long toEpochSeconds(TDateTime dateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(dateTime.iYear, dateTime.iMonth - 1, dateTime.iDay, dateTime.iHour, dateTime.iMinute, dateTime.iSecond);
        Date time = calendar.getTime();
        long epochSeconds = time.getTime() / 1000;
        return epochSeconds;
    }

}
