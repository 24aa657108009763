/*
 * Room entity for the users table: one row per uid with an optional nickName, read and written by
 * UserInfoDao_Impl.
 */
package chat.rocket.android.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "users")
public class UserEntity {
    @PrimaryKey
    @NonNull
    public String uid;

    public String nickName;

    public UserEntity() {
    }

    /**
     * Ignored by Room, which uses the empty constructor and public fields instead.
     */
    @Ignore
    public UserEntity(String uid, String nickName) {
        this.uid = uid;
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        return "UserEntity{" +
                "uid='" + uid + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }
}
