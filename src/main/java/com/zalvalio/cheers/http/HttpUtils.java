/*
 * The app's Retrofit clients: JSON through Gson, RxJava2 for the Observable methods, and the login
 * token sent on every request, and enqueue callbacks on the main thread. The base URL is ConstantS.NET_HOST unless the "cheers.host" setting
 * points it elsewhere (a run or a test points it at the replacement server on this machine).
 */
package com.zalvalio.cheers.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import cn.pk.mylibrary.util.ConstantS;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtils {
    /** The login token; empty while logged out. */
    public static String TOKEN = "";

    public static final String HOST = System.getProperty("cheers.host", ConstantS.NET_HOST);

    public static HttpServiceKt tocApi = create(HttpServiceKt.class, 30);
    private static HttpServiceKt tocFileApi;

    public static HttpServiceKt getTocApi() {
        return tocApi;
    }

    /** For uploads: the same API with longer timeouts. */
    public static HttpServiceKt getTocFileApi() {
        if (tocFileApi == null) {
            tocFileApi = create(HttpServiceKt.class, 300);
        }
        return tocFileApi;
    }

    public static HttpServiceKt getTocFileApi1() {
        return getTocFileApi();
    }

    public static void clear() {
        TOKEN = "";
    }

    /** Builds a client for the given API interface; the token header is read at each request. */
    public static <S> S create(Class<S> api, long timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    if (!TextUtils.isEmpty(TOKEN)) {
                        request.header("Authorization", "Bearer " + TOKEN);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(HOST)
                .client(client)
                // Call.enqueue callbacks run on the main thread, as Retrofit does on a device.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }
}
