package app.analytics;

/**
 * The frame event queue component; ComponentRegistry only builds it.
 */
public final class FrameEventQueue {
}
