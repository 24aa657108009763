/*
 * Presenter for the main screen: it sends requests and turns replies into view calls, saved
 * preferences and events. getTicket, deviceToken, onLogin and upData go through model singletons
 * and hand them the view's lifecycle subject; deviceToken and onLogin also catch the
 * InvalidTicketException those model calls can throw. getMemberOtherInfoByName and isBindZfb call
 * OkHttpUtils directly. Every reply is parsed through GenericsCallback, so each callback's type
 * argument decides whether it gets raw text or a Gson entity. Incoming timestamps are
 * milliseconds; deviceToken and onLogin pass them on in seconds.
 */
package com.renvanex.aq.mobilecenter.presenter;

import android.text.TextUtils;

import chat.rocket.android.app.entity.res.MemberOtherInfo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.LoginModel;
import com.renvanex.aq.mobilecenter.model.QrcodeModel;
import com.renvanex.aq.mobilecenter.model.TicketModel;
import com.renvanex.aq.mobilecenter.model.UserCenterModel;
import com.renvanex.aq.mobilecenter.model.entity.event.ChangeZFBStateEvent;
import com.renvanex.aq.mobilecenter.model.entity.res.base.HttpResult;
import com.renvanex.aq.mobilecenter.model.entity.res.user.UserRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.ConfigGlobalSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.model.net.ApiServiceManager;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.JsonGenericsSerializator;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IMainActView;
import com.renvanex.aq.mobilecenter.utils.CommonUtil;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.exception.InvalidTicketException;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 主界面：取 ticket，之后上传设备信息、取本人在办公系统里的部门、查支付宝绑定；扫码登录；每天一次的
 * 版本检查。时间参数都是毫秒（DynamicEvent 的校正时间）。
 */
public class MainActPresenter extends BasePresenter<IMainActView> {

    public MainActPresenter(IMainActView view) {
        super(view);
    }

    /**
     * The millisecond timestamp is passed on as is. Success and failure go straight to the view,
     * and the lifecycle subject lets the request follow the screen.
     */
    public void getTicket(long timestamp) {
        TicketModel.getInstance().getTicket(timestamp, new TicketModel.TicketCallback() {
            @Override
            public void onSuccess() {
                mIView.onTicketSuccess();
            }

            @Override
            public void onFail() {
                mIView.onFail();
            }
        }, mIView.getLifeSubject());
    }

    /**
     * 上传设备信息，结果只记日志
     */
    public void deviceToken(long timestamp) {
        try {
            // The timestamp is passed in seconds (milliseconds / 1000). String as the type
            // argument makes GenericsCallback hand over the raw body for logging.
            LoginModel.getInstance().deviceToken(timestamp / 1000, new GenericsCallback<String>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.e(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.e(response);
                }
            }, mIView.getLifeSubject());
        } catch (InvalidTicketException e) {
            // A ticket problem raised while setting up the request is only logged; the view is not
            // told.
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * 按姓名取本人在办公系统里的信息，保存部门
     */
    public void getMemberOtherInfoByName(String ticket, String realName) {
        // Goes through OkHttpUtils directly with no lifecycle subject, unlike the model calls. The
        // ticket comes from the caller rather than from TicketSp.
        OkHttpUtils.get()
                .url(ApiServiceManager.getIMSearchMemberOtherInfoUrl("user/info", realName, ticket))
                .build()
                .execute(new GenericsCallback<MemberOtherInfo>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(MemberOtherInfo response, int id) {
                        // A reply without data leaves the saved department unchanged; errors are
                        // only logged.
                        if (response.getData() != null) {
                            UserSp.getInstance().saveDepartment(response.getData().getDepartment_name());
                        }
                    }
                });
    }

    /**
     * 向服务端查是否已绑定支付宝，记到 isBindZFB 并通知界面
     */
    public void isBindZfb() {
        // The current ticket from TicketSp is sent as the token parameter.
        OkHttpUtils.get()
                .url(ApiServiceManager.getIMBindZfbStateUrl())
                .addParams("token", TicketSp.getInstance().getTicket())
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Parsed by hand rather than as an entity. A non-object body, or a missing
                        // code or data field, throws inside the callback.
                        JsonObject result = JsonParser.parseString(response).getAsJsonObject();
                        // Only code 0 updates the flag; any other code keeps the previous
                        // isBindZFB value and posts nothing.
                        if (result.get("code").getAsInt() == 0) {
                            boolean bind = result.getAsJsonObject("data").get("bind").getAsBoolean();
                            // The flag is written before ChangeZFBStateEvent is posted; the event
                            // carries no value, so subscribers read the preference.
                            PreferenceUtil.putBoolean(MyApplication.getInstance(), "isBindZFB", bind);
                            EventBusUtil.postEvent(new ChangeZFBStateEvent());
                        }
                    }
                });
    }

    /**
     * 扫码结果：网址在网页里（带登录身份）打开，其他的是登录二维码，交给服务端确认登录
     */
    public void onLogin(long timestamp, String result) {
        // An empty or null scan result is ignored silently.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (result.startsWith("http://") || result.startsWith("https://")) {
            mIView.toWebviwActivity(result);
            return;
        }
        try {
            // The scanned text is sent as the QR code with the timestamp in seconds. An HttpResult
            // code of 0 means success; any other code shows the server's message.
            QrcodeModel.getInstance().qrcodeLogin(timestamp / 1000, result, new GenericsCallback<HttpResult>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.show("扫码登录失败");
                }

                @Override
                public void onResponse(HttpResult response, int id) {
                    if (response.getCode() == 0) {
                        ToastUtil.show("扫码登录成功");
                    } else {
                        ToastUtil.show(response.getMessage());
                    }
                }
            }, mIView.getLifeSubject());
        } catch (InvalidTicketException e) {
            // The exception message is shown to the user as a toast.
            ToastUtil.show(e.getMessage());
        }
    }

    /**
     * 检查新版本：服务端的版本号比本机的大就提示更新。检查过的日子记在 currentDate（天数），当天不再检查。
     */
    public void upData() {
        // Uses the raw device clock, not the corrected time the other methods receive.
        UserCenterModel.getInstance().getUserCenterData(CommonUtil.getCurrentSystemTime(), new GenericsCallback<UserRes>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e(e.getMessage());
            }

            @Override
            public void onResponse(UserRes response, int id) {
                // A non-zero code is logged and nothing is saved, so the check date stays
                // unrecorded.
                if (response.getCode() != 0) {
                    LogUtil.e(response.getMessage());
                    return;
                }
                UserRes.ValueBean value = response.getValue();
                // The global config is saved before the version check on every successful reply.
                ConfigGlobalSp.getInstance().saveConfigGlobal(value);
                // Stores whole days since the epoch as a float, and commit writes synchronously.
                // Example: 1,700,000,000,000 ms / 86,400,000 = 19675, because integer division
                // happens before the float conversion.
                PreferenceUtil.getPreference(MyApplication.getInstance(), "currentDate").edit()
                        .putFloat("currentDate", CommonUtil.getCurrentSystemTime() / 86400000L).commit();
                // Long.parseLong throws on a missing or non-numeric server version, after the
                // config and date are already saved. Example: local code 12 and server "13"
                // prompts the update; equal codes do not.
                if (CommonUtil.getVersionCode() < Long.parseLong(value.getAndroidPackageVersion())) {
                    mIView.upLoadApp();
                }
            }
        }, mIView.getLifeSubject());
    }
}
