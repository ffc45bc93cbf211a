/*
 * Checks two observers under Robolectric. EntryStateObserver, added to a host lifecycle, carries
 * the host's state onto a NavController's back stack entries, tested over a graph of three
 * NoOpNavigator destinations. BroadcastObserver keeps one receiver registered while it has
 * listeners and passes each received state to every listener. The send helper broadcasts, drains
 * the main looper so delivery happens, and returns how many lines listeners have added to heard.
 */
package navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.lifecycle.Lifecycle.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NoOpNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import broadcast.state.BroadcastObserver;
import broadcast.state.StateUpdateListener;
import store.QueryInfoStore;

@RunWith(RobolectricTestRunner.class)
public class ObserversTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();
    private NavController controller;

    private State state(int destination) {
        // Reads the lifecycle state of the back stack entry for a destination id.
        // getBackStackEntry throws if that id is not on the stack.
        return controller.getBackStackEntry(destination).getLifecycle().getCurrentState();
    }

    private static LifecycleRegistry lifecycle() {
        // The one-slot array lets the owner lambda return the registry built from it. createUnsafe
        // skips the main-thread checks.
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        return registry[0] = LifecycleRegistry.createUnsafe(owner);
    }

    @Test
    public void backStackEntriesMoveWithTheHostLifecycle() {
        controller = new NavController(app);
        // Without an owner the controller ignores the host's state; this owner never moves.
        LifecycleRegistry idle = lifecycle();
        // A new registry stays at INITIALIZED, which is why entry 3 still reads INITIALIZED until
        // the host observer moves it.
        controller.setLifecycleOwner(() -> idle);
        NoOpNavigator navigator = new NoOpNavigator();
        controller.getNavigatorProvider().addNavigator(navigator);
        NavGraph graph = new NavGraph(controller.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        for (int id = 2; id <= 4; id++) {
            NavDestination destination = navigator.createDestination();
            destination.setId(id);
            graph.addDestination(destination);
        }
        graph.setStartDestination(2);
        controller.setGraph(graph);
        // Going from start destination 2 to 3 leaves 2 below 3 on the back stack.
        controller.navigate(3);

        LifecycleRegistry host = lifecycle();
        host.addObserver(new EntryStateObserver(controller));
        assertEquals(State.INITIALIZED, state(3));
        // With the host RESUMED, top entry 3 reaches RESUMED, while 2, covered by 3, is held at
        // CREATED.
        host.setCurrentState(State.RESUMED);
        assertEquals(State.RESUMED, state(3));
        assertEquals(State.CREATED, state(2));
        // An entry added later starts from the host's state.
        controller.navigate(4);
        assertEquals(State.RESUMED, state(4));
        // Lowering the host to CREATED brings every entry down to CREATED, the top one included.
        host.setCurrentState(State.CREATED);
        assertEquals(State.CREATED, state(4));
        assertEquals(State.CREATED, state(3));
    }

    private int send(int state) {
        app.sendBroadcast(new Intent("test.STATE").putExtra("state", state));
        shadowOf(Looper.getMainLooper()).idle();
        return heard.size();
    }

    private int receivers() {
        return shadowOf(app).getRegisteredReceivers().size();
    }

    @Test
    public void broadcastReceiverLivesFromTheFirstListenerToTheLastAndStatesReachEveryListener() {
        BroadcastObserver<Integer> observer =
                new BroadcastObserver<Integer>(new QueryInfoStore(), new IntentFilter("test.STATE"), app) {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each broadcast becomes a state update. A missing extra gives -1.
                notifyStateChanged(intent.getIntExtra("state", -1));
            }
        };
        StateUpdateListener<Integer> first = state -> heard.add("first " + state);
        StateUpdateListener<Integer> second = state -> heard.add("second " + state);
        observer.listeners.add(first);
        // updateReceiver follows every change to listeners. It registers on the first listener,
        // and the count of 1 shows the second listener adds no receiver.
        observer.updateReceiver();
        observer.listeners.add(second);
        observer.updateReceiver();
        assertEquals(1, receivers());
        send(3);
        // Listeners may be called in either order, so the list is sorted before comparing.
        heard.sort(null);
        assertEquals(List.of("first 3", "second 3"), heard);
        observer.listeners.remove(first);
        observer.updateReceiver();
        // With first removed, state 4 reaches only second, so heard grows from 2 to 3.
        assertEquals(3, send(4));
        observer.listeners.remove(second);
        observer.updateReceiver();
        // With no listeners left, the receiver is unregistered: state 5 is not heard, and no
        // receiver remains.
        assertEquals(3, send(5));
        assertEquals(0, receivers());
    }
}
