package navigation;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NoOpNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryStateObserverTest {
    private static State state(NavBackStackEntry entry) {
        return entry.getLifecycle().getCurrentState();
    }

    @Test
    public void backStackEntriesMoveWithTheHostLifecycle() {
        NavController controller = new NavController(RuntimeEnvironment.getApplication());
        // The controller takes the host's state only once it has an owner; this owner stays
        // INITIALIZED, so the controller's own observer never moves the entries.
        LifecycleRegistry[] idle = new LifecycleRegistry[1];
        LifecycleOwner idleOwner = () -> idle[0];
        idle[0] = LifecycleRegistry.createUnsafe(idleOwner);
        controller.setLifecycleOwner(idleOwner);
        NoOpNavigator navigator = new NoOpNavigator();
        controller.getNavigatorProvider().addNavigator(navigator);
        NavGraph graph = new NavGraph(controller.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        graph.setId(1);
        for (int id = 2; id <= 4; id++) {
            NavDestination destination = navigator.createDestination();
            destination.setId(id);
            graph.addDestination(destination);
        }
        graph.setStartDestination(2);
        controller.setGraph(graph);
        controller.navigate(3);
        NavBackStackEntry first = controller.getBackStackEntry(2);
        NavBackStackEntry top = controller.getBackStackEntry(3);

        LifecycleRegistry[] host = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> host[0];
        host[0] = LifecycleRegistry.createUnsafe(owner);
        host[0].addObserver(new EntryStateObserver(controller));
        assertEquals(State.INITIALIZED, state(top));

        host[0].setCurrentState(State.RESUMED);
        assertEquals(State.RESUMED, state(top));
        assertEquals(State.CREATED, state(first));

        // An entry added later starts from the host's state.
        controller.navigate(4);
        assertEquals(State.RESUMED, state(controller.getBackStackEntry(4)));

        host[0].setCurrentState(State.CREATED);
        assertEquals(State.CREATED, state(controller.getBackStackEntry(4)));
        assertEquals(State.CREATED, state(top));
    }
}
