/*
 * On completion, posts a PtzRadioGroupBinding that wraps this callback to what d_2.s returns for
 * the owner's q field.
 */
package app.callbacks;

import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.internal.u_2;

import common.BaseClient;

public final class PostingCallback implements BaseClient.CompletionCallbacks
{
    public final u_2 owner;
    
    public PostingCallback(final u_2 owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onComplete() {
        d_2.s(this.owner.q).post(new PtzRadioGroupBinding(this));
    }
}
