package app.lifecycle;

import androidx.annotation.NonNull;

/**
 * Every observer gets onStart at once; no stop or destroy ever follows.
 */
public class ImmediateStartTracker implements LifecycleListener {
  @Override
  public void addListener(@NonNull LifecycleObserver observer) {
    observer.onStart();
  }

  @Override
  public void removeListener(@NonNull LifecycleObserver observer) {
    // Do nothing.
  }
}
