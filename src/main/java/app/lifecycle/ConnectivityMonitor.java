package app.lifecycle;

/**
 *网络可用性
 */
public interface ConnectivityMonitor extends LifecycleListener {
  /**
   * Notified when the network connectivity changes.
   */
  interface ConnectivityListener {
    /**
     * Receives the connectivity state after each change; true means connected.
     */
    void onConnectivityChanged(boolean isConnected);
  }
}
