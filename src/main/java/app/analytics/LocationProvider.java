package app.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.flurry.sdk.p_2;
import com.flurry.sdk.v0_2;
import com.flurry.sdk.w0_2;

import common.AppContext;

/**
 * Keeps the last non-null location. A failed fetch never clears it, so subscribers can receive an
 * older fix.
 */
public final class LocationProvider extends v0_2<LocationData>
{
    public Location lastLocation;
    public boolean locationEnabled;
    public boolean permissionGranted;
    public boolean foreground;
    public Callback stateListener;

    /**
     * Listens to the application states to update the managed location while the app
     * is in the FOREGROUND state.
     */
    public LocationProvider(w0_2 stateProvider)
    {
        super("LocationProvider");
        // Location starts enabled, and permission counts as missing until fetchLocation checks it.
        locationEnabled = true;
        permissionGranted = false;
        foreground = false;
        stateListener = new Callback<StateChangeEvent>()
        {
            /**
             * To be called at the change of the app state.
             *
             * Records whether the app is in the foreground and, if so, refreshes the location.
             *
             * @param stateChangeEvent
             */
            @Override
            public final void onEvent(StateChangeEvent stateChangeEvent)
            {
                // Any state other than FOREGROUND stops fetching until the next foreground change.
                foreground = stateChangeEvent.state == p_2.FOREGROUND;
                if (foreground) {
                    refreshLocation();
                }
            }
        };
        stateProvider.k(stateListener);
    }

    /**
     * Subscribes the callback and sends it the current location data.
     * @param callback callback function to be called when subscribed
     */
    @Override
    public final void k(Callback<LocationData> callback)
    {
        super.k(callback);
        d(new BackgroundTask()
        {
            @Override
            public final void run()
            {
                Location fetchedLocation = fetchLocation();
                // A null fetch keeps the previous location, so the callback may get an older
                // location or null.
                if ( fetchedLocation != null ) {
                    LocationProvider.this.lastLocation = fetchedLocation;
                }
                callback.onEvent(new LocationData( locationEnabled, permissionGranted, LocationProvider.this.lastLocation ));
            }
        });
    }

    /**
     * Get the last known location of this device, or null when location is disabled,
     * the app is not in the foreground or no location permission is granted.
     * @return  {@link Location} object
     */
    @SuppressLint( {"MissingPermission"} )
    public final Location fetchLocation()
    {
        // Order matters: permissionGranted is only updated after the enabled and foreground checks
        // pass, so in the background it keeps its last value.
        if ( !locationEnabled ) {
            return null;
        }

        if ( !foreground ) {
            return null;
        }

        // Either permission is enough to go on.
        if ( !AppContext.hasPermission("android.permission.ACCESS_FINE_LOCATION") && !AppContext.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
            permissionGranted = false;
            return null;
        }

        String provider;
        // With fine permission the passive provider is read; with only coarse permission, the
        // network provider is read.
        if ( !AppContext.hasPermission("android.permission.ACCESS_FINE_LOCATION") ) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            provider = LocationManager.PASSIVE_PROVIDER;
        }

        permissionGranted = true;
        // getLastKnownLocation returns a cached fix without requesting a new one, and it may
        // return null.
        LocationManager locationManager = (LocationManager) AppContext.context.getSystemService( Context.LOCATION_SERVICE );
        if ( locationManager != null ) {
            return locationManager.getLastKnownLocation(provider);
        }

        return null;
    }

    /**
     * Force this provider to fetch the location, and notify subscribers.
     */
    public final void refreshLocation()
    {
        // Subscribers are notified even when nothing new was fetched, with the flags from this
        // attempt.
        Location fetchedLocation = fetchLocation();
        if ( fetchedLocation != null ) {
            lastLocation = fetchedLocation;
        }

        LocationData locationData = new LocationData( locationEnabled, permissionGranted, this.lastLocation );
        j(locationData);
    }
}
