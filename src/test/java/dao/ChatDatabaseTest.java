package dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import com.chat.aitiming.db.MyDatabase;
import com.chat.aitiming.db.bean.SessionTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import database.DatabaseHolder;
import dbcallback.DatabaseCallback;
import entity.MessageTable;

@RunWith(RobolectricTestRunner.class)
public class ChatDatabaseTest {

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHolder.getInstance().context = context;
        // Built as MyApp builds it.
        DatabaseHolder.getInstance().database = Room.databaseBuilder(context, MyDatabase.class, "AitimingDb")
                .allowMainThreadQueries()
                .addCallback(new DatabaseCallback())
                .build();
    }

    @After
    public void close() {
        DatabaseHolder.getInstance().database.close();
    }

    private static SessionDao sessions() {
        return DatabaseHolder.getInstance().database.getSessionDao();
    }

    private static MessageDao messages() {
        return DatabaseHolder.getInstance().database.getMessageDao();
    }

    private static int saveSession(String query, String answer) {
        sessions().insert(new SessionTable(query, answer, 0, 0, 1L, 2L));
        int id = sessions().getLast().id;
        messages().insert(new MessageTable(id, 1, query, 0, 0, 1L, 2L));
        messages().insert(new MessageTable(id, 2, answer, 0, 0, 1L, 2L));
        return id;
    }

    @Test
    public void sessionAndMessagesAreSavedReadUpdatedRenamedAndDeleted() {
        int id = saveSession("Hello?", "Hi");
        // The streamed answer grows in its last row.
        MessageTable last = messages().getLast();
        last.content = "Hi there";
        messages().update(last);
        SessionTable session = sessions().getLast();
        session.name = "Greeting";
        sessions().update(session);

        // The next start opens the same file again.
        close();
        open();
        List<MessageTable> read = messages().queryBySession(id);
        assertEquals(2, read.size());
        assertEquals(1, read.get(0).type);
        assertEquals("Hello?", read.get(0).content);
        assertEquals("Hi there", read.get(1).content);
        assertEquals(2L, read.get(1).updatedTime);
        SessionTable saved = sessions().getAll().get(0);
        assertEquals("Greeting", saved.name);
        assertEquals("Hi", saved.firstName);
        assertEquals(1L, saved.createTime);

        sessions().delete(saved);
        assertTrue(sessions().getAll().isEmpty());
        assertTrue(messages().queryBySession(id).isEmpty());
        assertNull(messages().getLast());
    }
}
