/*
 * Room entity for the friendApply table, one row per applicant keyed by friendId, holding name,
 * reason, handling state and visibility; Room uses the empty constructor.
 */
package chat.rocket.android.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 好友申请实体类
 */
@Entity(tableName = "friendApply")
public class FriendApplyEntity {
    // 好友id+mac
    @PrimaryKey
    @NonNull
    public String friendId;//好友id

    public String friendName;//好友昵称

    public String reason;//申请理由

    public int isHandle;//好友申请是否处理:0:未处理 1:不同意 2:同意 3:加入黑名单

    public int isShow;//是否显示到申请页面上:0：显示 1：不显示--(申请方)

    public FriendApplyEntity() {
    }

    @Ignore
    public FriendApplyEntity(@NonNull String friendId, String friendName, String reason, int isShow, int isHandle) {
        this.friendId = friendId;
        this.friendName = friendName;
        this.reason = reason;
        this.isShow = isShow;
        this.isHandle = isHandle;
    }
}
