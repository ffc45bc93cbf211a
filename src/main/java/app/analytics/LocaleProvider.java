/*
 * Publishes the device's default locale as LocaleInfo. A broadcast receiver registered in the
 * constructor passes the current locale to j on each locale change. Each callback given to k also
 * gets the current locale, through a LocaleNotifyTask handed to d. currentLocale reads the default
 * Locale afresh on every call, so the value sent reflects the time the task or receiver runs.
 */
package app.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.flurry.sdk.v0_2;

import java.util.Locale;

import common.AppContext;

public final class LocaleProvider extends v0_2<LocaleInfo>
{
    public BroadcastReceiver localeReceiver;

    public LocaleProvider()
    {
        super("LocaleProvider");
        localeReceiver = new BroadcastReceiver()
        {
            /**
             * Publishes the current locale whenever the system locale changes.
             */
            @Override
            public final void onReceive(Context context, Intent intent)
            {
                LocaleProvider.this.j(LocaleProvider.currentLocale());
            }
        };
        Context context = AppContext.context;
        IntentFilter intentFilter = new IntentFilter("android.intent.action.LOCALE_CHANGED");
        // Without an app context no receiver is registered, so later locale changes are not
        // published.
        if( context != null ) {
            context.registerReceiver( localeReceiver, intentFilter );
        }
    }

    @Override
    public final void k(Callback<LocaleInfo> callback)
    {
        super.k(callback);
        d(new LocaleNotifyTask(callback));
    }

    public static LocaleInfo currentLocale(){
        return new LocaleInfo(Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
    }
}
