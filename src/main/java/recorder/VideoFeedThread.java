package recorder;

import com.Player.Source.TSourceFrame;

import app.log.CameraApi;
import app.playback.PlayerController;

/**
 * The video thread of a player: while the player loops, it reads the session's video frames,
 * hands each to the recorder (for local recording) and to the renderer (for the picture), as the
 * player's start mode says (fluent or real-time, LiveVideoView.resetPlayer sets it).
 */
public class VideoFeedThread extends Thread {
    public PlayerController config;
    public VideoRecorder recorder;
    public volatile long lastFrameTime;

    public VideoFeedThread(PlayerController config, VideoRecorder recorder) {
        this.config = config;
        this.recorder = recorder;
    }

    public long firstPts = -1;
    public long firstTime;
    public boolean dropping;

    /**
     * Real-time play (the player's start mode 0) leaves out the pictures that come more than half
     * a second after their time stamp, up to the next key frame, which shows and starts the count
     * again; fluent play (1) shows every picture. Time stamps that go back (a new stream) start
     * the count again too.
     */
    public boolean late(TSourceFrame frame) {
        long now = System.currentTimeMillis();
        if (firstPts < 0 || frame.iPTS < firstPts) {
            firstPts = frame.iPTS;
            firstTime = now;
        }
        boolean behind = (now - firstTime) - (frame.iPTS - firstPts) > 500;
        if (frame.Framekind == 1 && (dropping || behind)) {
            firstPts = frame.iPTS;
            firstTime = now;
            dropping = false;
        } else if (behind) {
            dropping = true;
        }
        return dropping;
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
            if (config.startMode == PlayerController.PLAY_MODE_0 && late(frame)) {
                continue;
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
