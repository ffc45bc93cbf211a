package broadcast.state;

/**
 * Told of each state that a BroadcastObserver it is registered with hands on.
 */
public interface StateUpdateListener<StateT> {
  /**
   * Receives each state as the observer hands it on.
   */
  void onStateUpdate(StateT state);
}
