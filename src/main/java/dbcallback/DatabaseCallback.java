package dbcallback;

import androidx.room.RoomDatabase;

/**
 * The callback MyApp adds to the database builder; it keeps Room's default create and open steps.
 */
public class DatabaseCallback extends RoomDatabase.Callback {
}
