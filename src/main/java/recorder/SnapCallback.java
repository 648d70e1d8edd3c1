package recorder;

/**
 * Marker type kept by PlayerController for the snapshot receiver; the controller only stores it.
 */
public interface SnapCallback {
}
