/*
 * Streams a media file over HTTP into a native parser and queues what comes back for playback. A
 * DownloadThread reads the file in 1024-byte chunks and passes each one to ParseInput. Frames
 * handed to enqueueFrame are split into a video list and an audio list, which a VideoRecorder and
 * an AudioRecorder worker consume. The public state moves STOP → REFRESH (play/resume) → PLAY
 * (first frame) → PAUSE or STOP. Three locks coordinate this: readLock allows one download pass at
 * a time, parseLock keeps ParseInput and ParseClose apart, and controlLock guards pause and the
 * workers' finish callbacks.
 */
package com.stream;

import android.widget.ImageView;

import app.log.SnapshotCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import recorder.AudioRecorder;
import recorder.VideoRecorder;

public class FileDownloadParser {
    static {
        // Runs once when the class loads, so the native methods below are bound before any
        // instance calls them.
        System.loadLibrary("SLinkLibProtocol");
    }

    public interface StateListener {
        void onStateChanged(STATE state);
    }

    public enum STATE {
        REFRESH,
        PLAY,
        PAUSE,
        STOP
    }

    public final String debugTag = "testDebugUsage";

    /**
     * Starts at STOP, so the first play() opens a native parser; play() does nothing in any other
     * state.
     */
    public STATE state = STATE.STOP;

    public StateListener stateListener;

    public ImageView imageView;

    public String url;

    /**
     * Stays -1 until a download pass reads Content-Length; written by the download thread and read
     * by others, hence volatile.
     */
    public volatile int fileLength = -1;

    public VideoRecorder primaryWorker;

    public AudioRecorder secondaryWorker;

    /**
     * Byte offset of the next unread byte. It survives across download passes, so resume and retry
     * continue from here; a pass started with STOP resets it to 0.
     */
    public volatile int readPosition;

    /**
     * Created only in setSource, so setSource must run before play(), which clears both lists.
     */
    public List<SnapshotCallback> primaryFrames;
    public List<SnapshotCallback> secondaryFrames;

    public ReentrantLock controlLock = new ReentrantLock(true);

    /**
     * Held for a whole download pass, so a new DownloadThread waits for the previous one to finish
     * before touching readPosition.
     */
    public ReentrantLock readLock = new ReentrantLock(true);

    public DownloadThread downloadThread;

    /**
     * Value returned by ParseOpen in play(); passed to every later native call.
     */
    public long nativeHandle;

    /**
     * Keeps a ParseInput chunk and ParseClose in stop() from overlapping.
     */
    private final Object parseLock = new Object();

    public void setSource(final String url, ImageView iv) {
        this.url = url;
        this.imageView = iv;
        this.primaryFrames = Collections.synchronizedList(new ArrayList<SnapshotCallback>());
        this.secondaryFrames = Collections.synchronizedList(new ArrayList<SnapshotCallback>());
    }

    private native long ParseOpen(String recordPathName);
    private native int ParseStart(long nativeHandle, int media_num);
    private native int ParseInput(long nativeHandle, byte[] mediaByte, int mediaByteLen);
    private native int ParseCtrlMedia(long nativeHandle, int play);
    private native int ParseClose(long nativeHandle);

    /**
     * Acts only from PLAY and only when the native call returns 0. Cancelling the download keeps
     * readPosition, so resume() continues from the same byte; the workers are flagged paused
     * rather than stopped.
     */
    public void pause() {
        controlLock.lock();
        if (state == STATE.PLAY) {
            int ret = ParseCtrlMedia(nativeHandle, 0); // pause
            if(ret ==0){
                state = STATE.PAUSE;
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }

                interruptDownload();

                if (isPrimaryWorkerRunning()) {
                    primaryWorker.paused = true;
                }
                if (isSecondaryWorkerRunning()) {
                    secondaryWorker.paused = true;
                }
            }
        }
        controlLock.unlock();
    }

    /**
     * Acts only from STOP. On success the state is REFRESH until the first enqueueFrame sets PLAY.
     * Passing STOP to startDownload makes the new pass restart at byte 0.
     */
    public void play() {
        if (state == STATE.STOP) {
            nativeHandle = ParseOpen(null);

            int ret = ParseStart(nativeHandle, 1); //start play
            if(ret == 0){
                state = STATE.REFRESH;
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }

                // Clear cache
                this.primaryFrames.clear();
                this.secondaryFrames.clear();

                if (isPrimaryWorkerRunning()) {
                    primaryWorker.paused = false;
                }
                if (isSecondaryWorkerRunning()) {
                    secondaryWorker.paused = false;
                }

                // Must precede startDownload: it sets cancelled on any current thread, so
                // isDownloadRunning turns false and startDownload really creates a new thread
                // instead of doing nothing.
                interruptDownload();
                startDownload(STATE.STOP);
            }
        }
    }

    public void replay() {
        stop();
        play();
    }

    /**
     * Passing PAUSE to startDownload keeps readPosition, so the Range request resumes where the
     * paused pass stopped.
     */
    public void resume() {
        if (state == STATE.PAUSE) {
            int ret = ParseCtrlMedia(nativeHandle, 1); // play
            if(ret == 0){
                if (isPrimaryWorkerRunning()) {
                    primaryWorker.paused = false;
                }
                if (isSecondaryWorkerRunning()) {
                    secondaryWorker.paused = false;
                }

                state = STATE.REFRESH;
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }

                interruptDownload();
                startDownload(STATE.PAUSE);
            }
        }
    }

    public void stop() {
        if (this.state != STATE.STOP) {
            this.state = STATE.STOP;
            if (this.stateListener != null) {
                stateListener.onStateChanged(state);
            }

            interruptDownload();
            // Read before interruptWorkers, which clears the running flag; checking afterwards
            // would always skip release().
            boolean primaryWasRunning = isPrimaryWorkerRunning();
            interruptWorkers();

            if(primaryWasRunning){
                primaryWorker.release();
            }

            // Taken so that no ParseInput chunk is in flight while the parser closes. closeResult
            // starts at -1, and handleDecodeError or an earlier close returning 0 sets it to 0,
            // which skips the close.
            synchronized (parseLock) {
                if(downloadThread!=null && downloadThread.closeResult != 0){
                    downloadThread.closeResult = ParseClose(nativeHandle);
                }
            }
        }
    }

    /**
     * Only the close code is handled. Setting closeResult to 0 makes the download loop return at
     * its next check and makes stop() skip ParseClose; the workers are marked closed and unpaused.
     */
    public void handleDecodeError(int errCode) {
        final int ERR_CLOSE = 0xff;
        if (errCode == ERR_CLOSE) {
            if (isDownloadRunning()) {
                downloadThread.closeResult = 0;
            }
            interruptDownload();

            if (isPrimaryWorkerRunning()) {
                primaryWorker.closed = true;
                primaryWorker.paused = false;
            }
            if (isSecondaryWorkerRunning()) {
                secondaryWorker.closed = true;
                secondaryWorker.paused = false;
            }
        }
    }

    /**
     * Every call sets PLAY, notifies the listener and starts any worker that is not running. For
     * example, enqueueFrame(0, 4096, buf, 25, 0, 0) queues a video entry with length 4096 and
     * frameRate 25; any nonzero type goes to the audio list, with h, v and a as sample rate,
     * channels and bits per sample.
     */
    public void enqueueFrame(int type, int w, byte[] i420, int h, int v, int a) {
        // Notify play to fire
        state = STATE.PLAY;
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }

        startWorkers();
        
        SnapshotCallback callback1 = new SnapshotCallback();
        callback1.type = type;
        callback1.length = w;

        callback1.data = i420;
        if (type == 0) {
            callback1.frameRate = h;
            primaryFrames.add(callback1);
        } else {
            callback1.sampleRate = h;
            callback1.channels = v;
            callback1.bitsPerSample = a;
            secondaryFrames.add(callback1);
        }
    }

    public final boolean isPrimaryWorkerRunning() {
        return primaryWorker != null && primaryWorker.running;
    }

    public final boolean isSecondaryWorkerRunning() {
        return secondaryWorker != null && secondaryWorker.running;
    }

    public class DownloadThread extends Thread {

        public boolean cancelled;

        public STATE requestedState;
        /**
         * A single preallocated exception, thrown to send a bad length through the IOException
         * catch, which triggers a retry.
         */
        public IOException ioError = new IOException();
        /**
         * Stays -1 until a close is recorded; 0 makes the run loop exit at its next check.
         */
        public int closeResult = -1;

        public DownloadThread(STATE state) {
            this.requestedState = state;
        }

        @Override
        public void run() {
            boolean retry;
            do {
            retry = false;
            InputStream inputStream = null;
            HttpURLConnection conn = null;
            boolean failed = false;
            try {
                // An interrupt from interruptDownload while this thread waits here lands in the
                // InterruptedException catch, which does not retry.
                readLock.lockInterruptibly();

                if (cancelled || closeResult == 0) {
                    return;
                }

                if (requestedState == STATE.STOP) {
                    readPosition = 0;
                }

                URL url_download = new URL(url);

                // Determine fileLength
                conn = (HttpURLConnection) url_download.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(5 * 1000);
                conn.setReadTimeout(5 * 1000);
                fileLength = conn.getContentLength();
                if (fileLength < 0) {
                    throw ioError;
                } else if (readPosition > fileLength) {
                    readPosition = 0;
                    throw ioError;
                } else if (fileLength == readPosition) {
                    return;
                }
                conn.disconnect();

                conn = (HttpURLConnection) url_download.openConnection();
                conn.setRequestProperty("Content-Type", "application/octet-stream");
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setReadTimeout(20 * 1000);
                conn.setConnectTimeout(20 * 1000);
                // With readPosition 2048 and fileLength 10000, this sends "bytes=2048-10000".
                conn.setRequestProperty("Range", "bytes=" + readPosition + "-" + fileLength);

                final int BUF_LEN = 1024;
                byte[] buf = new byte[BUF_LEN];
                int mediaByteLen = 0;
                inputStream = conn.getInputStream();
                while ((mediaByteLen = inputStream.read(buf)) > 0) {
                    if (closeResult == 0){
                        return;
                    }

                    int ret;
                    // cancelled is checked inside parseLock, so once stop() has cancelled the
                    // thread and taken the lock, no further chunk reaches the parser.
                    synchronized (parseLock) {
                        if (cancelled) {
                            return;
                        }
                        ret = ParseInput(nativeHandle, buf, mediaByteLen);
                    }

                    // A nonzero parser result ends the pass without a retry, since failed stays
                    // false.
                    if(ret != 0){
                        return;
                    }

                    // Advances only after the parser accepts the chunk, so a retry resumes right
                    // after the last accepted byte.
                    readPosition += mediaByteLen;

                    if (cancelled) {
                        return;
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
                failed = true;
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }

                // Loading failed: download again from the current position
                if (failed
                        && readPosition != fileLength
                        && closeResult != 0
                        && !cancelled) {
                    state = STATE.REFRESH;
                    requestedState = STATE.PAUSE;
                    // The retry loops on this same thread; the read lock is released below and
                    // taken again at the start of the next pass.
                    retry = true;
                }

                // The lock may not be held, for example when lockInterruptibly was interrupted, so
                // it is checked before unlocking.
                if (readLock.isHeldByCurrentThread()) {
                    readLock.unlock();
                }
            }
            } while (retry);
        }

    }

    public STATE getState() {
        return state;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * A thread that returned normally still counts as running until interruptDownload sets
     * cancelled.
     */
    public final boolean isDownloadRunning() {
        return downloadThread != null && !downloadThread.cancelled;
    }

    /**
     * Each finish callback sets STOP only when the other worker is no longer running, so the state
     * stops once both have finished.
     */
    public void startWorkers() {
        if (!isPrimaryWorkerRunning()) {
            this.primaryWorker = new VideoRecorder(this.primaryFrames, imageView, new VideoRecorder.Callback() {
                @Override
                public void onFinished() {
                    if (!secondaryWorker.running) {
                        controlLock.lock();
                        state = STATE.STOP;
                        if (stateListener != null) {
                            stateListener.onStateChanged(state);
                        }
                        controlLock.unlock();
                    }
                }
            });
            primaryWorker.start();
        }

        if (!isSecondaryWorkerRunning()) {
            this.secondaryWorker = new AudioRecorder(secondaryFrames, new AudioRecorder.Callback() {
                @Override
                public void onFinished() {
                    if (!primaryWorker.running) {
                        controlLock.lock();
                        state = STATE.STOP;
                        if (stateListener != null) {
                            stateListener.onStateChanged(state);
                        }
                        controlLock.unlock();
                    }
                }
            });
            secondaryWorker.start();
        }
    }

    /**
     * The flag is cleared before interrupt, so a worker woken by the interrupt already sees
     * running as false.
     */
    public void interruptWorkers() {
        if (isPrimaryWorkerRunning()) {
            primaryWorker.running = false;
            primaryWorker.interrupt();
        }
        if (isSecondaryWorkerRunning()) {
            secondaryWorker.running = false;
            secondaryWorker.interrupt();
        }
    }

    public void interruptDownload() {
        if (isDownloadRunning()) {
            downloadThread.cancelled = true;
            downloadThread.interrupt();
        }
    }

    public void startDownload(STATE state) {
        if (!isDownloadRunning()) {
            downloadThread = new DownloadThread(state);
            downloadThread.start();
        }
    }
}
