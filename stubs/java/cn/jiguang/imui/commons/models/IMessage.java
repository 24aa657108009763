// Stand-in for jiguang aurora-imui (messagelist), as customised by this app:
// cn.jiguang.imui.commons.models.IMessage. A message shown by MsgListAdapter. In this fork the
// type is an int (a MessageType ordinal) and messages carry their time in milliseconds, which the
// adapter orders them by. The MessageStatus order is the one the app stores (msg_state 0 = sent,
// 1 = going, 2 = failed; the message DAO leaves out state 1).
package cn.jiguang.imui.commons.models;

public interface IMessage {

    enum MessageType {
        EVENT,
        SEND_TEXT,
        RECEIVE_TEXT,
        SEND_IMAGE,
        RECEIVE_IMAGE,
        SEND_VIDEO,
        RECEIVE_VIDEO,
        SEND_MONEY,
        RECEIVE_MONEY,
        RECEIVE_WEBURL
    }

    enum MessageStatus {
        SEND_SUCCEED,
        SEND_GOING,
        SEND_FAILED
    }

    String getMsgId();

    /** A MessageType ordinal. */
    int getType();

    IUser getFromUser();

    String getText();

    String getMediaFilePath();

    String getTimeString();

    long getTimeLong();

    MessageStatus getMessageStatus();
}
