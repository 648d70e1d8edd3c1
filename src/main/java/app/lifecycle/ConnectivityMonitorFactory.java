package app.lifecycle;

import android.content.Context;

import d.l0_2;

/**
 * Chooses the monitor implementation for a given context and listener.
 */
public interface ConnectivityMonitorFactory {

  /**
   * Create ConnectivityMonitor
   */
  @l0_2
  ConnectivityMonitor createMonitor(
          @l0_2 Context context, @l0_2 ConnectivityMonitor.ConnectivityListener listener);
}
