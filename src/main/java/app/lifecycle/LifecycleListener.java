/*
 * The three lifecycle callbacks, start, stop and destroy, that a Lifecycle delivers to each of its
 * listeners.
 */
package app.lifecycle;

public interface LifecycleListener {
  void onStart();

  void onStop();

  void onDestroy();
}
