/*
 * A Lifecycle that is always started: each added listener gets onStart at once, and removal does
 * nothing because no listener is kept.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

public class ImmediateStartTracker implements Lifecycle {
  @Override
  public void addListener(@NonNull LifecycleListener observer) {
    observer.onStart();
  }

  @Override
  public void removeListener(@NonNull LifecycleListener observer) {
    // Do nothing.
  }
}
