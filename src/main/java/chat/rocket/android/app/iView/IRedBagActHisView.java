package chat.rocket.android.app.iView;

import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;

/**
 * Reports that unbinding succeeded; an unbind the server refuses goes to onFail.
 */
public interface IRedBagActHisView extends IBaseView {
    void unbindSucceed();
}
