package upload.progress;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 处理文件上传进度
 */
public class ProgressRequestBody<T extends OSSRequest> extends RequestBody {
    /**
     * This caps each loop pass at 2048 bytes and so sets how often progress fires. With full
     * reads, a 5000-byte body reports at 2048, 4096 and 5000.
     */
    public static final int BUFFER_SIZE = 2048;

    //声明 InputStream 成员变量 stream 用于读取输入流
    public InputStream stream;
    //声明 String 成员变量 contentType，用于保存请求体的类型
    public String contentType;
    //声明 long 成员变量 length，用于保存请求体的长度
    public long length;
    //声明 OSSProgressCallback 类型的 progressCallback 成员变量，用于保存进度回调器
    public OSSProgressCallback progressCallback;
    //声明 T 类型的 request 成员变量，用于保存 OSSRequest 对象
    public T request;

    //创建一个请求体
    public ProgressRequestBody(InputStream stream, long length, String contentType, TransferContext context) {
        //将请求体的数据流保存到 stream 成员变量
        this.stream = stream;
        //将请求体的类型保存到 contentType 成员变量
        this.contentType = contentType;
        //将请求体的长度保存到 length 成员变量
        this.length = length;
        //从 context 中获取进度回调器并保存到 progressCallback 成员变量
        this.progressCallback = context.getProgressCallback();
        //从 context 中获取 OSSRequest 对象并保存到 request 成员变量
        this.request = (T) context.getRequest();
    }

    //返回请求体的长度
    @Override
    public long contentLength() throws IOException {
        // writeTo sends at most this many bytes even if stream holds more, so length must match
        // the data meant to be uploaded.
        return length;
    }

    //返回请求体的类型
    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    //将请求体写入到输出流中
    @Override
    public void writeTo(BufferedSink d) throws IOException {
        //声明一个 source 变量，用于读取请求体的数据
        Source source = null;
        //读取请求体的数据
        source = Okio.source(stream);

        //声明一个 total 变量，用于记录请求体已经写入的数据量
        long total = 0;
        //当请求体还未写完时
        while (total < length) {
            //计算当前要写入的数据量
            long read = Math.min(length - total, BUFFER_SIZE);
            //读取当前要写入的数据量
            read = source.read(d.buffer(), read);
            //如果读取到的数据量为 -1，表示请求体已经写完
            if (read == -1) {
                // A stream that ends early leaves total below length, so fewer bytes go out than
                // contentLength announced.
                break;
            }
            //将当前读取到的数据量加入到 total 变量中
            total += read;
            //刷新输出流
            d.flush();

            //如果进度回调器不为空，并且当前已经写入的数据量不为 0
            if (progressCallback != null && total != 0) {
                //调用进度回调器的 onProgress 方法
                progressCallback.onProgress(request, total, length);
            }
        }
        // Closing the okio source also closes stream, so this body cannot be written a second
        // time.
        if (source != null) {
            source.close();
        }
    }
}
