/*
 * Callbacks the presenters here call on their views, plus the lifecycle subject passed to network
 * calls.
 */
package com.renvanex.aq.mobilecenter.presenter.base;

import com.renvanex.aq.mobilecenter.model.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public interface IBaseView<T> {

    void onFail();

    void onInvalidTicket();

    void onTicketSuccess();

    PublishSubject<LifeCycleEvent> getLifeSubject();
}
