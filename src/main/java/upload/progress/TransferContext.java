/*
 * Carries one transfer's OkHttp client, OSS request, completion and progress callbacks,
 * cancellation handler and Android context in public fields with getters and setters.
 * ProgressRequestBody and ProgressSink copy the progress callback and request in their
 * constructors. setProgressCallback must therefore run before those objects are built, or they
 * keep null and report no progress.
 */
package upload.progress;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.network.CancellationHandler;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import com.alibaba.sdk.android.oss.model.OSSResult;

import okhttp3.OkHttpClient;

/**
 * 定义了一个 TransferContext 类，用于保存和管理传输信息：客户端、请求和回调
 */
public class TransferContext<Request extends OSSRequest, Result extends OSSResult> {
    public OkHttpClient client;
    public OSSCompletedCallback<Request, Result> callback;
    public OSSProgressCallback progressCallback;
    public CancellationHandler controlCallback;
    public Request request;
    public Context context;
    /**
     * Every context makes its own CallHandle, so cancelling through it affects only the call
     * attached to this transfer.
     */
    public CallHandle cancelHandle = new CallHandle();

    public TransferContext(OkHttpClient client, Request request){
        // This form leaves the Android context null, so code needing a context must use the
        // three-argument constructor.
        this(client,request,null);
    }

    public TransferContext(OkHttpClient client, Request request, Context context) {
        // Only the client, request and context are set here. The callback, progress callback and
        // control callback stay null until their setters are called.
        setClient(client);
        setRequest(request);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public CallHandle getCancelHandle() {
        return cancelHandle;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public OSSCompletedCallback<Request, Result> getCallback() {
        return callback;
    }

    public OSSProgressCallback getProgressCallback() {
        return progressCallback;
    }

    public Request getRequest() {
        return request;
    }

    public CancellationHandler getControlCallback() {
        return controlCallback;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public void setCallback(OSSCompletedCallback<Request, Result> callback) {
        this.callback = callback;
    }

    public void setProgressCallback(OSSProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setControlCallback(CancellationHandler controlCallback) {
        this.controlCallback = controlCallback;
    }
}
