package app.log;

/**
 * One masked (hidden) area of a video picture.
 */
public class AreaHide {
    public int left;
    public int top;
    public int width;
    public int height;
    public boolean enabled;

    @Override
    public String toString() {
        return "TAreaHide [left=" + left + ", top=" + top + ", width=" + width + ", height=" + height
                + ", enabled=" + enabled + "]";
    }
}
