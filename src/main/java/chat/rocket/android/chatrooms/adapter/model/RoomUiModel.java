/*
 * Holds one row of the conversation list: identifiers, display text, avatar, last activity time,
 * unread count and two int flags for message type and selection. All of them are set together by
 * the constructor and can be changed through setters. equals and hashCode cover all eleven fields,
 * so changing any one, such as the unread count, makes the object unequal to an earlier copy.
 * Because the fields are mutable and all feed hashCode, changing one while the object sits in a
 * hash-based collection leaves it under the wrong hash.
 */
package chat.rocket.android.chatrooms.adapter.model;

import java.util.Objects;

/**
 *
 * @desc  会话列表资源消息实体类
 *
 */
public class RoomUiModel {

    // Rocket id
    private String id;

    // Rocket group title
    private String title;

    // Rocket group type
    private String type;

    // Rocket group name
    private String name;

    // Rocket icon
    private String avatar;

    // Rocket date
    private Long date;

    // Rocket unread message count
    private Long unread;

    // 最后一条消息
    private String lastMessage;

    // owner user ID
    private String ownerId;

    // 该条消息类型
    private int msg_type;

    // 是否被选
    private int beChoosed;


    /**
     * Takes all eleven values by position with no checks, so callers must keep the order.
     * Neighbouring String parameters such as title and type, or name and avatar, can be swapped
     * without any error. date and unread are boxed Longs and may be null.
     */
    public RoomUiModel(String id, String title, String type, String name, String avatar, Long date, Long unread, String lastMessage, String ownerId,int msg_type,int beChoosed) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.name = name;
        this.avatar = avatar;
        this.date = date;
        this.unread = unread;
        this.lastMessage = lastMessage;
        this.ownerId = ownerId;
        this.msg_type = msg_type;
        this.beChoosed = beChoosed;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public Long getUnread() {
        return unread;
    }

    public void setUnread(Long unread) {
        this.unread = unread;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public int getBeChoosed() {
        return beChoosed;
    }

    public void setBeChoosed(int beChoosed) {
        this.beChoosed = beChoosed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain RoomUiModel, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        RoomUiModel that = (RoomUiModel) o;
        // The two ints compare with ==, and every other field goes through Objects.equals, so null
        // fields match each other. For example, two rows that both have a null date and otherwise
        // equal values are equal.
        return msg_type == that.msg_type &&
                beChoosed == that.beChoosed &&
                Objects.equals(id, that.id) &&
                Objects.equals(title, that.title) &&
                Objects.equals(type, that.type) &&
                Objects.equals(name, that.name) &&
                Objects.equals(avatar, that.avatar) &&
                Objects.equals(date, that.date) &&
                Objects.equals(unread, that.unread) &&
                Objects.equals(lastMessage, that.lastMessage) &&
                Objects.equals(ownerId, that.ownerId);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects always get equal hashes. The
        // varargs call boxes the two ints.
        return Objects.hash(id, title, type, name, avatar, date, unread, lastMessage, ownerId, msg_type, beChoosed);
    }
}
