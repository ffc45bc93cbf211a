/*
 * Callbacks BillingManager invokes after a successful billing setup and after successful purchase
 * updates with a non-null purchase list.
 */
package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface BillingListener {
  void onSetupFinished(BillingClient client);

  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
