/*
 * Background task that, when run, reads the default locale at that moment and passes it to the one
 * callback it holds.
 */
package app.analytics;

public final class LocaleNotifyTask extends BackgroundTask {
    public final Callback<LocaleInfo> callback;

    public LocaleNotifyTask( Callback<LocaleInfo> callback )
    {
        super();
        this.callback = callback;
    }

    @Override
    public final void run() throws Exception
    {
        callback.onUpdate(LocaleProvider.currentLocale());
    }
}
