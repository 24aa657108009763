/*
 * Refreshes the ticket for the web screen through TicketModel. The timestamp is passed unchanged
 * with the view's lifecycle subject, and onTicketSuccess is called when a ticket is obtained.
 */
package com.renvanex.aq.mobilecenter.presenter;

import com.renvanex.aq.mobilecenter.model.TicketModel;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IWebView;

public class WebPresenter extends BasePresenter<IWebView> {
	public WebPresenter(IWebView view) {
		super(view);
	}

	public void getTicket(long timestamp) {

		// A failure gets no view callback.
		TicketModel.getInstance().getTicket(timestamp, new TicketModel.TicketCallback() {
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
