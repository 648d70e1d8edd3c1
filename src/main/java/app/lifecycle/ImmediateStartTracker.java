package app.lifecycle;

import d.l0_2;

/**
 * Every observer gets onStart at once; no stop or destroy ever follows.
 */
public class ImmediateStartTracker implements LifecycleListener {
  @Override
  public void addListener(@l0_2 LifecycleObserver observer) {
    observer.onStart();
  }

  @Override
  public void removeListener(@l0_2 LifecycleObserver observer) {
    // Do nothing.
  }
}
