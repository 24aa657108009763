/*
 * Keeps pending friend applications in the friendApply table. Each row carries isShow and isHandle
 * flags. isShow == 0 marks an application not yet seen, which the two count queries tally as
 * LiveData or synchronously.
 */
package chat.rocket.android.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import chat.rocket.android.db.entity.FriendApplyEntity;

import java.util.List;

@Dao
public interface FriendApplyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertFriendApply(FriendApplyEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertFriendApplys(List<FriendApplyEntity> entities);

    /**
     * Flags every unseen application as shown, so loadFriendApplysCount then emits 0.
     */
    @Query("update  friendApply set isShow=1 where isShow==0")
    int updateFriendApplyState();

    /**
     * A null friendId matches no row, because = NULL is never true.
     */
    @Query("update  friendApply set isHandle=1 where friendId=:friendId")
    int updateFriendApplyHandle(String friendId);

    @Query("DELETE FROM friendApply ")
    int deleteFriendApplyAll();

    @Query("DELETE FROM friendApply where friendId=:friendId ")
    int deleteFriendApplyById(String friendId);

    @Query("SELECT count(*) FROM friendApply where isShow==0")
    LiveData<Integer> loadFriendApplysCount();

    /**
     * Same count as loadFriendApplysCount, returned once on the calling thread.
     */
    @Query("SELECT COUNT(*) FROM friendApply where isShow==0")
    int loadFriendApplysCounts();

    @Query("SELECT * FROM friendApply ")
    LiveData<List<FriendApplyEntity>> loadFriendApplys();

}
