/*
 * Loads one page of the users who received the red bag identified by sn, through the RedBagModel
 * singleton. Unlike RedBagHistoryPresenter, both a network error and a non-zero code call the same
 * failed callback, so the view hears of failures of either kind.
 */
package chat.rocket.android.app.presentation;

import android.util.Log;

import chat.rocket.android.app.Model.RedBagModel;
import chat.rocket.android.app.entity.res.RedBagGetUsrRes;
import chat.rocket.android.app.iView.IRedBagGetView;

import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.JsonGenericsSerializator;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;

import javax.inject.Inject;

import okhttp3.Call;

public class RedBagReceivePresenter extends BasePresenter<IRedBagGetView> {

  /**
   * Taken from the RedBagModel singleton in the constructor.
   */
  private RedBagModel redBagModel;

  @Inject
  public RedBagReceivePresenter(IRedBagGetView iRedBagGetView) {
    super(iRedBagGetView);
    redBagModel = RedBagModel.getInstance();

  }

  /**
   * 获取红包领取用户列表
   */
  public void getRedBagReceiveUsers(String sn, int current, int size) {
    // sn, current and size are passed to RedBagModel unchanged.
    redBagModel.getRedBagReceiveUsers(sn, current, size, new GenericsCallback<RedBagGetUsrRes>(new JsonGenericsSerializator()) {
      @Override
      public void onError(Call call, Exception e, int id) {
        mIView.onLoadedRedBageUserListResultResultFailed();
      }

      @Override
      public void onResponse(RedBagGetUsrRes response, int id) {
        // Code 0 hands the full response to the view and then logs its data; any other code
        // reports failure.
        if (response.getCode() == 0) {
          mIView.onLoadedRedBageUserListResult(response);
          Log.i("RedBagStateRes", response.getData().toString());
        } else {
          mIView.onLoadedRedBageUserListResultResultFailed();
        }
      }
    });
  }
}
