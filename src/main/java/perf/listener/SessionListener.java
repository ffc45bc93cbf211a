/*
 * Callback that receives a PerfSession when the performance session changes.
 */
package perf.listener;

import com.google.firebase.perf.session.PerfSession;

public interface SessionListener {
  void onSessionChanged(PerfSession session);
}
