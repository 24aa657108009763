/*
 * Turns an HTTP response body into the type argument a subclass fixes. The body is read as text,
 * and the target type is found by reflection on the subclass. A String type returns the raw text;
 * any other type goes through the injected serializator.
 */
package com.renvanex.aq.mobilecenter.model.net;

import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.IGenericsSerializator;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * 按泛型参数把返回转成实体；泛型是 String 时直接返回原文
 */
public abstract class GenericsCallback<T> extends Callback<T> {
    IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // getClass() must directly extend GenericsCallback with a concrete type, as the anonymous
        // callbacks do. A raw subclass breaks the ParameterizedType cast, and a type variable
        // breaks the Class cast.
        Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (entityClass == String.class) {
            return (T) string;
        }
        return mGenericsSerializator.transform(string, entityClass);
    }
}
