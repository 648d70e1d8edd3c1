package media;

/**
 * Size of a decoded picture: width and height in pixels, size in bytes.
 */
public class PictureInfo {
    public int width;
    public int height;
    public int size;
}
