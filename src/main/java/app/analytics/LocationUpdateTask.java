/*
 * Background task that, when run, makes the given location provider refresh its location and
 * notify its subscribers.
 */
package app.analytics;

public final class LocationUpdateTask extends BackgroundTask
{
    public final LocationProvider provider;

    public LocationUpdateTask(LocationProvider provider)
    {
        super();
        this.provider = provider;
    }

    @Override
    public final void run()
    {
        provider.refreshLocation();
    }
}
