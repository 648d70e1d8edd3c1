/*
 * Receives a service-binding report for one API and forwards it to an o_2 object held through a
 * WeakReference, so the reporter does not keep that object reachable. The report is handled only
 * on the looper reached through o_2.u, only under the lock from o_2.z, and only when o_2.G(..., 0)
 * returns true.
 */
package app.callbacks;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.o_2;

import java.lang.ref.WeakReference;

import androidx.annotation.NonNull;
import common.BaseClient;
import com.google.android.gms.common.internal.Preconditions;

public final class BindingReporter implements BaseClient.ConnectionProgressCallbacks
{
    public final com.google.android.gms.common.api.a_2<?> api;
    public final boolean notifyOnly;
    public final WeakReference<o_2> managerRef;
    
    public BindingReporter(final o_2 retryTask, final com.google.android.gms.common.api.a_2<?> api, final boolean notifyOnly) {
        this.managerRef = new WeakReference<o_2>(retryTask);
        this.api = api;
        this.notifyOnly = notifyOnly;
    }
    
    public static boolean isNotifyOnly(final BindingReporter reporter) {
        return reporter.notifyOnly;
    }
    
    @Override
    public final void onReportServiceBinding(@NonNull final ConnectionResult connectionResult) {
        // Returns quietly once the o_2 object has been garbage collected.
        final o_2 retryTask = this.managerRef.get();
        if (retryTask == null) {
            return;
        }
        // Preconditions.checkState throws IllegalStateException when called on any other looper.
        Preconditions.checkState(Looper.myLooper() == o_2.u(retryTask).r.r(), "onReportServiceBinding must be called on the GoogleApiClient handler thread");
        o_2.z(retryTask).lock();
        try {
            if (!o_2.G(retryTask, 0)) {
                return;
            }
            // A result whose Z1() is false is passed on with this API and the notifyOnly flag;
            // o_2.H is then checked whether or not that happened.
            if (!connectionResult.Z1()) {
                o_2.D(retryTask, connectionResult, this.api, this.notifyOnly);
            }
            if (o_2.H(retryTask)) {
                o_2.E(retryTask);
            }
        }
        finally {
            // Unlocking in finally releases the lock on the early return and on any exception.
            o_2.z(retryTask).unlock();
        }
    }
}
