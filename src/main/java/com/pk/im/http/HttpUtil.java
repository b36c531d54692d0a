/*
 * The chat module's Retrofit clients over the app's: the same host, Gson and token header as
 * HttpUtils, for the chat API HttpService.
 */
package com.pk.im.http;

import com.zalvalio.cheers.http.HttpUtils;

public class HttpUtil {
    public static HttpService tocApi = HttpUtils.create(HttpService.class, 30);
    private static HttpService tocFileApi1;

    public static HttpService getTocApi() {
        return tocApi;
    }

    /** For slice uploads: longer timeouts. */
    public static HttpService getTocFileApi1() {
        if (tocFileApi1 == null) {
            tocFileApi1 = HttpUtils.create(HttpService.class, 300);
        }
        return tocFileApi1;
    }

    public static void clear() {
        HttpUtils.clear();
    }
}
