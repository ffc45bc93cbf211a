package app.analytics;

/**
 * The user identity component; ComponentRegistry only builds it.
 */
public final class UserIdentity {
}
