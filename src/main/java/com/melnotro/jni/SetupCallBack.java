/*
 * The package-private constructor limits creation to com.melnotro.jni. Both callBack and test have
 * empty bodies.
 */
package com.melnotro.jni;

public class SetupCallBack {
    SetupCallBack()
    {

    }

    void callBack()
    {

    }

    void test()
    {

    }
}
