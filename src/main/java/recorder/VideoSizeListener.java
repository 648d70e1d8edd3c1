package recorder;

/**
 * Told the size of the pictures a renderer draws, once the first picture is decoded and whenever
 * it changes.
 */
public interface VideoSizeListener {
    void onVideoSize(int width, int height);
}
