package database;

import android.content.Context;

import com.chat.aitiming.db.MyDatabase;

/**
 * Holds the app's Room database, which MyApp builds at start-up, and the context it was built with.
 */
public class DatabaseHolder {
    private static final DatabaseHolder INSTANCE = new DatabaseHolder();

    public Context context;
    /**
     * Null until MyApp builds the database. BackgroundInitializer skips its work while this is
     * null.
     */
    public MyDatabase database;

    public static DatabaseHolder getInstance() {
        return INSTANCE;
    }
}
