/*
 * Stand-in for the red-packet SDK's com.net.HttpHelper (not served): one request over OkHttp. Method 1 is a GET
 * with the data as the query, method 2 a POST of the data as a form body. The SDK's API host is the one
 * settings.properties names as redbag.api.base: the url's path is resolved against it. The listener is called
 * on OkHttp's thread.
 */
package com.net;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpHelper {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final String API_BASE;

    static {
        Properties settings = new Properties();
        try (InputStream in = HttpHelper.class.getClassLoader().getResourceAsStream("settings.properties")) {
            settings.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("settings.properties", e);
        }
        API_BASE = settings.getProperty("redbag.api.base");
    }

    private int method = 1;

    public HttpHelper(Activity activity) {
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void createHttpRequest(String url, String data, final HttpListener listener) {
        String target = API_BASE + HttpUrl.get(url).encodedPath().substring(1);
        Request request;
        if (method == 2) {
            request = new Request.Builder().url(target)
                    .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), data)).build();
        } else {
            request = new Request.Builder().url(data == null || data.isEmpty() ? target : target + "?" + data).get().build();
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(-1, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        listener.onComplete(response.body().string());
                    } else {
                        listener.onError(response.code(), response.message());
                    }
                } finally {
                    response.close();
                }
            }
        });
    }
}
