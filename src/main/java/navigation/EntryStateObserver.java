package navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class EntryStateObserver implements LifecycleEventObserver {
    public final NavController controller;

    public EntryStateObserver(NavController controller) {
        this.controller = controller;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        NavController controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        controller.setHostLifecycleState$navigation_runtime_release(event.getTargetState());
        // The controller keeps its graph private: a current destination exists exactly when a
        // graph is set.
        if (controller.getCurrentDestination() != null) {
            for (NavBackStackEntry backStackEntry : controller.getCurrentBackStack().getValue()) {
                Objects.requireNonNull(backStackEntry);
                // sets the entry's host state and updates its lifecycle
                backStackEntry.handleLifecycleEvent(event);
            }
        }
    }
}
