package i3;

import database.DatabaseHolder;
import logging.LogHolder;

/**
 * Start-up work that the splash hands to a background thread: the Room database is opened there
 * once, so the first chat does not open it on the main thread.
 */
public final class BackgroundInitializer {
    private static final BackgroundInitializer INSTANCE = new BackgroundInitializer();

    public static BackgroundInitializer getInstance() {
        return INSTANCE;
    }

    public void init() {
        DatabaseHolder holder = DatabaseHolder.getInstance();
        // A null database means MyApp has not built it yet, so the work is skipped instead of
        // throwing.
        if (holder.database != null) {
            // Forces the open, including any create or migration, now. The returned handle is not
            // kept, because Room holds the connection.
            holder.database.getOpenHelper().getWritableDatabase();
            LogHolder.log("background init: database open");
        }
    }
}
