package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.chat.aitiming.db.bean.SessionTable;

import java.util.List;

@Dao
public interface SessionDao {

    @Insert
    void insert(SessionTable session);

    /** Also renames a session: set its name and update it. */
    @Update
    void update(SessionTable session);

    /**
     * The highest id is the newest session. Returns null when there are none.
     */
    @Query("SELECT * FROM SessionTable ORDER BY id DESC LIMIT 1")
    SessionTable getLast();

    /** All sessions, newest first. */
    @Query("SELECT * FROM SessionTable ORDER BY id DESC")
    List<SessionTable> getAll();

    /**
     * Declared here so that delete can remove the messages within its own transaction.
     */
    @Query("DELETE FROM MsgTable WHERE session_id = :sessionId")
    void deleteMessages(int sessionId);

    @Delete
    void deleteSession(SessionTable session);

    /** Deletes the session together with its messages. */
    @Transaction
    default void delete(SessionTable session) {
        // Messages go first, then the session. Because of @Transaction, a failure in either step
        // keeps both the session and its messages.
        deleteMessages(session.id);
        deleteSession(session);
    }
}
