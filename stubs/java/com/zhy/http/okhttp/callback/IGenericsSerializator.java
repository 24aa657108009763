/*
 * Stand-in for okhttputils 2.6.2 (com.zhy.http.okhttp.callback.IGenericsSerializator).
 */
package com.zhy.http.okhttp.callback;

public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
