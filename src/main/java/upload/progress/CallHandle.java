/*
 * Marks a transfer as cancelled. cancel() cancels the attached OkHttp call when one is set, and in
 * every case raises the volatile flag that isCanceled() returns.
 */
package upload.progress;

import okhttp3.Call;

/**
 * 上传取消、上传调用设置
 */
public class CallHandle {
    public volatile Call call;
    public volatile boolean canceled;

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCall(Call call) {
        this.call = call;
    }
}
