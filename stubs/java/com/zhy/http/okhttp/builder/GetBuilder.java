/*
 * Stand-in for okhttputils 2.6.2 (com.zhy.http.okhttp.builder.GetBuilder): a GET with the params in the query.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) u.addQueryParameter(p.getKey(), p.getValue());
        return new RequestCall(new Request.Builder().url(u.build()).headers(buildHeaders()).get().build(), id);
    }
}
