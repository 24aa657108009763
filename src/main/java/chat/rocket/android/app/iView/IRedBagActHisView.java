package chat.rocket.android.app.iView;

import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;

/**
 * Only reports that unbinding succeeded; there is no failure callback.
 */
public interface IRedBagActHisView extends IBaseView {
    void unbindSucceed();
}
