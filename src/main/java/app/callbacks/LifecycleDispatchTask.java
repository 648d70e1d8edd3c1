/*
 * Replays lifecycle steps to one LifecycleCallback, up to the state the owning LifecycleState has
 * reached. The thresholds are checked in rising order, so a callback added late still receives
 * every earlier step in sequence.
 */
package app.callbacks;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleDispatchTask implements Runnable
{
    public final LifecycleCallback callback;
    public final String bundleKey;
    public final LifecycleState owner;
    
    public LifecycleDispatchTask(final LifecycleState owner, final LifecycleCallback callback, final String bundleKey) {
        this.owner = owner;
        this.callback = callback;
        this.bundleKey = bundleKey;
    }
    
    @Override
    public final void run() {
        // Any state above 0 calls g with the saved Bundle stored under bundleKey, or null when
        // there is no saved state. Example: state 3 calls g, k and i, but not l or h.
        if (LifecycleState.getState(this.owner) > 0) {
            final LifecycleCallback callback = this.callback;
            Bundle bundle;
            if (LifecycleState.getSavedState(this.owner) != null) {
                bundle = LifecycleState.getSavedState(this.owner).getBundle(this.bundleKey);
            }
            else {
                bundle = null;
            }
            callback.g(bundle);
        }
        if (LifecycleState.getState(this.owner) >= 2) {
            this.callback.k();
        }
        if (LifecycleState.getState(this.owner) >= 3) {
            this.callback.i();
        }
        if (LifecycleState.getState(this.owner) >= 4) {
            this.callback.l();
        }
        if (LifecycleState.getState(this.owner) >= 5) {
            this.callback.h();
        }
    }
}
