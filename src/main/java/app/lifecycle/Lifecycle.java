package app.lifecycle;

import androidx.annotation.NonNull;

public interface Lifecycle {
  /**
   * Implementations may call the observer back immediately, as both shown implementations do.
   */
  void addListener(@NonNull LifecycleListener listener);

  void removeListener(@NonNull LifecycleListener listener);
}
