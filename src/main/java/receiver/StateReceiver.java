package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import broadcast.state.BroadcastObserver;

/**
 * The receiver a BroadcastObserver keeps registered while it has listeners: hands each broadcast
 * to the observer.
 */
public final class StateReceiver extends BroadcastReceiver {
  /**
   * A strong reference: the observer stays reachable while this receiver is registered.
   */
  public final BroadcastObserver observer;

  // kind is not read: this receiver has one behaviour.
  public StateReceiver(BroadcastObserver observer, int kind) {
    this.observer = observer;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Passes both through unchanged.
    observer.onReceive(context, intent);
  }
}
