// Stand-in for Google datatransport's time window reader (f5.k_2): from the last upload time to now.
package f5;

import android.database.Cursor;

import b5.e_2;

public final class k_2 implements o_2.a_2 {
    private final long now;

    public k_2(long now) {
        this.now = now;
    }

    @Override
    public Object apply(Object cursor) {
        Cursor c = (Cursor) cursor;
        c.moveToNext();
        return new e_2(c.getLong(0), now);
    }
}
