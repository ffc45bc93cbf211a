// Stand-in for Firebase Performance's PerfSession (one performance session).
package com.google.firebase.perf.session;

public final class PerfSession {
}
