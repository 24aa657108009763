package chat.rocket.android.app.enums;

/**
 * 会话类型：getType() 与 ChatRoom 的房间类型一致（"p" 为讨论组）。
 */
public enum GroupTalkType {
    GROUP("p");//讨论组

    /**
     * The group screens also pass "p" literally to executeLoadChatRoom, so both must stay the
     * same.
     */
    private final String type;

    GroupTalkType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
