package recorder;

/**
 * Marker type kept by PlayerController for the caller that asked for snapshots; the controller
 * only stores and returns it.
 */
public interface SnapListener {
}
