package app.analytics;

import android.location.Location;

/**
 * Data object representing location data.
 */
public final class LocationData
{
    /**
     * A snapshot of provider state. location may be null when no fix has been kept yet.
     */
    public boolean enabled;
    public boolean permissionGranted;
    public final Location location;

    /**
     * Consolidated location and permission data in an object.
     */
    public LocationData(boolean enabled, boolean permissionGranted, Location location)
    {
        this.enabled = enabled;
        this.permissionGranted = permissionGranted;
        this.location = location;
    }
}
