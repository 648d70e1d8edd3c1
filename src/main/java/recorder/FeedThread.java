package recorder;

/**
 * Watches the video thread of a player: while that thread runs, it shows the current picture
 * again when no new frame came for a second (so a view attached later, or re-attached after a
 * layout change, gets the last picture), and marks the player as not streaming.
 */
public class FeedThread extends Thread {
    public VideoRecorder recorder;
    public VideoFeedThread source;

    public FeedThread(VideoRecorder recorder) {
        this.recorder = recorder;
    }

    public void setSource(VideoFeedThread source) {
        this.source = source;
    }

    @Override
    public void run() {
        while (source != null && source.isAlive()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                break;
            }
            if (System.currentTimeMillis() - source.lastFrameTime >= 1000) {
                recorder.config.streamReady = false;
                FrameRenderer renderer = recorder.frameRenderer;
                if (renderer != null) {
                    renderer.show();
                }
            }
        }
    }
}
