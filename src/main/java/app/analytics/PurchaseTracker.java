package app.analytics;

/**
 * The purchase tracker component; ComponentRegistry only builds it.
 */
public final class PurchaseTracker {
}
