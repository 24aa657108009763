package chat.rocket.android.app.entity.res;

/**
 * 红包领取历史，与领取用户列表同一结构：data.data 是本页记录，data.total 是总个数
 */
public class RedBagReceiveHisRes extends RedBagGetUsrRes {
}
