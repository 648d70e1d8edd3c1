/*
 * Runnable that, when run, calls a on the object from o_2.t, passing the value of o_2.s for the
 * same o_2.
 */
package app.callbacks;

import com.google.android.gms.common.api.internal.o_2;

public final class ManagerConnectTask implements Runnable {
    public final o_2 managerRef;
    
    public ManagerConnectTask(final o_2 managerSignInClient) {
        this.managerRef = managerSignInClient;
    }
    
    @Override
    public final void run() {
        o_2.t(this.managerRef).a(o_2.s(this.managerRef));
    }
}
