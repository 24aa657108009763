/*
 * Loads paged red bag history through the RedBagModel singleton, with one method for received
 * records and one for sent records. Both pass index and size on unchanged; on code 0 they hand the
 * whole response to the view and log its data, and any other code calls the matching failed
 * callback. Network errors run no view callback.
 */
package chat.rocket.android.app.presentation;

import android.util.Log;

import chat.rocket.android.app.Model.RedBagModel;
import chat.rocket.android.app.entity.res.RedBagReceiveHisRes;
import chat.rocket.android.app.entity.res.RedBagSendHisRes;
import chat.rocket.android.app.iView.IRedBagHisView;

import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.JsonGenericsSerializator;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;

import javax.inject.Inject;

import okhttp3.Call;

public class RedBagHistoryPresenter extends BasePresenter<IRedBagHisView> {

  /**
   * Taken from the RedBagModel singleton in the constructor and shared by both loaders.
   */
  private RedBagModel redBagModel;

  @Inject
  public RedBagHistoryPresenter(IRedBagHisView iRedBagHisView) {
    super(iRedBagHisView);
    redBagModel = RedBagModel.getInstance();
  }

  /**
   * 获取红包领取历史记录
   */

  public void getRedBagReceiveHistory(int index, int size) {
    // index and size are passed to RedBagModel without any check here.
    redBagModel.getRedBagReceiveHistoryList(index, size,
        new GenericsCallback<RedBagReceiveHisRes>(new JsonGenericsSerializator()) {
          @Override
          public void onError(Call call, Exception e, int id) {
          }

          @Override
          public void onResponse(RedBagReceiveHisRes response, int id) {
            // The view receives the full response object, not only its data, and logging follows
            // the view callback.
            if (response.getCode() == 0) {
              mIView.onLoadedRedBageReceiveListResult(response);
              Log.i("RedBagStateRes", response.getData().toString());
            } else {
              mIView.onLoadedRedBageReceiveListResultFailed();
            }
          }
        });
  }

  /**
   * 获取红包发送历史记录
   */


  public void getRedBagSendHistory(int index, int size) {
    // Same flow as the received history, but against the sent-history request and its own view
    // callbacks.
    redBagModel.getRedBagSendHistoryList(index, size,
        new GenericsCallback<RedBagSendHisRes>(new JsonGenericsSerializator()) {
          @Override
          public void onError(Call call, Exception e, int id) {
          }

          @Override
          public void onResponse(RedBagSendHisRes response, int id) {
            // Code 0 hands the full response to the view; any other code calls the sent-list
            // failed callback.
            if (response.getCode() == 0) {
              mIView.onLoadedRedBageSendListResult(response);
              Log.i("RedBagStateRes", response.getData().toString());
            } else {
              mIView.onLoadedRedBageSendListResultFailed();
            }
          }
        });
  }

}
