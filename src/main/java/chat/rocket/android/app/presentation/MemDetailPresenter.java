/*
 * Presenter for a verification-code sign-in screen: it asks LoginModel for a code, signs in with
 * that code, and runs follow-up requests for a check, a ticket, device information and global
 * configuration. Every request passes the view's life subject, and each callback either reports to
 * the view, saves data or logs. getCode and login share state: getCode stores the email and, on
 * success, the code data that login later sends, so getCode must succeed before login is called.
 */
package chat.rocket.android.app.presentation;

import android.text.TextUtils;

import chat.rocket.android.app.iView.IMemDetailView;

import com.renvanex.aq.mobilecenter.model.LoginModel;
import com.renvanex.aq.mobilecenter.model.TicketModel;
import com.renvanex.aq.mobilecenter.model.UserCenterModel;
import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginCheckRes;
import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginCodeRes;
import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginRes;
import com.renvanex.aq.mobilecenter.model.entity.res.user.UserRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.ConfigGlobalSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.LoginCodeSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.JsonGenericsSerializator;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.exception.InvalidTicketException;
import com.renvanex.aq.mobilecenter.utils.exception.NullException;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;

import okhttp3.Call;

public class MemDetailPresenter extends BasePresenter<IMemDetailView> {


  /**
   * Taken from the LoginModel singleton once and used by getCode, login, getcheck and deviceToken.
   */
  private LoginModel loginModel;

  public MemDetailPresenter(IMemDetailView mIView) {
    super(mIView);
    loginModel = LoginModel.getInstance();
  }

  /**
   * 获取验证码
   *
   * @param account 邮箱
   * @param number 手机号
   */
  public void getCode(String account, String number) {
    // Both values must be non-empty; otherwise no request is sent and only a toast is shown.
    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(number)) {
      // The email is stored before the request, so it is kept even when the code request later
      // fails.
      this.email = account;
      loginModel.getCode(account, number,
          new GenericsCallback<LoginCodeRes>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
              mIView.getCodeFail(e.getMessage());
              LogUtil.e(e.getMessage());
            }

            @Override
            public void onResponse(LoginCodeRes response, int id) {
              // Result 0 means success: the code data is kept in codeRes for login and saved
              // through LoginCodeSp before the view is told, so the save has already happened when
              // getCodeSuccess runs.
              if (response.getResult() == 0) {
                codeRes = response.getData();
                LogUtil.e(response);
                LoginCodeSp.getInstance().saveLoginCode(codeRes);
                mIView.getCodeSuccess();
              } else {
                mIView.getCodeFail(response.getMessage());
              }
            }
          }, mIView.getLifeSubject());
    } else {
      ToastUtil.show("邮箱与手机号不能为空");
    }
  }

  /**
   * Set by getCode and read by login; both start out null, so calling login first passes null
   * values to LoginModel.login.
   */
  private String email;
  private LoginCodeRes.DataBean codeRes;

  /**
   * 登录
   *
   * @param code 验证码
   */
  public void login(final String code) {
    try {

      // Sends the email and code data kept by getCode together with the code the user entered.
      loginModel.login(email, code, codeRes, new GenericsCallback<LoginRes>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
              // A network error is logged and passed to the view as a failure.
              LogUtil.e(e.getMessage());
              mIView.onLoginFail(e.getMessage());
            }

            @Override
            public void onResponse(LoginRes response, int id) {
              // Only the result code is logged; the response carries the login credentials
              LogUtil.e("login result: " + response.getResult());
              // On result 0 the returned data is saved through UserSp before the view hears of
              // success; any other result passes the server message to the view.
              if (response.getResult() == 0) {
                UserSp.getInstance().saveLoginInfo(response.getData());
                mIView.onLoginSuccess();
              } else {
                mIView.onLoginFail(response.getMessage());
              }
            }
          }, mIView.getLifeSubject());
    } catch (Exception e) {
      // Any exception thrown while starting the request is logged and shown as a wrong-code toast,
      // whatever its actual cause.
      LogUtil.e(e.getMessage());
      ToastUtil.show("验证码不正确");
    }
  }

  /**
   * Requests a check for the given ts; on result 0 the view receives the mobile alias, otherwise
   * the server message is shown as a toast, and network errors are only logged.
   */
  public void getcheck(long ts) {
    try {

      loginModel.getCheck(ts, new GenericsCallback<LoginCheckRes>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
              LogUtil.e(e.getMessage());
            }

            @Override
            public void onResponse(LoginCheckRes response, int id) {
              LogUtil.e(response.toString());
              if (response.getResult() == 0) {
                mIView.onCheckSuccess(response.getMobilealias());
              } else {
                ToastUtil.show(response.getMessage());
              }
            }
          }, mIView.getLifeSubject());
    } catch (NullException e) {
      // A NullException from getCheck is logged with a message about missing user data, and the
      // view is not told.
      LogUtil.e("用户相关信息不存在" + e.getMessage());
    }
  }


  /**
   * Requests a ticket through the TicketModel singleton; only success reaches the view, and
   * exceptions are logged.
   */
  public void getTicket(long ts) {
    try {

      TicketModel.getInstance().getTicket(ts, new TicketModel.TicketCallback() {
        @Override
        public void onSuccess() {
          mIView.onTicketSuccess();
        }

        @Override
        public void onFail() {

        }
      }, mIView.getLifeSubject());
    } catch (Exception e) {
      LogUtil.e(e.getMessage());
    }
  }

  /**
   * 上传设备信息
   */
  public void deviceToken(long ts) {
    try {

      // Integer division by 1000 drops the remainder, so a ts of 1999 is sent as 1.
      loginModel.deviceToken(ts / 1000, new GenericsCallback<String>(new JsonGenericsSerializator()) {
        @Override
        public void onError(Call call, Exception e, int id) {
          LogUtil.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {

        }
      }, mIView.getLifeSubject());
    } catch (InvalidTicketException e) {
    }
  }

  public void go() {
    // Leaves navigation entirely to the view.
    mIView.toMain();
  }

  /**
   * Inside the callbacks, id names the callback's own parameter, which hides this method's id
   * argument.
   */
  public void getConfigGlobal(long id) {
    UserCenterModel.getInstance().getUserCenterData(id, new GenericsCallback<UserRes>(new JsonGenericsSerializator()) {
      @Override
      public void onError(Call call, Exception e, int id) {
        mIView.onFail();
      }

      @Override
      public void onResponse(UserRes response, int id) {
        // Code 0 saves the returned value through ConfigGlobalSp; any other code is only logged,
        // and the view hears only of network errors through onFail.
        if (response.getCode() == 0) {
          ConfigGlobalSp.getInstance().saveConfigGlobal(response.getValue());
        } else {
          LogUtil.e(response.getMessage());
        }
      }
    }, mIView.getLifeSubject());
  }


}
