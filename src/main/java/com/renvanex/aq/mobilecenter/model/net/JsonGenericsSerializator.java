/*
 * Gson-backed serializator that GenericsCallback uses to map JSON text onto a plain entity class.
 * Each serializator reuses one Gson instance.
 */
package com.renvanex.aq.mobilecenter.model.net;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.IGenericsSerializator;

/**
 * 用 Gson 把返回的 json 转成实体
 */
public class JsonGenericsSerializator implements IGenericsSerializator {
    private Gson mGson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return mGson.fromJson(response, classOfT);
    }
}
