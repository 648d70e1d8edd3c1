/*
 * Counters for one recording run; only getFps computes anything.
 */
package app.log;

 public class RecordStats {
    public int frameCount = 0;
    public long startTime = 0;
    public long lastTime = 0;
    public long endTime = 0;
    public int bitrate;
    public int fps;
    public long byteCount = 0;

    public int getFps() {
        // Frames over elapsed seconds: 50 frames in 2000 ms give 25; results below 1 become 1.
        int fps = (int) (frameCount / ((endTime - startTime) / 1000.0));
        if (fps == 0) {
            fps = 1;
        }
        return fps;
    }
}
