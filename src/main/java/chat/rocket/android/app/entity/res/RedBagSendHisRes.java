package chat.rocket.android.app.entity.res;

/**
 * 红包发送历史，与领取用户列表同一结构：data.data 是本页记录，data.total 是总个数
 */
public class RedBagSendHisRes extends RedBagGetUsrRes {
}
