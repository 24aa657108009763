/*
 * Callbacks delivering a red-bag user list response as a RedBagGetUsrRes, or signalling that
 * loading it failed.
 */
package chat.rocket.android.app.iView;

import chat.rocket.android.app.entity.res.RedBagGetUsrRes;

import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;

public interface IRedBagGetView extends IBaseView {


    void onLoadedRedBageUserListResult(RedBagGetUsrRes dataEntity);

    void onLoadedRedBageUserListResultResultFailed();
}
