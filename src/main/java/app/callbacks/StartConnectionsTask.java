/*
 * Starts connections for a map from clients to their BindingReporter, under the owner's lock. An
 * AvailabilityCache check first picks one result code; a nonzero code queues a
 * ConnectionFailedTask through o_2.u(...).f and connects nothing. On zero, it may call i() on what
 * o_2.x returns, then connects each client with its reporter or queues a CanceledConnectionTask
 * for it.
 */
package app.callbacks;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.o_2;

import java.util.ArrayList;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import androidx.annotation.WorkerThread;
import common.AvailabilityCache;
import common.BaseClient;

public final class StartConnectionsTask extends AlarmListCodec
{
    public final Map<com.google.android.gms.common.api.a_2.f_2, BindingReporter> clientMap;
    public final o_2 owner;
    
    public StartConnectionsTask(final o_2 owner, final Map<com.google.android.gms.common.api.a_2.f_2, BindingReporter> clientMap) {
        super(owner, null);
        this.owner = owner;
        this.clientMap = clientMap;
    }
    
    @WorkerThread
    @GuardedBy("mLock")
    @Override
    public final void execute() {
        final AvailabilityCache availabilityCache = new AvailabilityCache(o_2.t(this.owner));
        final ArrayList<com.google.android.gms.common.api.a_2.f_2> list = new ArrayList<>();
        final ArrayList<com.google.android.gms.common.api.a_2.f_2> list2 = new ArrayList<>();
        // Clients whose o() is true and whose reporter is not notify-only go into the first list;
        // all others go into the second.
        for (final com.google.android.gms.common.api.a_2.f_2 f : this.clientMap.keySet()) {
            if (f.o() && !BindingReporter.isNotifyOnly(this.clientMap.get(f))) {
                list.add(f);
            }
            else {
                list2.add(f);
            }
        }
        // Stays -1 when the map is empty, since neither loop runs, so an empty map ends in a
        // ConnectionFailedTask with code -1.
        int b = -1;
        if (list.isEmpty()) {
            // Stop at the first client that is available.
            final int size = list2.size();
            int n = 0;
            while (n < size) {
                // Example: codes 2 then 0 leave b at 0 and connecting goes ahead; codes 2 then 3
                // leave b at 3, the last one checked.
                b = availabilityCache.getClientAvailability(o_2.s(this.owner), list2.get(n));
                ++n;
                if (b == 0) {
                    break;
                }
            }
        }
        else {
            // Stop at the first client that is not available.
            final int size2 = list.size();
            int n2 = 0;
            while (n2 < size2) {
                final com.google.android.gms.common.api.a_2.f_2 f2 = list.get(n2);
                // Example: codes 0 then 2 stop with b at 2 and the task fails with that code; all
                // zeros leave b at 0.
                b = availabilityCache.getClientAvailability(o_2.s(this.owner), f2);
                ++n2;
                if (b != 0) {
                    break;
                }
            }
        }
        if (b != 0) {
            final ConnectionResult connectionResult = new ConnectionResult(b, null);
            o_2.u(this.owner).f(new ConnectionFailedTask(this, this.owner, connectionResult));
            return;
        }
        if (o_2.F(this.owner) && o_2.x(this.owner) != null) {
            o_2.x(this.owner).i();
        }
        for (final com.google.android.gms.common.api.a_2.f_2 f3 : this.clientMap.keySet()) {
            final BaseClient.ConnectionProgressCallbacks callbacks = this.clientMap.get(f3);
            // Clients whose o() is true are checked again; a nonzero code queues a
            // CanceledConnectionTask for that reporter, and every other client gets w with its
            // reporter.
            if (f3.o() && availabilityCache.getClientAvailability(o_2.s(this.owner), f3) != 0) {
                o_2.u(this.owner).f(new CanceledConnectionTask(this, this.owner, callbacks));
            }
            else {
                f3.w(callbacks);
            }
        }
    }
}
