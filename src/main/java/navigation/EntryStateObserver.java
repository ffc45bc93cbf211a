package navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import checks.NullChecks;

import java.util.Objects;

public final class EntryStateObserver implements LifecycleEventObserver {
    public final NavController entry;

    public EntryStateObserver(NavController entry) {
        this.entry = entry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        NavController entry = this.entry;
        NullChecks.checkParameterNotNull(entry, "this$0");
        entry.s = event.getTargetState();
        if (entry.c_4 != null) {
            for (NavBackStackEntry backStackEntry : entry.g) {
                Objects.requireNonNull(backStackEntry);
                backStackEntry.v = event.getTargetState();
                backStackEntry.c();
            }
        }
    }
}
