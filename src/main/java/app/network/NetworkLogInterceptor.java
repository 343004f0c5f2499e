/*
 * OkHttp network interceptor that times each call with System.nanoTime and logs its start and its
 * end at debug level under the PaymentApi tag.
 */
package app.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The network interceptor of the gateway clients: logs each request that goes on the wire and the
 * status of its answer, and passes both through unchanged.
 */
public final class NetworkLogInterceptor implements Interceptor {

    private static final String TAG = "PaymentApi";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Integer division drops the remainder, so 2,499,999 ns logs as 2ms. If proceed throws,
        // the exception passes up and no closing line is logged.
        long tookMs = (System.nanoTime() - start) / 1_000_000L;
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        return response;
    }
}
