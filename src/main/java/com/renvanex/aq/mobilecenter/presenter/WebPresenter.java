package com.renvanex.aq.mobilecenter.presenter;

import com.renvanex.aq.mobilecenter.model.TicketModel;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IWebView;

public class WebPresenter extends BasePresenter<IWebView> {
	public WebPresenter(IWebView view) {
		super(view);
	}

	public void getTicket(long timestamp) {

		// Unlike the other presenters' getTicket, this one sends the timestamp in seconds, and a
		// failure gets no view callback.
		TicketModel.getInstance().getTicket(timestamp/1000, new TicketModel.TicketCallback() {
			@Override
			public void onSuccess() {
				mIView.onTicketSuccess();
			}

			@Override
			public void onFail() {
			}
		}, mIView.getLifeSubject());
	}
}
