package chat.jpush.android.models;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;

/**
 * One row of the chat screen's message list, built from a stored message. type is an
 * IMessage.MessageType ordinal (how the list draws it); msgType is the stored kind: 1 text,
 * 2 image, 3 system notice, 4 red bag. The id is the local row id.
 */
public class MyMessage implements IMessage {

    private String id;
    private String text;
    private int type;
    private int msgType;
    private String timeString;
    private long timeLong;
    private String mediaFilePath;
    /**
     * Defaults to SEND_SUCCEED, so a row shows as sent unless a status is set.
     */
    private MessageStatus messageStatus = MessageStatus.SEND_SUCCEED;
    private DefaultUser user;
    private String roomId;
    /**
     * servermsgid and orderID start as "", never null until a setter passes null.
     */
    private String servermsgid = "";
    private int recall;
    private int redBagState;
    private String orderID = "";

    /**
     * type and msgType are both ints in this order. Swapping them compiles but draws the wrong row
     * kind.
     */
    public MyMessage(String text, int type, String id, int msgType) {
        this.text = text;
        this.type = type;
        this.id = id;
        this.msgType = msgType;
    }

    /**
     * Same value as getId.
     */
    @Override
    public String getMsgId() {
        return id;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getType() {
        return type;
    }

    public int getMsgType() {
        return msgType;
    }

    @Override
    public IUser getFromUser() {
        // Null until setUserInfo is called.
        return user;
    }

    public void setUserInfo(DefaultUser user) {
        this.user = user;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getMediaFilePath() {
        return mediaFilePath;
    }

    public void setMediaFilePath(String mediaFilePath) {
        this.mediaFilePath = mediaFilePath;
    }

    @Override
    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    @Override
    public long getTimeLong() {
        // 0 until setTimeLong is called.
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    @Override
    public MessageStatus getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(MessageStatus messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * The sender's uniqueMsgID, which a recall names; "" when the message has none.
     */
    public String getServermsgid() {
        return servermsgid;
    }

    public void setServermsgid(String servermsgid) {
        this.servermsgid = servermsgid;
    }

    public void setRecall(int recall) {
        this.recall = recall;
    }

    /**
     * -1 once the red bag can no longer be opened.
     */
    public void setRedBagState(int redBagState) {
        this.redBagState = redBagState;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
}
