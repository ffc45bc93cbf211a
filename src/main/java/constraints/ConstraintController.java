/*
 * Base for one kind of work constraint. updateConstraints collects the ids of work specs that
 * carry the constraint and subscribes to the shared tracker while any such specs exist. Tracker
 * readings arrive through onConstraintChanged, are judged by the subclass's isConstrained, and are
 * reported to the listener with the whole id list as met or not met. mCurrentValue keeps the last
 * reading, so a fresh updateConstraints can report right away.
 */
package constraints;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import tracking.WorkConstraintsTracker;

import java.util.ArrayList;

public abstract class ConstraintController<T> implements androidx.work.impl.constraints.ConstraintListener<T> {
    public T mCurrentValue;
    /**
     * Ids of the specs passed to the last updateConstraints call that carry this constraint.
     */
    public final ArrayList matchingIds = new ArrayList();
    /**
     * Cast to WorkConstraintsTracker in notifyListener, so any listener set here must be one.
     */
    public ConstraintListener mListener;
    public ConstraintTracker<T> mTracker;

    public interface ConstraintListener {
    }

    public abstract boolean hasConstraint(@NonNull WorkSpec workSpec);

    public abstract boolean isConstrained(@NonNull T value);

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.mTracker = tracker;
    }

    public final void updateConstraints(@NonNull Iterable<WorkSpec> iterable) {
        // Cleared first, so specs missing from the new iterable drop out.
        this.matchingIds.clear();
        for (WorkSpec workSpec : iterable) {
            if (hasConstraint(workSpec)) {
                this.matchingIds.add(workSpec.id);
            }
        }
        if (this.matchingIds.isEmpty()) {
            // With no matching specs, the controller stops receiving tracker readings.
            this.mTracker.removeListener(this);
        } else {
            // Register with the tracker; the first listener sets the initial state and starts tracking.
            // A repeat call pushes no state.
            this.mTracker.addListener(this);
        }
        // Reports using the cached reading; before any reading it is null, which counts as not
        // met.
        notifyListener(this.mListener, this.mCurrentValue);
    }

    @Override
    public final void onConstraintChanged(@Nullable T value) {
        // Cached so that a later updateConstraints can report without waiting for the tracker.
        this.mCurrentValue = value;
        notifyListener(this.mListener, value);
    }

    public final void notifyListener(@Nullable ConstraintListener constraintListener, @Nullable T value) {
        // Nothing is reported while no spec matches or no listener is set.
        if (this.matchingIds.isEmpty() || constraintListener == null) {
            return;
        }
        // A null reading is treated the same as a constrained one.
        if (value == null || isConstrained(value)) {
            ((WorkConstraintsTracker) constraintListener).onConstraintNotMet(this.matchingIds);
            return;
        }
        ((WorkConstraintsTracker) constraintListener).onConstraintMet(this.matchingIds);
    }
}
