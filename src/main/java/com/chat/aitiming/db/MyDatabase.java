/*
 * Declares the Room database abstractly; its two abstract getters expose the session and message
 * DAOs.
 */
package com.chat.aitiming.db;

import androidx.room.RoomDatabase;

import dao.MessageDao;
import dao.SessionDao;

public abstract class MyDatabase extends RoomDatabase {

    public abstract SessionDao getSessionDao();

    public abstract MessageDao getMessageDao();
}
