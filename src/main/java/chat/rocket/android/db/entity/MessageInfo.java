/*
 * Room entity for the message table, one row per chat message, linked to its conversation through
 * roomId. It holds the content and extra payload, sender, time, direction, server id, recall flag
 * and red-packet state. Room fills it through the empty constructor and public fields; the @Ignore
 * constructors and the setters are for callers.
 */
package chat.rocket.android.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "message")
public class MessageInfo {
    /**
     * A boxed Long left null lets SQLite assign the key on insert; setMessageId can store the
     * assigned id afterwards.
     */
    @PrimaryKey(autoGenerate = true)
    public Long messageId;//数据库主键messageId

    public String roomId;

    public String message;//消息内容 或者 红包编号

    public String message_etr;//"ipfsHash+#+AESKey+#+fileName"，"redBagEctra"

    public int msg_type; //消息类型：0：文本 1：转账 2:红包(目前无用) 100：入群消息

    public String sendId;//发送人id+mac

    public Long createTime;//创建时间

    public int msg_state;//当前消息是否是发送方：0：是 1：否 (否代表是接受方)

    public String servermsgid;//消息的服务器id

    public int recall;//是否撤回消息 -1：默认 1 已撤回 当前只针对自己的消息有效

    public int redBagState;//红包状态：0：红包可抢 1：抢光未领取 2：自己领取了 3；自己没领取，当roomtype是转账、redBagState为0时(能抢)显示等待收款、当roomtype是转账、redBagState为1时(抢光了)显示“已过期”

    public MessageInfo() {
    }

    /**
     * Leaves messageId and servermsgid null, and recall and redBagState at 0.
     */
    @Ignore
    public MessageInfo(String roomId, String message, String message_etr, int msg_type, String sendId, Long createTime, int msg_state) {
        this.roomId = roomId;
        this.message = message;
        this.message_etr = message_etr;
        this.msg_type = msg_type;
        this.sendId = sendId;
        this.createTime = createTime;
        this.msg_state = msg_state;
    }

    /**
     * Sets neither msg_type nor msg_state, so both stay 0.
     */
    @Ignore
    public MessageInfo(String roomId, String message, String message_etr, String sendId, Long createTime, int redBagState) {
        this.roomId = roomId;
        this.message = message;
        this.message_etr = message_etr;
        this.sendId = sendId;
        this.createTime = createTime;
        this.redBagState = redBagState;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    /**
     * Prepends instead of replacing: with message "hi", setMessage("[x]") leaves "[x]hi", and a
     * null message becomes the prefix followed by "null".
     */
    public void setMessage(String message_state) {
        this.message = message_state + this.message;
    }

    @Override
    public String toString() {
        return "MessageInfo{" +
                "messageId=" + messageId +
                ", roomId='" + roomId + '\'' +
                ", message='" + message + '\'' +
                ", message_etr='" + message_etr + '\'' +
                ", msg_type=" + msg_type +
                ", sendId='" + sendId + '\'' +
                ", createTime=" + createTime +
                ", msg_state=" + msg_state +
                ", servermsgid='" + servermsgid + '\'' +
                ", recall=" + recall +
                ", redBagState=" + redBagState +
                '}';
    }
}
