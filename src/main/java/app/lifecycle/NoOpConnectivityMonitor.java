package app.lifecycle;

/**
 * Used when network-state permission is missing; it never reports connectivity changes.
 */
public class NoOpConnectivityMonitor implements ConnectivityMonitor {

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
