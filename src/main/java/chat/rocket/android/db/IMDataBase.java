package chat.rocket.android.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import chat.rocket.android.db.dao.ChatRoomDao;
import chat.rocket.android.db.dao.FriendApplyDao;
import chat.rocket.android.db.dao.MessageInfoDao;
import chat.rocket.android.db.dao.UserInfoDao;
import chat.rocket.android.db.entity.ChatRoom;
import chat.rocket.android.db.entity.FriendApplyEntity;
import chat.rocket.android.db.entity.MessageInfo;
import chat.rocket.android.db.entity.UserEntity;

import com.renvanex.aq.mobilecenter.app.MyApplication;

/**
 * The IM database: chat rooms, messages, known users and friend applications. One instance serves
 * the whole process, so the LiveData queries observed by the screens see every write, whether it
 * comes through the injected instance or through create().
 */
@Database(entities = {ChatRoom.class, MessageInfo.class, UserEntity.class, FriendApplyEntity.class},
        version = 1, exportSchema = false)
public abstract class IMDataBase extends RoomDatabase {

    // Database file name. Changing it opens a new, empty database and leaves the old file behind.
    private static final String DB_NAME = "im.db";

    // Volatile so the unlocked check in create() never sees a partly built instance.
    private static volatile IMDataBase instance;

    public abstract ChatRoomDao chatRoomDao();

    public abstract MessageInfoDao messageInfoDao();

    public abstract UserInfoDao userInfoDao();

    public abstract FriendApplyDao friendApplyDao();

    /**
     * Returns the shared instance, opening it on first use with the application context. Many DAO
     * calls run on the main thread, so main-thread queries are allowed.
     */
    public static IMDataBase create() {
        // Double-checked locking: the lock is taken only until the first instance exists.
        if (instance == null) {
            synchronized (IMDataBase.class) {
                if (instance == null) {
                    // Uses the application context so no activity is held by the process-wide
                    // instance. If the version rises without a migration, all tables are dropped
                    // and rebuilt, and stored data is lost.
                    instance = Room.databaseBuilder(MyApplication.getInstance().getApplicationContext(),
                            IMDataBase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
