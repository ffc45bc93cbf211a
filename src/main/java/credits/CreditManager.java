package credits;

import prefs.PreferencesStore;
import prefs.PrefsManager;

/**
 * Credits left to a user who has not subscribed: the stored balance, or the configured start value.
 */
public final class CreditManager {
    private CreditManager() {
    }

    public static int getCredits() {
        // The start value is itself configurable, and is 20 when that key is unset.
        int defaultCredits = PreferencesStore.getInstance().getInt("key_default_credits", 20);
        // Once a balance is stored, it wins over any later start value.
        return PrefsManager.getInstance().preferences.getInt("key_current_credits", defaultCredits);
    }
}
