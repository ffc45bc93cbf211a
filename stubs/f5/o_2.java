// Stand-in for Google datatransport's SQLite event store (f5.o_2): its database, clock and app namespace.
package f5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Supplier;

public final class o_2 {
    public static final v4.b_2 x = new v4.b_2("proto");

    private final SQLiteDatabase database;
    public final Clock t;
    public final Supplier<String> w;

    public o_2(SQLiteDatabase database, Clock clock, Supplier<String> appNamespace) {
        this.database = database;
        t = clock;
        w = appNamespace;
    }

    public SQLiteDatabase e() {
        return database;
    }

    // l applies the function to the cursor, then closes it.
    public static Object l(Cursor cursor, a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    // a_2 turns a cursor into a value.
    public interface a_2 {
        Object apply(Object cursor);
    }

    // The time in milliseconds.
    public interface Clock {
        long a();
    }
}
