/*
 * Lazily creates one shared BillingManager and connects a billing client for the application
 * context. Purchase updates with response code 0 and a non-null list are forwarded to
 * listener.onPurchasesUpdated. Setup results with code 0 reach listener.onSetupFinished. The
 * connect path reports a result at once if the client is already usable or in state 1 or 3.
 * Otherwise it marks state 1, registers for the billing broadcasts and binds the Play Store
 * billing service, logging an error code and resetting the state to 0 if binding cannot happen.
 */
package billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.e0_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.n_2;
import com.android.billingclient.api.v_2;
import com.android.billingclient.api.x_2;
import com.android.billingclient.api.y_2;
import com.google.android.gms.internal.play_billing.zzb;

import billinglog.BillingLogFactory;

import java.util.List;
import java.util.Objects;

public final class BillingManager {
  public static BillingManager instance;
  public BillingClientImpl billingClient;
  public BillingListener listener;

  public static BillingManager getInstance() {
    // The first null check skips locking once the instance exists; the second, inside the lock,
    // stops two threads from each creating one.
    if (instance == null) {
      // To make thread safe
      synchronized (BillingManager.class) {
        // check again as multiple threads
        // can reach above step
        if (instance == null) {
          instance = new BillingManager();
        }
      }
    }
    return instance;
  }

  public final void connect(Context context) {
    // A null context returns silently, leaving any earlier billingClient in place.
    if (context == null) {
      return;
    }

    Context applicationContext = context.getApplicationContext();

    n_2 listener = new n_2() {
      @Override
      public void a(@NonNull BillingResult billingResult,
                    @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.a;

        if (responseCode == 0 && purchases != null) {
          // The listener is read at callback time, so one set after connect still receives
          // updates; while it is null, updates are dropped.
          BillingListener l = BillingManager.this.listener;
          if (l != null)
            l.onPurchasesUpdated(billingResult, purchases);
        }
      }
    };

    // Default error code, kept when the first resolved service has no ServiceInfo; the branches
    // below overwrite it with 39, 40 or 41.
    int errorCode = 1;
    if (applicationContext == null) {
      throw new IllegalArgumentException("Please provide a valid Context.");
    }
    BillingClientImpl billingClient = new BillingClientImpl(applicationContext, listener);
    // Stored before setup starts, because the setup callback reads this field to pass the client
    // to onSetupFinished.
    this.billingClient = billingClient;

    g_2 responseListener =
        new g_2() {
          @Override
          public void a(@NonNull BillingResult billingResult) {
            int responseCode = billingResult.a;
            if (responseCode == 0) {
              BillingListener l = BillingManager.this.listener;
              if (l != null)
                l.onSetupFinished(BillingManager.this.billingClient);
            }
          }
        };

    // An already usable client gets no second bind; the response listener is called synchronously,
    // so the listener must be set before connect to see it.
    if (billingClient.b()) {
      zzb.d("BillingClient", "Service connection is valid. No need to re-initialize.");
      billingClient.f.f(BillingLogFactory.entry(6));
      responseListener.a(x_2.i);
    } else if (billingClient.a == 1) {
      int logLevel = zzb.a;
      y_2 logger = billingClient.f;
      BillingResult result = x_2.d;
      logger.e(BillingLogFactory.errorEntry(37, 6, result));
      responseListener.a(result);
    } else if (billingClient.a == 3) {
      int logLevel = zzb.a;
      y_2 logger = billingClient.f;
      BillingResult result = x_2.j;
      logger.e(BillingLogFactory.errorEntry(38, 6, result));
      responseListener.a(result);
    } else {
      // Setting state 1 first makes any connect call during the bind take the branch above.
      billingClient.a = 1;
      e0_2 broadcastManager = billingClient.d;
      Objects.requireNonNull(broadcastManager);
      IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
      filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
      broadcastManager.b.a(broadcastManager.a, filter);
      zzb.d("BillingClient", "Starting in-app billing setup.");
      // The service connection wraps the response listener and is kept on the client for the
      // bindService call below.
      billingClient.h = new v_2(billingClient, responseListener);
      Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
      intent.setPackage("com.android.vending");
      // Only services answering the bind action inside the com.android.vending package are
      // resolved, through the client's own context.
      List<ResolveInfo> services = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
      if (services != null && !services.isEmpty()) {
        // Only the first resolved service is considered.
        ServiceInfo serviceInfo = services.get(0).serviceInfo;
        if (serviceInfo != null) {
          String packageName = serviceInfo.packageName;
          String name = serviceInfo.name;
          if ("com.android.vending".equals(packageName) && name != null) {
            ComponentName component = new ComponentName(packageName, name);
            Intent bindIntent = new Intent(intent);
            bindIntent.setComponent(component);
            bindIntent.putExtra("playBillingLibraryVersion", billingClient.b);
            // Flag 1 is Context.BIND_AUTO_CREATE; a successful bind returns without calling the
            // response listener here.
            if (billingClient.e.bindService(bindIntent, billingClient.h, 1)) {
              zzb.d("BillingClient", "Service was bonded successfully.");
              return;
            }
            int logLevel = zzb.a;
            errorCode = 39;
          } else {
            int logLevel = zzb.a;
            errorCode = 40;
          }
        }
      } else {
        errorCode = 41;
      }
      // Every failed path ends here. For example, no resolved services gives error code 41, state
      // 0 and result c passed to the response listener.
      billingClient.a = 0;
      zzb.d("BillingClient", "Billing service unavailable on device.");
      y_2 logger = billingClient.f;
      BillingResult result = x_2.c;
      logger.e(BillingLogFactory.errorEntry(errorCode, 6, result));
      responseListener.a(result);
    }
  }
}
