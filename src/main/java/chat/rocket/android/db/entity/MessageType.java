/*
 * Integer codes 1 to 4 for text, resource, event and money messages.
 */
package chat.rocket.android.db.entity;

public class MessageType {
    //文字消息
    public final static int TYPE_TXT = 1;

    //资源消息
    public final static int TYPE_RES = 2;

    //事件消息
    public final static int TYPE_EVENT = 3;

    //红包消息
    public final static int TYPE_MONEY = 4;
}
