// Stand-in for Firebase Performance's PerfSession: only its type is named (perf/listener/SessionListener).
package com.google.firebase.perf.session;

public class PerfSession {
}
