/*
 * Room entity for the chatroom table, one row per conversation keyed by roomId. Besides identity
 * fields it caches what a conversation list shows: the last message and its sender's name, update
 * time, unread count, a selection flag and the message category. Room builds rows through the
 * no-argument constructor and public fields; the two other constructors are marked @Ignore and
 * serve callers only.
 */
package chat.rocket.android.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "chatroom")
public class ChatRoom {
    // 自己的id+mac
    @PrimaryKey
    @NonNull
    public String roomId;

    public String title;

    public String type;

    public String ownId;

    public Long updateTime;// createid时间

    public String lastMessage;// 回话消息  对于聊天来说 就是最后一次聊天内容  对于单方面推送来说就是推送过来的消息

    public String lastMessageUserName;//最后一次聊天内容的用户名称（群聊时用于显示群成员的用户名）

    public String sendUserId;// 发送消息人的id+mac 离线使用 只有后台消息才有

    /**
     * Unread message count; a primitive, so it defaults to 0 and is never null.
     */
    public long unread;

    public int beChoosed;//会话被选中：0：是 1：否  (在聊天列表页上删除会话时使用)

    /**
     * 消息类型：0：群聊(包括PP朋友、用户） 1：转账 2:红包 3:单聊 99：订单通知
     */
    public int msg_type;

    public ChatRoom() {

    }

    /**
     * Takes lastMessageUserName before lastMessage, the reverse of the next constructor, and
     * leaves beChoosed at 0; a null unread throws NullPointerException when unboxed into the
     * primitive field.
     */
    @Ignore
    public ChatRoom(String roomId, String title, String type, String ownId, Long updateTime, String lastMessageUserName,
                    String lastMessage, String sendUserId, Long unread, int msg_type) {
        this.roomId = roomId;
        this.title = title;
        this.type = type;
        this.ownId = ownId;
        this.updateTime = updateTime;
        this.lastMessage = lastMessage;
        this.lastMessageUserName = lastMessageUserName;
        this.sendUserId = sendUserId;
        this.unread = unread;
        this.msg_type = msg_type;
    }

    /**
     * Takes lastMessage before lastMessageUserName and also sets beChoosed.
     */
    @Ignore
    public ChatRoom(@NonNull String roomId, String title, String type, String ownId, Long updateTime, String lastMessage,
                    String lastMessageUserName, String sendUserId, long unread, int msg_type, int beChoosed) {
        this.roomId = roomId;
        this.title = title;
        this.type = type;
        this.ownId = ownId;
        this.updateTime = updateTime;
        this.lastMessage = lastMessage;
        this.lastMessageUserName = lastMessageUserName;
        this.sendUserId = sendUserId;
        this.unread = unread;
        this.msg_type = msg_type;
        this.beChoosed = beChoosed;
    }

    @Override
    public String toString() {
        return "ChatRoom{" +
                "roomId='" + roomId + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", ownId='" + ownId + '\'' +
                ", updateTime=" + updateTime +
                ", lastMessage='" + lastMessage + '\'' +
                ", lastMessageUserName='" + lastMessageUserName + '\'' +
                ", sendUserId='" + sendUserId + '\'' +
                ", unread=" + unread +
                ", msg_type=" + msg_type +
                ", beChoosed=" + beChoosed +
                '}';
    }
}
