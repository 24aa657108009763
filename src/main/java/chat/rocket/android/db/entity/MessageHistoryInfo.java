package chat.rocket.android.db.entity;

/**
 * One row of the chat history search: a message joined with its sender's nickname. Not a table;
 * filled from the columns of MessageInfoDao.loadMessageHistory.
 */
public class MessageHistoryInfo {
    /**
     * Boxed types, so a NULL column reads as null rather than 0.
     */
    public Long messageId;

    public String message;

    public Long createTime;

    public String nickName;

    public MessageHistoryInfo() {
    }

    public String getMessage() {
        return message;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getNickName() {
        return nickName;
    }
}
