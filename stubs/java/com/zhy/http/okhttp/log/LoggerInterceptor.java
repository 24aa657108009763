/*
 * Stand-in for okhttputils 2.6.2 (com.zhy.http.okhttp.log.LoggerInterceptor): logs each request (method, url,
 * headers, form body) and the response status under the given tag.
 */
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggerInterceptor implements Interceptor {
    private final String tag;

    public LoggerInterceptor(String tag) {
        // An empty tag is kept as it is, whereas the library falls back to its own default tag.
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder b = new StringBuilder();
        b.append(request.method()).append(' ').append(request.url()).append('\n').append(request.headers());
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            for (int i = 0; i < form.size(); i++) b.append(form.name(i)).append('=').append(form.value(i)).append('&');
        }
        Log.e(tag, b.toString());
        Response response = chain.proceed(request);
        Log.e(tag, response.code() + " " + response.message() + " " + response.request().url());
        return response;
    }
}
