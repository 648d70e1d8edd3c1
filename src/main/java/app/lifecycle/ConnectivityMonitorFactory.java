/*
 * Abstracts how a ConnectivityMonitor is built for a context and listener, so a caller can supply
 * a different implementation.
 */
package app.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ConnectivityMonitorFactory {

  /**
   * Create ConnectivityMonitor
   */
  @NonNull
  ConnectivityMonitor createMonitor(
          @NonNull Context context, @NonNull ConnectivityMonitor.ConnectivityListener listener);
}
