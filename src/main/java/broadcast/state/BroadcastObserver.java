/*
 * Tracks listeners for a state delivered by broadcasts and keeps one StateReceiver registered on
 * the context while the registered flag is set or any listener exists. notifyStateChanged passes a
 * state to each listener. updateReceiver registers or unregisters the receiver to match the
 * current flag and listener set. Changes to listeners or registered only reach the receiver when
 * updateReceiver is called.
 */
package broadcast.state;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Iterator;

import receiver.StateReceiver;

public abstract class BroadcastObserver<StateT> {
  public final store.QueryInfoStore owner;
  public final IntentFilter filter;
  public final HashSet listeners = new HashSet();
  public final Context context;
  public StateReceiver receiver = null;
  public volatile boolean registered = false;

  public abstract void onReceive(Context context, Intent intent);

  public BroadcastObserver(store.QueryInfoStore owner, IntentFilter filter, Context context) {
    this.owner = owner;
    this.filter = filter;
    Context appContext = context.getApplicationContext();
    // Using the application context, when there is one, keeps a registered receiver from holding
    // on to a shorter-lived context.
    this.context = (appContext != null) ? appContext : context;
  }

  public final synchronized void notifyStateChanged(StateT state) {
    // iterate over a copy of the listeners
    HashSet copy = new HashSet(listeners);
    // Iterating a copy lets a listener add or remove listeners during its callback without
    // breaking the loop; such changes apply from the next notification.
    for (Iterator i = copy.iterator(); i.hasNext(); ) {
      StateUpdateListener listener = (StateUpdateListener) i.next();
      listener.onStateUpdate(state);
    }
  }

  public final void updateReceiver() {
    // Example: registered false, one listener and no receiver registers a receiver; after the last
    // listener is removed and this runs again, the second check unregisters it.
    if ((registered || !listeners.isEmpty()) && receiver == null) {
      // register receiver
      receiver = new StateReceiver(this, 1);
      context.registerReceiver(receiver, filter);
    }
    if (!registered && listeners.isEmpty() && receiver != null) {
      // unregister receiver
      context.unregisterReceiver(receiver);
      receiver = null;
    }
  }
}
