// Stand-in for Firebase Analytics: keeps the events it is given, oldest first, in events.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    /** The logged events; tests read them here and clear them between runs. */
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Keeps any name and params; Firebase Analytics drops invalid events.
     */
    public void logEvent(String name, Bundle params) {
        events.add(new Event(name, params == null ? new Bundle() : new Bundle(params)));
    }

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
