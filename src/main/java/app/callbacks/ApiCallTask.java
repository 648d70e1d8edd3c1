/*
 * Runs a remote API call described by a BaseApiCall.Builder. The feature array, flag and int go to
 * the BaseApiCall superclass, and doExecute hands the client and the task completion source to the
 * builder's stored remote call.
 */
package app.callbacks;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiCallTask extends BaseApiCall
{
    public final BaseApiCall.Builder callback;
    
    public ApiCallTask(final BaseApiCall.Builder callback, final Feature[] array, final boolean b, final int n) {
        super(array, b, n);
        this.callback = callback;
    }
    
    @Override
    public final void doExecute(final com.google.android.gms.common.api.a_2.b_2 b, final TaskCompletionSource taskCompletionSource) throws RemoteException {
        // Whether and when the completion source is completed is up to the consumer stored in the
        // builder, not this class.
        BaseApiCall.Builder.getRemoteCall(this.callback).accept(b, taskCompletionSource);
    }
}
