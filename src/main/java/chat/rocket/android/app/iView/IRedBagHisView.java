/*
 * Callbacks for red-bag history: sent and received lists each arrive as their own response type
 * with their own failure call, so the two loads report independently.
 */
package chat.rocket.android.app.iView;

import chat.rocket.android.app.entity.res.RedBagReceiveHisRes;
import chat.rocket.android.app.entity.res.RedBagSendHisRes;

import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;

public interface IRedBagHisView extends IBaseView {


    void onLoadedRedBageSendListResult(RedBagSendHisRes dataEntity);

    void onLoadedRedBageSendListResultFailed();

    void onLoadedRedBageReceiveListResult(RedBagReceiveHisRes dataEntity);

    void onLoadedRedBageReceiveListResultFailed();
}
