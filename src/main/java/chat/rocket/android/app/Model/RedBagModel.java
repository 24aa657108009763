/*
 * Singleton that makes the red bag GET requests, each with its query parameters, and passes the
 * typed result to the given callback. The holder class creates the one instance the first time
 * getInstance is called. Each request reads the ticket at call time, so a changed login takes
 * effect on the next call.
 */
package chat.rocket.android.app.Model;

import chat.rocket.android.app.entity.res.RedBagGetUsrRes;
import chat.rocket.android.app.entity.res.RedBagReceiveHisRes;
import chat.rocket.android.app.entity.res.RedBagSendHisRes;
import chat.rocket.android.app.entity.res.RedBagStateRes;

import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.net.ApiServiceManager;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 红包的 http 接口：状态、领取用户、领取和发送历史。登录凭证是当前的 ticket（token 参数）。
 */
public class RedBagModel {

    public static RedBagModel getInstance() {
        return SingletonHolder.instance;
    }

    private RedBagModel() {
    }

    private static class SingletonHolder {
        private static final RedBagModel instance = new RedBagModel();
    }

    /**
     * out_biz_no is the red bag order id, also used by getRedBagReceiveUsers.
     */
    public void getRedBagState(String orderId, GenericsCallback<RedBagStateRes> callback) {
        OkHttpUtils.get().url(ApiServiceManager.getIMRedBagStateUrl())
                .addParams("out_biz_no", orderId)
                .addParams("token", TicketSp.getInstance().getTicket())
                .build()
                .execute(callback);
    }

    /**
     * current 从 1 开始的页码，size 每页个数
     */
    public void getRedBagReceiveUsers(String sn, int current, int size, GenericsCallback<RedBagGetUsrRes> callback) {
        OkHttpUtils.get().url(ApiServiceManager.getIMRedBagReceiveUsersUrl())
                .addParams("out_biz_no", sn)
                .addParams("current", current + "")
                .addParams("size", size + "")
                .addParams("token", TicketSp.getInstance().getTicket())
                .build()
                .execute(callback);
    }

    /**
     * Receive history is paged like the receive users, but only by token, with no order id.
     */
    public void getRedBagReceiveHistoryList(int current, int size, GenericsCallback<RedBagReceiveHisRes> callback) {
        OkHttpUtils.get().url(ApiServiceManager.getIMRedBagReceiveHistoryUrl())
                .addParams("current", current + "")
                .addParams("size", size + "")
                .addParams("token", TicketSp.getInstance().getTicket())
                .build()
                .execute(callback);
    }

    /**
     * Sent history uses the same paging parameters and token as receive history.
     */
    public void getRedBagSendHistoryList(int current, int size, GenericsCallback<RedBagSendHisRes> callback) {
        OkHttpUtils.get().url(ApiServiceManager.getIMRedBagSendHistoryUrl())
                .addParams("current", current + "")
                .addParams("size", size + "")
                .addParams("token", TicketSp.getInstance().getTicket())
                .build()
                .execute(callback);
    }
}
