/*
 * Holds three objects that its callbacks unpack. apply reads a cursor of dropped-event rows and
 * groups them by log source into the given map. It adds one entry per source to the builder. It
 * then fills the builder with state read from global_log_event_state, the database size, and
 * store.w's value, and returns the built record. The other callbacks only forward the three
 * fields, plus their argument, to static helpers.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import b5.d_2;
import b5.e_2;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import f5.k_2;
import f5.o_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class z_2 implements p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, o_2.a_2 {

    public final Object n;

    public final Object t;

    public final Object u;

    public z_2(Object obj, Object obj2, Object obj3) {
        this.n = obj;
        this.t = obj2;
        this.u = obj3;
    }

    @Override // f5.o_2.a_2
    public Object apply(Object obj) {
        o_2 store = (o_2) this.n;
        Map map = (Map) this.t;
        b5.a_2.a_3 builder = (b5.a_2.a_3) this.u;
        Cursor cursor = (Cursor) obj;
        v4.b_2 storeConstant = o_2.x;
        Objects.requireNonNull(store);
        // Each row gives the source name in column 0, a numeric reason code in column 1 and a
        // count in column 2.
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            int code = cursor.getInt(1);
            // The code is compared with each known reason's number in turn, and the first match
            // becomes the reason; for example, a code equal to CACHE_FULL's number yields
            // CACHE_FULL.
            LogEventDropped.Reason reason = LogEventDropped.Reason.REASON_UNKNOWN;
            if (code != reason.getNumber()) {
                LogEventDropped.Reason candidate = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                if (code != candidate.getNumber()) {
                    candidate = LogEventDropped.Reason.CACHE_FULL;
                    if (code != candidate.getNumber()) {
                        candidate = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                        if (code != candidate.getNumber()) {
                            candidate = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                            if (code != candidate.getNumber()) {
                                candidate = LogEventDropped.Reason.INVALID_PAYLOD;
                                if (code != candidate.getNumber()) {
                                    candidate = LogEventDropped.Reason.SERVER_ERROR;
                                    if (code == candidate.getNumber()) {
                                        reason = candidate;
                                    } else {
                                        // A code that matches no reason is logged and kept as
                                        // REASON_UNKNOWN, so the row is still counted.
                                        c5.a_2.a("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(code));
                                    }
                                } else {
                                    reason = candidate;
                                }
                            } else {
                                reason = candidate;
                            }
                        } else {
                            reason = candidate;
                        }
                    } else {
                        reason = candidate;
                    }
                } else {
                    reason = candidate;
                }
            }
            long count = cursor.getLong(2);
            // The first row for a source creates its list and later rows append to it, so rows for
            // one source are gathered in cursor order.
            if (!map.containsKey(logSource)) {
                map.put(logSource, new ArrayList());
            }
            int droppedMarker = LogEventDropped.c;
            ((List) map.get(logSource)).add(new LogEventDropped(count, reason));
        }
        // Every map entry becomes a builder entry, including entries the caller put in the map
        // beforehand.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            int sourceMarker = b5.c_2.c;
            // Each source's list is wrapped as unmodifiable, so the record cannot change it
            // through this view.
            builder.b.add(new b5.c_2((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue())));
        }
        long time = store.t.a();
        SQLiteDatabase database = store.e();
        // The read runs inside a transaction that endTransaction always closes, even when the
        // query throws; it commits only if setTransactionSuccessful was reached.
        database.beginTransaction();
        e_2 state;
        try {
            // o_2.l is given the cursor and a k_2 built from the current time, and its result
            // becomes the state.
            state = (e_2) o_2.l(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new k_2(time));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        builder.a = state;
        // Database size in bytes is page count times page size; for example, 100 pages of 4096
        // bytes gives 409600.
        long cacheSizeBytes = store.e().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.e().compileStatement("PRAGMA page_size").simpleQueryForLong();
        builder.c = new b5.b_2(new d_2(cacheSizeBytes, f5.e_2.a.b));
        builder.d = store.w.get();
        // The record receives an unmodifiable view of the builder's entry list.
        return new b5.a_2(builder.a, Collections.unmodifiableList(builder.b), builder.c, builder.d);
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public void invoke(Object obj) {
        // Forwards all three fields together with the argument to a_2.F.
        a_2.F((b_2.a_2) this.n, (v_2) this.t, (h_2) this.u, (b_2) obj);
    }

    @Override // com.applovin.impl.sdk.utils.b_2.a_2
    public void onActivityCreated(Activity activity) {
        // The created activity is cast to MaxDebuggerWaterfallKeywordsActivity, so any other
        // activity type throws ClassCastException.
        com.applovin.impl.mediation.debugger.ui.a.c_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.n, (com.applovin.impl.mediation.debugger.ui.d.a_2) this.t, (com.applovin.impl.sdk.o_2) this.u, (MaxDebuggerWaterfallKeywordsActivity) activity);
    }
}
