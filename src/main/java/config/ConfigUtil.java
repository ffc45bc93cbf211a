package config;

/**
 * Whether the app reports to Flurry; on by default.
 */
public final class ConfigUtil {
    /**
     * Public and mutable. isEnabled reads it on every call, so a change applies at once.
     */
    public static boolean enabled = true;

    private ConfigUtil() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
