/*
 * Declares, through Room annotations, the reads, replace-on-conflict inserts and delete for the
 * `users` table, in blocking and RxJava Single forms.
 */
package chat.rocket.android.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import chat.rocket.android.db.entity.UserEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface UserInfoDao {

    @Query("SELECT * FROM users WHERE uid == :uid limit 1")
    UserEntity loadUserEntityByUid(String uid);

    /**
     * Returns one row whose nickName equals the argument exactly and whose uid contains the
     * character N somewhere; with no such row the result is null.
     */
    @Query("SELECT * FROM users WHERE nickName == :nickName and uid like '%' || 'N' || '%'  limit 1")
    UserEntity loadUserEntityByNickName(String nickName);

    /**
     * REPLACE deletes any row that conflicts on a key and inserts the new one; the Long returned
     * is the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertUser(UserEntity user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insertUserRx(UserEntity user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertUsers(List<UserEntity> users);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<List<Long>> insertUsersRx(List<UserEntity> users);

    @Query("DELETE FROM users WHERE  uid == :uid")
    Single<Integer> deleteUserByUId(String uid);


}
