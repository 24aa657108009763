/*
 * Stores and reads chat-room summary rows in the chatroom table through Room. Rooms are inserted
 * or replaced whole, then kept current by targeted updates that rewrite the last-message fields
 * and bump the unread counter as messages arrive. markReadRoom zeroes that counter. The list
 * queries return LiveData that re-emits when the table changes, and the lookup and search methods
 * run synchronously or through RxJava Single.
 */
package chat.rocket.android.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import chat.rocket.android.db.entity.ChatRoom;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ChatRoomDao {

    /**
     * With a single-entity return type Room yields the first matching row, or null when no room
     * has that id.
     */
    @Query("SELECT * FROM chatroom WHERE roomId == :roomId ")
    ChatRoom loadAllChatRoomWithId(String roomId);

    /**
     * REPLACE deletes a clashing row and writes the passed entity in its place, so stored counters
     * such as unread take the entity's value rather than being kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChatRoom(ChatRoom entities);

    /**
     * Same replace-insert, deferred until subscription; the Single emits the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insertChatRoomRx(ChatRoom entities);

    /**
     * Rows whose lastMessage or sendUserId is empty or NULL are left out, because a NULL compared
     * with != is not true; the newest update comes first.
     */
    @Query(  "SELECT * FROM chatroom  where lastMessage != ''" +
            "and sendUserId !='' " +
            "order by updateTime desc"
    )
    LiveData<List<ChatRoom>> loadAllChatRoom();

    /**
     * Adds unread != 0 to the filter of loadAllChatRoom, so reading a room through markReadRoom
     * drops it from this list.
     */
    @Query(  "SELECT * FROM chatroom  where lastMessage != ''" +
            "and sendUserId !=''"+
            "and unread !=0 "+
            "order by updateTime desc"
    )
    LiveData<List<ChatRoom>> loadAllUnreadChatRoom();

/**
 * Leaves unread untouched and returns the number of rows changed; 0 means no room with that roomId
 * exists.
 */
@Query(  "update chatroom set lastMessage= :lastMsg " +
        ",lastMessageUserName=:lastMessageUserName" +
        ",updateTime=:updateTime" +
        ",msg_type=:msg_type" +
        " WHERE roomId == :roomId")
    int update(String roomId, String lastMessageUserName, String lastMsg, long updateTime,int msg_type);

    /**
     * Each call adds one to unread, so a room at 2 becomes 3; it also overwrites title, sendUserId
     * and beChoosed.
     */
    @Query(  "update chatroom set unread=unread+1, " +
            "lastMessage= :lastMsg " +
            ",lastMessageUserName=:lastMessageUserName" +
            ",updateTime=:updateTime" +
            ",msg_type=:msg_type" +
            ",title=:title" +
            ",sendUserId=:sendUserId" +
            ",beChoosed=:beChoosed" +
            " WHERE roomId == :roomId")
    int updateReceviced(String roomId, String lastMessageUserName, String lastMsg, long updateTime,int msg_type
    ,String title,String sendUserId,int beChoosed);

    /**
     * Same as updateReceviced but keeps the stored beChoosed value.
     */
    @Query(  "update chatroom set unread=unread+1, " +
            "lastMessage= :lastMsg " +
            ",lastMessageUserName=:lastMessageUserName" +
            ",updateTime=:updateTime" +
            ",msg_type=:msg_type" +
            ",title=:title" +
            ",sendUserId=:sendUserId" +
            " WHERE roomId == :roomId")
    int updateRecevicedWithoutChoosed(String roomId, String lastMessageUserName, String lastMsg, long updateTime, int msg_type
            , String title, String sendUserId);

    /**
     * Changes every room whose sendUserId matches, and the title argument is written into
     * lastMessageUserName.
     */
    @Query(  "update chatroom set lastMessageUserName=:title WHERE sendUserId == :sendUserId ")
    int updateRoomLastMsgNameByUserId(String sendUserId,String title);

    /**
     * The second argument is compared with the roomId column, not with sendUserId.
     */
    @Query(  "update chatroom set title=:title WHERE roomId == :sendUserId ")
    int updateRoomTitlebyRoomId(String title,String sendUserId);

    /**
     * Sets the same column as updateRoomTitlebyRoomId, with the arguments in the opposite order.
     */
    @Query(  "update chatroom set title=:title WHERE roomId == :roomId")
    int updateRoomTitleName(String roomId,String title);

    /**
     * Resets unread and beChoosed to 0 together.
     */
    @Query("update chatroom set unread=0 ,beChoosed=0 WHERE roomId == :roomId")
    int markReadRoom(String roomId);

    /**
     * Removes only the summary row; the room's messages go through
     * MessageInfoDao.deleteMsgByRoomId.
     */
    @Query("DELETE FROM chatroom WHERE  roomId == :roomId")
    int deleteRoomByRoomId(String roomId);

    /**
     * Matches the text as a substring of either column; a '%' or '_' in the input acts as a LIKE
     * wildcard.
     */
    @Query("SELECT * FROM chatroom WHERE lastMessageUserName LIKE '%' || :lastName || '%' or title LIKE '%' || :lastName || '%' " +
            " order by updateTime desc ")
    Single<List<ChatRoom>> loadChatRoomsWithLastName(String lastName);
}
