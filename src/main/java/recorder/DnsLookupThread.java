package recorder;

import com.Player.Source.TSourceFrame;

import app.log.CameraApi;
import app.playback.PlayerController;

/**
 * The video thread of a player: while the player loops, it reads the session's video frames,
 * hands each to the recorder (for local recording) and to the renderer (for the picture).
 */
public class DnsLookupThread extends Thread {
    public PlayerController config;
    public VideoRecorder recorder;
    public volatile long lastFrameTime;

    public DnsLookupThread(PlayerController config, VideoRecorder recorder) {
        this.config = config;
        this.recorder = recorder;
    }

    @Override
    public void run() {
        while (config.looping) {
            CameraApi session = config.session;
            TSourceFrame frame = session == null ? null : session.readSourceFrame();
            if (frame == null) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    break;
                }
                continue;
            }
            lastFrameTime = System.currentTimeMillis();
            config.streamReady = true;
            config.lastFrameTime = lastFrameTime;
            config.frameBytes += frame.iLen;
            config.encodeType = frame.EncodeType;
            if (frame.iVideoFrameRate > 0) {
                recorder.setFps(frame.iVideoFrameRate);
            }
            try {
                recorder.onFrame(frame);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FrameRenderer renderer = recorder.frameRenderer;
            if (renderer != null && renderer.draw(frame)) {
                recorder.frameCount++;
                recorder.takeScreenshot();
            }
        }
        config.streamReady = false;
        FrameRenderer renderer = recorder.frameRenderer;
        if (renderer != null) {
            renderer.release();
        }
    }
}
