/*
 * Tracks a started and destroyed state and fans each transition out to the registered listeners,
 * replaying the current state to a listener as soon as it is added. Listeners are held weakly, so
 * one with no other strong reference can drop out without a call to removeListener.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleListenerSet implements Lifecycle {
  /**
   * Backed by WeakHashMap keys, so entries are weak and compared by equals and hashCode.
   */
  public final Set<LifecycleListener> listeners =
          Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
  public boolean isStarted;
  public boolean isDestroyed;

  @Override
  public void addListener(@NonNull LifecycleListener observer) {
    listeners.add(observer);

    // Destroyed wins over started: a listener added after onDestroy gets only onDestroy, and one
    // added before any onStart gets onStop.
    if (isDestroyed) {
      observer.onDestroy();
    } else if (isStarted) {
      observer.onStart();
    } else {
      observer.onStop();
    }
  }

  @Override
  public void removeListener(@NonNull LifecycleListener observer) {
    listeners.remove(observer);
  }

  public void onDestroy() {
    isDestroyed = true;
    // Iterates a snapshot so a listener can add or remove listeners inside its callback without a
    // ConcurrentModificationException.
    for (LifecycleListener lifecycleListener : com.bumptech.glide.util.Util.getSnapshot(listeners)) {
      lifecycleListener.onDestroy();
    }
  }

  public void onStart() {
    isStarted = true;
    for (LifecycleListener lifecycleListener : com.bumptech.glide.util.Util.getSnapshot(listeners)) {
      lifecycleListener.onStart();
    }
  }

  public void onStop() {
    isStarted = false;
    for (LifecycleListener lifecycleListener : com.bumptech.glide.util.Util.getSnapshot(listeners)) {
      lifecycleListener.onStop();
    }
  }
}
