package app.lifecycle;

import d.l0_2;

public interface LifecycleListener {
  /**
   * Implementations may call the observer back immediately, as both shown implementations do.
   */
  void addListener(@l0_2 LifecycleObserver listener);

  void removeListener(@l0_2 LifecycleObserver listener);
}
