package broadcast.state;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import receiver.StateReceiver;
import store.QueryInfoStore;

@RunWith(RobolectricTestRunner.class)
public class BroadcastObserverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();

    /** Hands the "state" extra of each STATE broadcast on. */
    private static final class StateObserver extends BroadcastObserver<Integer> {
        StateObserver(Context context) {
            super(new QueryInfoStore(), new IntentFilter("test.STATE"), context);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            notifyStateChanged(intent.getIntExtra("state", -1));
        }
    }

    private int stateReceivers() {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof StateReceiver) count++;
        }
        return count;
    }

    private void send(int state) {
        app.sendBroadcast(new Intent("test.STATE").putExtra("state", state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receiverLivesFromTheFirstListenerToTheLastAndStatesReachEveryListener() {
        StateObserver observer = new StateObserver(app);
        StateUpdateListener<Integer> first = state -> heard.add("first " + state);
        StateUpdateListener<Integer> second = state -> heard.add("second " + state);

        observer.listeners.add(first);
        observer.updateReceiver();
        observer.listeners.add(second);
        observer.updateReceiver();
        assertEquals(1, stateReceivers());

        send(3);
        heard.sort(null);
        assertEquals(List.of("first 3", "second 3"), heard);

        observer.listeners.remove(first);
        observer.updateReceiver();
        assertEquals(1, stateReceivers());
        observer.listeners.remove(second);
        observer.updateReceiver();
        assertEquals(0, stateReceivers());
        send(4);
        assertEquals(2, heard.size());

        // The registered flag keeps the receiver without listeners.
        observer.registered = true;
        observer.updateReceiver();
        assertEquals(1, stateReceivers());
        observer.registered = false;
        observer.updateReceiver();
        assertEquals(0, stateReceivers());
    }
}
