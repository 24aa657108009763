/*
 * Response wrapper whose nested UserBean declares no fields or methods.
 */
package chat.rocket.android.app.entity.res;

/**
 * 成员信息的返回
 */
public class MemberInfoRes {

    public static class UserBean {
    }
}
