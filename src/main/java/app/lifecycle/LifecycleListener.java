package app.lifecycle;

import androidx.annotation.NonNull;

public interface LifecycleListener {
  /**
   * Implementations may call the observer back immediately, as both shown implementations do.
   */
  void addListener(@NonNull LifecycleObserver listener);

  void removeListener(@NonNull LifecycleObserver listener);
}
