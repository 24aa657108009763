/*
 * Reads and writes chat messages in the message table through Room. Every read query leaves out
 * recalled rows (recall = 1). Rooms are paged by time, and the search joins sender nicknames from
 * users. Single rows are updated by local messageId or by servermsgid, and inserts replace
 * clashing rows.
 */
package chat.rocket.android.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import chat.rocket.android.db.entity.MessageHistoryInfo;
import chat.rocket.android.db.entity.MessageInfo;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface MessageInfoDao {

   /**
    * Gives at most 10 messages strictly older than currentTime, newest first.
    */
   @Query("SELECT * FROM message WHERE recall!=1 and roomId == :roomId  and createTime < :currentTime order by createTime DESC LIMIT 10")
   List<MessageInfo> loadcurrentMessage(String roomId, long currentTime);

   /**
    * Forward page: createTime is at or after fromTime, rows with msg_state 1 are skipped, ordered
    * by ascending messageId, and capped at row_count rows.
    */
   @Query("SELECT * FROM message WHERE recall!=1 and roomId == :roomId  and createTime >= :fromTime and msg_state !=1  order by messageId ASC LIMIT :row_count")
   List<MessageInfo> loadNextMessageWithRoomId(String roomId, long fromTime, long row_count);

   /**
    * Backward page: createTime is at or before fromTime, so a row created exactly at fromTime can
    * appear in both directions; ordered by descending messageId.
    */
   @Query("SELECT * FROM message WHERE recall!=1 and roomId == :roomId  and createTime <=:fromTime  and msg_state !=1  order by messageId DESC LIMIT :row_count")
   List<MessageInfo> loadPreMessageWithRoomId(String roomId, long fromTime, long row_count);

   /**
    * The LEFT JOIN keeps messages whose sendId has no users row, giving them a null nickName; the
    * search text matches as a substring, with LIKE wildcards active.
    */
   @Query("SELECT message.messageId,message.message,message.createTime,users.nickName  from message " +
           "left JOIN users ON message.sendId=users.uid " +
           "where roomId == :roomId and recall!=1 " +
           "and message.message LIKE '%' || :searchText || '%' " +
           "order by messageId desc")
   Single<List<MessageHistoryInfo>> loadMessageHistory(String roomId,String searchText);

   /**
    * Setting recall to 1 hides the message from every read query in this interface.
    */
   @Query("update message set recall=1  WHERE servermsgid == :servermsgid")
   int updateMsgRecall(String servermsgid);

   @Query("update message set redBagState=-1  WHERE messageId == :messageId")
   int updateMsgRedBagState(Long messageId);

   @Query("update message set msg_state=:msg_state  WHERE messageId == :messageId")
   int updateMsgState(Long messageId,int msg_state);

   @Query("update message set servermsgid=:servermsgid  WHERE messageId == :messageId")
   int updateMsgServerId(Long messageId, String servermsgid);

   /**
    * Returns the row ids in the same order as the input list.
    */
   @Insert(onConflict = OnConflictStrategy.REPLACE)
   Long[] insertMessages(List<MessageInfo> entities);

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   Single<List<Long>> insertMessagesRx(List<MessageInfo> entities);

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   Long insertMessage(MessageInfo entities);

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   Single<Long> insertMessageRx(MessageInfo entities);

   @Query("DELETE FROM message WHERE  roomId == :roomId")
    int deleteMsgByRoomId(String roomId);

   /**
    * The Single emits the count of deleted rows, which is 0 when no message has that id.
    */
   @Query("DELETE FROM message WHERE  messageId == :msgID")
   Single<Integer> deleteMsgByMsgId(long msgID);

}
