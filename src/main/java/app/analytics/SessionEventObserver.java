/*
 * Turns each non-null session state event into a SessionFrameEvent and submits it to the shared
 * EventHub.
 */
package app.analytics;

public final class SessionEventObserver implements Callback<SessionStateEvent> {
    @Override
    public final void onUpdate(SessionStateEvent event) {
        if (event == null) {
            return;
        }
        // The state is stored as its enum ordinal, so reordering that enum changes the recorded
        // values.
        SessionFrame frame = new SessionFrame(event.sessionId, event.elapsedStart, event.elapsedEnd, event.state.ordinal());
        SessionFrameEvent frameEvent = new SessionFrameEvent(frame);
        EventHub.getInstance().submit(frameEvent);
    }
}
