/*
 * Checks one round trip of a chat session and its messages through the Room database that
 * DatabaseHolder holds. Rows are saved with the Fixtures helpers, then one message is updated and
 * the session renamed. The database is then closed and reopened on the same file, so the reads
 * prove the changes were written rather than only held by the open instance. Deleting the session
 * must also remove its messages.
 */
package dao;

import static com.chat.aitiming.Fixtures.messages;
import static com.chat.aitiming.Fixtures.saveSession;
import static com.chat.aitiming.Fixtures.sessions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.chat.aitiming.db.MyDatabase;
import com.chat.aitiming.db.bean.SessionTable;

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
    @Test
    public void sessionAndMessagesAreSavedReadUpdatedRenamedAndDeleted() {
        // Through the database MyApp built at start.
        int id = saveSession("Hello?", "Hi");
        // The streamed answer grows in its last row.
        MessageTable last = messages().getLast();
        last.content = "Hi there";
        // Only the last row's content changes here, so the first row must read back exactly as
        // saved.
        messages().update(last);
        SessionTable session = sessions().getLast();
        session.name = "Greeting";
        sessions().update(session);

        // The next start opens the same file again, built as MyApp builds it.
        DatabaseHolder.getInstance().database.close();
        // Same file name and the same callback, so the new instance opens the file the closed one
        // wrote. Assigning it to the holder's field sends the later messages() and sessions()
        // reads through it.
        DatabaseHolder.getInstance().database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class, "AitimingDb")
                .allowMainThreadQueries()
                .addCallback(new DatabaseCallback())
                .build();
        List<MessageTable> read = messages().queryBySession(id);
        assertEquals(2, read.size());
        // The first row is the question, with type 1. The second is the answer, whose content now
        // reads as updated.
        assertEquals(1, read.get(0).type);
        assertEquals("Hello?", read.get(0).content);
        assertEquals("Hi there", read.get(1).content);
        assertEquals(2L, read.get(1).updatedTime);
        SessionTable saved = sessions().getAll().get(0);
        assertEquals("Greeting", saved.name);
        assertEquals("Hi", saved.firstName);
        assertEquals(1L, saved.createTime);

        // Only the session is deleted, yet its messages must go too: afterwards no message row is
        // left, so getLast returns null.
        sessions().delete(saved);
        assertTrue(sessions().getAll().isEmpty());
        assertTrue(messages().queryBySession(id).isEmpty());
        assertNull(messages().getLast());
    }
}
