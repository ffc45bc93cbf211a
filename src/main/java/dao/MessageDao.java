/*
 * Room access to MsgTable rows: insert, update and delete by entity, the row with the highest id,
 * and one session's rows.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import entity.MessageTable;

@Dao
public interface MessageDao {

    @Insert
    void insert(MessageTable message);

    @Update
    void update(MessageTable message);

    @Delete
    void delete(MessageTable message);

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM MsgTable ORDER BY id DESC LIMIT 1")
    MessageTable getLast();

    /** The messages of one session, in the order they were saved. */
    @Query("SELECT * FROM MsgTable WHERE session_id = :sessionId ORDER BY id")
    List<MessageTable> queryBySession(int sessionId);
}
