/*
 * Marker names for the grid's function tiles; IMMemDetailsAdapter compares item names with
 * getType(), ignoring case.
 */
package chat.rocket.android.app.enums;

/**
 * 群成员宫格末尾的功能格：ADD 邀请成员，PLUS 移除成员（仅群主）。getType() 是该格在成员列表里的名字。
 */
public enum UserItemType {
    ADD("#add_member#"),//邀请成员
    PLUS("#kick_member#");//移除成员

    private final String type;

    UserItemType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
