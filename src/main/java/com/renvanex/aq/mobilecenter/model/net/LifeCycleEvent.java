/*
 * Lifecycle stages, in the order a screen normally passes through them from creation to
 * destruction.
 */
package com.renvanex.aq.mobilecenter.model.net;

/**
 * 界面生命周期事件，界面通过 PublishSubject 发出，请求可以据此跟随界面的生命周期
 */
public enum LifeCycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
