// Stand-in for jiguang aurora-imui (messagelist): cn.jiguang.imui.commons.models.IUser.
// The sender of a message as the message list shows it.
package cn.jiguang.imui.commons.models;

public interface IUser {
    String getId();

    String getDisplayName();

    String getAvatarFilePath();
}
