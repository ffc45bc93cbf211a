package appcontext;

import com.anythink.core.api.AreaCallback;

import logging.LogHolder;

/**
 * Told by TopOn which area the device is in; MyApp asks once at start-up.
 */
public class AreaLogCallback implements AreaCallback {
    @Override
    public void onResultCallback(String area) {
        // The area is only logged.
        LogHolder.log("TopOn area: " + area);
    }
}
