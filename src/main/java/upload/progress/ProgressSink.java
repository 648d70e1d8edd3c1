package upload.progress;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 进度拦截器实现类
 */
public class ProgressSink<T extends OSSRequest>  extends ResponseBody {

    //定义一个最终的 ResponseBody 类型的成员变量 delegate
    public final ResponseBody delegate;
    //定义一个 BufferedSource 类型的成员变量 bufferedSink
    public BufferedSource bufferedSink;
    //定义一个 OSSProgressCallback 类型的成员变量 progressCallback
    public OSSProgressCallback progressCallback;
    //定义一个 T 类型的成员变量 request
    public T request;

    //ProgressSink 的构造方法中保存对传入的 ResponseBody 的引用，并从 TransferContext 中获取进度回调和 OSSRequest。
    public ProgressSink(ResponseBody delegate, TransferContext context) {
        //将传入的 ResponseBody 对象保存为成员变量
        this.delegate = delegate;
        //将 TransferContext 对象中的进度回调保存为成员变量
        this.progressCallback = context.getProgressCallback();
        //将 TransferContext 对象中的 OSSRequest 保存为成员变量
        this.request = (T) context.getRequest();
    }

    //返回一个 BufferedSource 类型的对象
    @Override
    public BufferedSource source() {
        //如果 bufferedSink 为空
        if (bufferedSink == null) {
            //创建一个新的 ForwardingSource 对象
            bufferedSink = Okio.buffer(wrapSource(delegate.source()));
        }
        //返回一个 BufferedSource 类型的对象
        return bufferedSink;
    }

    //返回代理响应体的长度
    @Override
    public long contentLength() {
        // This is -1 when the response gives no length, and that -1 is passed on as the total in
        // progress callbacks.
        return delegate.contentLength();
    }

    //返回一个 MediaType 类型的对象
    @Override
    public MediaType contentType() {
        //返回一个 MediaType 类型的对象
        return delegate.contentType();
    }

    //返回一个 Source 类型的对象
    public final Source wrapSource(Source source) {
        // source() builds this wrapper once and reuses it, so bytesRead counts across the whole
        // body rather than per call.
        return new ForwardingSource(source) {
            //定义一个 long 类型的变量 bytesRead
            public long bytesRead = 0L;
            // End of stream (-1) adds nothing and fires no callback. A zero-byte read fires one
            // only after some data has arrived.
            @Override
            //读取指定数量的字节到 sink 中，并返回实际读取的字节数
            public long read(Buffer sink, long byteCount) throws IOException {
                //读取指定数量的字节到 sink 中
                long read = super.read(sink, byteCount);
                //将已读取的字节数加到 bytesRead 中
                bytesRead += read != -1 ? read : 0;
                //如果进度回调不为空，且已读取的字节数不为 -1，且已读取的字节数不为 0
                if (progressCallback != null && read != -1 && bytesRead != 0) {
                    // This reports the running total, not the size of this read: reads of 1024
                    // then 500 bytes give 1024 then 1524.
                    progressCallback.onProgress(request, bytesRead, delegate.contentLength());
                }
                // The raw count is returned, -1 included, so the reader still sees end of stream.
                return read;
            }
        };
    }
}
