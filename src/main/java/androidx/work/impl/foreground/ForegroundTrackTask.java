package androidx.work.impl.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

/**
 * Runnable that looks up one work spec by id and records it in the processor only when the spec
 * exists and has constraints.
 */
public final class ForegroundTrackTask implements Runnable {
  public final SystemForegroundDispatcher processor;
  public final WorkDatabase workDatabase;
  public final String workSpecId;

  public ForegroundTrackTask(SystemForegroundDispatcher processor, WorkDatabase workDatabase, String workSpecId) {
    this.processor = processor;
    this.workDatabase = workDatabase;
    this.workSpecId = workSpecId;
  }

  @Override public final void run() {
    WorkSpecDao dao = workDatabase.workSpecDao();
    WorkSpec workSpec = dao.getWorkSpec(workSpecId);
    if (workSpec != null && workSpec.hasConstraints()) {
      // All three updates hold the same lock, so other code locking this object sees them as one
      // step.
      synchronized (processor.mLock) {
        processor.mWorkSpecById.put(workSpecId, workSpec);
        processor.mTrackedWorkSpecs.add(workSpec);
        processor.mConstraintsTracker.replace(processor.mTrackedWorkSpecs);
      }
    }
  }
}
