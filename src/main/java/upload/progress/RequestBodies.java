/*
 * Provides the progress-reporting pieces for a transfer. Uploads get a ProgressRequestBody, and
 * downloads get a copy of an OkHttp client whose network interceptor wraps each response body in a
 * ProgressSink. Both read the progress callback and the request from the same TransferContext.
 */
package upload.progress;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 添加拦截器
 */
public class RequestBodies {
    public static ProgressRequestBody createRequestBody(final InputStream stream, long length, final String contentType,
                                                        final TransferContext context) {
        return new ProgressRequestBody(stream, length, contentType, context);
    }

    //添加进度拦截器，传入 OkHttpClient 客户端对象，构建并返回一个新的带有拦截器的 OkHttpClient 客户端对象
    public static OkHttpClient withProgressInterceptor(OkHttpClient client, final TransferContext context) {
        return client.newBuilder().addNetworkInterceptor(new Interceptor() {
            //使用重写方法添加拦截器
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                final Response response = chain.proceed(chain.request());
                // Only the body is swapped, while status and headers pass through as received.
                // Progress is reported while the caller reads the wrapped body, not when the
                // response arrives.
                return response.newBuilder().body(new ProgressSink(response.body(), context)).build();
            }
        }).build();
    }
}
