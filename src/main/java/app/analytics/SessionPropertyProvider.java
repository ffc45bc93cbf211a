/*
 * Publishes a SessionProperties value for each session state event, pairing a start flag with the
 * latest SessionInfo. Two observers registered in the constructor feed it: one stores incoming
 * SessionInfo, and the other builds and publishes the properties. Both do their work inside tasks
 * passed to d rather than on the calling thread.
 */
package app.analytics;

import com.flurry.sdk.bc_2;

public final class SessionPropertyProvider extends com.flurry.sdk.v0_2<SessionProperties> {
    public static final int DEFAULT_FLAG = 0x0;
    /**
     * Written only by SessionInfoTask and read only by SessionStartTask. It is null until the
     * first info task has run, so a start task that runs earlier publishes null info.
     */
    public SessionInfo sessionInfo;

    public final class SessionInfoObserver implements Callback<SessionInfo> {
        public SessionInfoObserver(SessionPropertyProvider provider) {
            this.provider = provider;
        }

        @Override
        public final void onUpdate(SessionInfo info) {
            provider.d(new SessionInfoTask(this, info));
        }

        public final class SessionInfoTask extends ExecutableTask {
            public SessionInfoTask(SessionInfoObserver owner, SessionInfo info) {
                this.observer = owner;
                this.info = info;
            }

            @Override
            public final void execute() throws Exception {
                // Replaces the stored info whole, so only the latest update is kept.
                observer.provider.sessionInfo = info;
            }

            private final SessionInfo info;
            private final SessionInfoObserver observer;
        }

        private final SessionPropertyProvider provider;
    }


    public final class SessionStartObserver implements Callback<SessionStateEvent> {
        public SessionStartObserver(SessionPropertyProvider provider) {
            this.provider = provider;
        }

        @Override
        public final void onUpdate(SessionStateEvent event) {
            provider.d(new SessionStartTask(this, event));
        }

        public final class SessionStartTask extends ExecutableTask {
            public SessionStartTask(SessionStartObserver observer, SessionStateEvent event) {
                this.observer = observer;
                this.event = event;
            }

            @Override
            public final void execute() throws Exception {
                SessionProperties properties;
                // The flag is true only for SESSION_START and false for every other state. A null
                // event would throw here, because onUpdate does not check for it.
                if (this.event.state.equals(bc_2.SESSION_START)) {
                    properties = new SessionProperties(true, observer.provider.sessionInfo);
                } else {
                    properties = new SessionProperties(false, observer.provider.sessionInfo);
                }
                provider.j(properties);
            }

            private final SessionStartObserver observer;
            private final SessionStateEvent event;
        }

        private final SessionPropertyProvider provider;
    }

    public SessionPropertyProvider(SessionStateProvider sessionStartProvider, com.flurry.sdk.f_2 sessionInfoProvider) {
        super("SessionPropertyProvider");
        // Both observers exist before either subscription, so a provider that calls back during k
        // already finds them set.
        this.infoObserver = new SessionInfoObserver(this);
        this.startObserver = new SessionStartObserver(this);
        sessionStartProvider.k(this.startObserver);
        sessionInfoProvider.k(this.infoObserver);
    }

    public SessionInfoObserver infoObserver;
    public SessionStartObserver startObserver;
}
