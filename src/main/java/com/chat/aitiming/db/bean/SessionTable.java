/*
 * Room entity for one stored chat session. Each public field is a column, and the constructor
 * fills every column except the generated key.
 */
package com.chat.aitiming.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class SessionTable implements Serializable {

    /**
     * The constructor leaves id at 0; with autoGenerate Room treats 0 as unset and assigns a new
     * key when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String name;
    @ColumnInfo(name = "first_msg")
    public String firstName;
    public int favorite;
    public int sort;

    @ColumnInfo(name = "create_at")
    public long createTime;
    @ColumnInfo(name = "updated_at")
    public long updatedTime;

    public SessionTable(String name, String firstName, int favorite, int sort, long createTime, long updatedTime) {
        this.name = name;
        this.firstName = firstName;
        this.favorite = favorite;
        this.sort = sort;

        this.createTime = createTime;
        this.updatedTime = updatedTime;
    }
}
