package app.core;

import java.io.IOException;

import app.log.Logger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Debug interceptor: logs each request's method and URL and the reply's code.
 */
public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logger.debug("server_request", request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Logger.debug("server_response", response.code() + " " + request.url());
        return response;
    }
}
