package chat.jpush.android.models;

import cn.jiguang.imui.commons.models.IUser;

/**
 * The sender of a chat message as the message list shows it: user id (area and num id), display
 * name, avatar (a URL or "R.drawable.<name>") and user name.
 */
public class DefaultUser implements IUser {

    private String id;
    private String displayName;
    private String avatar;
    private String userName;

    /**
     * Fields are fixed once constructed. getAvatarFilePath returns the avatar exactly as given,
     * URL or drawable name.
     */
    public DefaultUser(String id, String displayName, String avatar, String userName) {
        this.id = id;
        this.displayName = displayName;
        this.avatar = avatar;
        this.userName = userName;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getAvatarFilePath() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }
}
