package chat.rocket.android.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;

import chat.rocket.android.db.dao.ChatRoomDao;
import chat.rocket.android.db.entity.ChatRoom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list through the real IMDataBase and ChatRoomDao_Impl, with the arguments in the order
 * the callers pass them (RocketMsgPresenter, MyIntentService): room id first, then name, then text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatRoomDaoTest {

    private IMDataBase db;

    @Before
    public void setUp() {
        // Room refreshes LiveData on its query executor; run those tasks in place, on this thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        // In memory, so each test starts empty. Main-thread queries must be allowed because the
        // delegate reports every thread as main.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), IMDataBase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
        // Restores the default executors so later tests do not run Room's work inline.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void sendReceiveAndRenameUpdateTheChatListInPlace() {
        ChatRoomDao dao = db.chatRoomDao();
        // Each observer keeps every emission, and last() is the newest list.
        List<List<ChatRoom>> all = observe(dao.loadAllChatRoom());
        List<List<ChatRoom>> unread = observe(dao.loadAllUnreadChatRoom());

        dao.insertChatRoom(new ChatRoom("u1", "Alice", "d", "me", 100L, "hi", "Alice", "u1", 0L, 0, 0));
        dao.insertChatRoom(new ChatRoom("u2", "", "d", "me", 200L, "yo", "u2", "u2", 0L, 0, 0));
        // Newest time first: u2 at 200 before u1 at 100.
        assertEquals("[u2, u1]", ids(last(all)));

        // Sending in u1: the preview shows the text under "我" and the room moves to the top.
        assertEquals(1, dao.update("u1", "我", "hello", 300L, 0));
        // Time 300 puts u1 above u2 at 200.
        ChatRoom top = last(all).get(0);
        assertEquals("u1", top.roomId);
        assertEquals("hello", top.lastMessage);
        assertEquals("我", top.lastMessageUserName);
        assertEquals(0, top.unread);

        // Receiving in u2 counts one unread and updates the preview, without a new row.
        assertEquals(1, dao.updateRecevicedWithoutChoosed("u2", "u2", "again", 400L, 0, "", "u2"));
        // Time 400 moves u2 back to the top, still with two rows.
        assertEquals("[u2, u1]", ids(last(all)));
        assertEquals("again", last(all).get(0).lastMessage);
        assertEquals("[u2]", ids(last(unread)));
        assertEquals(1, last(unread).get(0).unread);

        // The sender's details arrive: both the preview's name and the room title take the nickname.
        assertEquals(1, dao.updateRoomLastMsgNameByUserId("u2", "Bob"));
        // Each rename touches one row and leaves the preview text as it was.
        assertEquals(1, dao.updateRoomTitleName("u2", "Bob"));
        ChatRoom renamed = dao.loadAllChatRoomWithId("u2");
        assertEquals("Bob", renamed.title);
        assertEquals("Bob", renamed.lastMessageUserName);
        assertEquals("again", renamed.lastMessage);

        // Marking read clears u2's unread count and empties the unread list.
        assertEquals(1, dao.markReadRoom("u2"));
        assertEquals("[]", ids(last(unread)));
    }

    /**
     * Observed forever since there is no lifecycle owner; each emission arrives inline through the
     * delegate.
     */
    private static List<List<ChatRoom>> observe(LiveData<List<ChatRoom>> liveData) {
        List<List<ChatRoom>> values = new ArrayList<>();
        liveData.observeForever(values::add);
        return values;
    }

    private static List<ChatRoom> last(List<List<ChatRoom>> values) {
        return values.get(values.size() - 1);
    }

    /**
     * Room ids in list order, e.g. "[u2, u1]".
     */
    private static String ids(List<ChatRoom> rooms) {
        List<String> ids = new ArrayList<>();
        for (ChatRoom room : rooms) {
            ids.add(room.roomId);
        }
        return ids.toString();
    }
}
