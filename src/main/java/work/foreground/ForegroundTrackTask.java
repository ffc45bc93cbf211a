package work.foreground;

import androidx.work.impl.WorkDatabase;

import h2.p_2;
import h2.q_2;
import h2.r_2;

/**
 * Runnable that looks up one work spec by id and records it in the processor only when the spec
 * exists and its b() check passes.
 */
public final class ForegroundTrackTask implements Runnable {
  public final androidx.work.impl.foreground.a_2 processor;
  public final WorkDatabase workDatabase;
  public final String workSpecId;

  public ForegroundTrackTask(androidx.work.impl.foreground.a_2 processor, WorkDatabase workDatabase, String workSpecId) {
    this.processor = processor;
    this.workDatabase = workDatabase;
    this.workSpecId = workSpecId;
  }

  @Override public final void run() {
    q_2 dao = workDatabase.w();
    p_2 workSpec = ((r_2) dao).i(workSpecId);
    if (workSpec != null && workSpec.b()) {
      // All three updates hold the same lock, so other code locking this object sees them as one
      // step.
      synchronized (processor.v) {
        processor.y.put(workSpecId, workSpec);
        processor.z.add(workSpec);
        processor.A.b(processor.z);
      }
    }
  }
}
