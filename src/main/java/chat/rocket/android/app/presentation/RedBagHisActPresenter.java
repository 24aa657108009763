/*
 * Unbinds the account tracked by the isBindZFB preference by posting the stored ticket as a token
 * to the unbind URL from ApiServiceManager. The reply is read as a raw string and parsed as JSON,
 * and its integer code decides between clearing the local flag with a success callback and a
 * failure callback.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.app.iView.IRedBagActHisView;

import com.google.gson.JsonParser;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.net.ApiServiceManager;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.JsonGenericsSerializator;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import javax.inject.Inject;

import okhttp3.Call;

public class RedBagHisActPresenter extends BasePresenter<IRedBagActHisView> {

    @Inject
    public RedBagHisActPresenter(IRedBagActHisView redBagActHisView) {
        super(redBagActHisView);
    }

    public void unBindZfb() {
        // Calls OkHttpUtils directly, with no model class and without the view's life subject that
        // MemDetailPresenter passes.
        OkHttpUtils.post()
                .url(ApiServiceManager.getIMunBindZfbUrl())
                .addParams("token",TicketSp.getInstance().getTicket())
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(String response, int id) {
                        // Only code 0 clears the local bind flag and reports success; any other
                        // code calls the failed callback.
                        if (JsonParser.parseString(response).getAsJsonObject().get("code").getAsInt() == 0) {
                            // The flag is cleared before the view is told, so the preference
                            // already reads false when unbindSucceed runs.
                            PreferenceUtil.putBoolean(MyApplication.getInstance(),"isBindZFB",false);
                            mIView.unbindSucceed();
                        } else {
                            mIView.onFail();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }
}
