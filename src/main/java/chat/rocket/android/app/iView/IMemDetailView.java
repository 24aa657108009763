/*
 * View callbacks for login and verification-code steps, each with success and failure variants,
 * plus two navigation requests.
 */
package chat.rocket.android.app.iView;

import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;

public interface IMemDetailView extends IBaseView {


    void onLoginFail(String t);

    void onLoginSuccess();

    void getCodeSuccess();

    void getCodeFail(String t);

    void onCheckSuccess(String userid);

    void toMain();

    void toBackAtivity();

}
