/*
 * Stand-in for okhttputils 2.6.2 (com.zhy.http.okhttp.builder.PostFormBuilder): a POST of the params as an
 * application/x-www-form-urlencoded body.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    public RequestCall build() {
        // This always builds a form body; unlike the library, it never switches to a multipart
        // body for added files.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.entrySet()) body.add(p.getKey(), p.getValue());
        return new RequestCall(new Request.Builder().url(url).headers(buildHeaders()).post(body.build()).build(), id);
    }
}
