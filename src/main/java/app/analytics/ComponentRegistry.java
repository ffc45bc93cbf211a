/*
 * Holds one instance of each tracking component, all created in declaration order when a registry
 * is constructed. Every field is final, so replacing a component means building a new registry.
 */
package app.analytics;

public final class ComponentRegistry {
    /**
     * Never assigned in this class; it stays null until other code sets it, and nothing here stops
     * several registries from being constructed.
     */
    public static ComponentRegistry instance;

    public final SessionTracker sessionTracker = new SessionTracker();
    public final SessionEventObserver eventTracker = new SessionEventObserver();
    public final ReportSender reportSender = new ReportSender();
    public final ConfigLoader configLoader = new ConfigLoader();
    public final com.flurry.sdk.p0_2 networkMonitor = new com.flurry.sdk.p0_2();
    public final FrameEventQueue frameEventQueue = new FrameEventQueue();
    public final LocationTracker locationTracker = new LocationTracker();
    public final com.flurry.sdk.q0_2 mediaRecorder = new com.flurry.sdk.q0_2();
    public final PurchaseTracker purchaseTracker = new PurchaseTracker();
    public final ConsentStore consentStore = new ConsentStore();
    public final UserIdentity userIdentity = new UserIdentity();
    public final EventFilter eventFilter = new EventFilter();
    public final PushRegistry pushRegistry = new PushRegistry();
    public final CrashLogger crashLogger = new CrashLogger();
    public final com.flurry.sdk.o0_2 appStateTracker = new com.flurry.sdk.o0_2();
}
