package app.playback;

/**
 * Vendor ids passed to the device SDK when a camera is created. 1009 is the id the app gives
 * every own device (NodeBean, the AP-mode setup); the other vendor only needs a distinct id.
 */
public class Constants {
    public static final int VENDOR_ID_DEFAULT = 1009;
    public static final int VENDOR_ID_XM = 1010;
}
