/*
 * Checks that z_2, given an o_2 over an in-memory database, a clock and a name supplier, turns a
 * cursor of dropped-event rows into one result: rows grouped by their log_source in cursor order,
 * each reason number mapped to a Reason, and the window bounds and name taken from the table, the
 * clock and the supplier.
 */
package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason;

import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import b5.c_2;
import f5.o_2;

@RunWith(RobolectricTestRunner.class)
public class DroppedEventMetricsTest {
    @Test
    public void countsDroppedEventsPerSourceAndReason() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The single stored row, 1000, is the value the test expects back as metrics.a.a; the
        // clock's 5000 is expected as metrics.a.b.
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (1000)");
        o_2 store = new o_2(db, () -> 5000L, () -> "app");
        MatrixCursor cursor = new MatrixCursor(new String[] {"log_source", "reason", "events_dropped_count"});
        cursor.addRow(new Object[] {"a", Reason.CACHE_FULL.getNumber(), 5L});
        // 99 matches no Reason number, so the test expects it to come out as REASON_UNKNOWN, still
        // counted under "a".
        cursor.addRow(new Object[] {"a", 99, 1L});
        cursor.addRow(new Object[] {"b", Reason.SERVER_ERROR.getNumber(), 3L});

        b5.a_2 metrics = (b5.a_2) new z_2(store, new LinkedHashMap<>(), new b5.a_2.a_3()).apply(cursor);

        assertEquals(2, metrics.b.size());
        c_2 a = metrics.b.get(0);
        assertEquals("a", a.a);
        assertDropped(a.b, 0, 5L, Reason.CACHE_FULL);
        assertDropped(a.b, 1, 1L, Reason.REASON_UNKNOWN);
        assertDropped(metrics.b.get(1).b, 0, 3L, Reason.SERVER_ERROR);
        assertEquals(1000L, metrics.a.a);
        assertEquals(5000L, metrics.a.b);
        assertEquals("app", metrics.d);
        db.close();
    }

    private static void assertDropped(List<LogEventDropped> list, int i, long count, Reason reason) {
        assertEquals(count, list.get(i).a);
        assertEquals(reason, list.get(i).b);
    }
}
