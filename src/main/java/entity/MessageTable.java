/*
 * Room entity for a message row; session_id ties the row to a session, and the session DAO's
 * deleteMessages removes rows by that column.
 */
package entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chat message row of the MsgTable table; type 1 is the user's question, 2 an answer.
 */
@Entity(tableName = "MsgTable")
public class MessageTable {

    /**
     * The constructor leaves id at 0, which lets the database assign one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "session_id")
    public int sessionId;
    public int type;
    /**
     * The content field is stored in the msg column.
     */
    @ColumnInfo(name = "msg")
    public String content;
    public int favorite;
    public int sort;

    @ColumnInfo(name = "create_at")
    public long createTime;
    @ColumnInfo(name = "updated_at")
    public long updatedTime;

    public MessageTable(int sessionId, int type, String content, int favorite, int sort, long createTime, long updatedTime) {
        this.sessionId = sessionId;
        this.type = type;
        this.content = content;
        this.favorite = favorite;
        this.sort = sort;
        this.createTime = createTime;
        this.updatedTime = updatedTime;
    }
}
