package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.i_2;

import java.util.List;

/**
 * Callbacks from BillingManager; both fire only when the response code is 0.
 */
public interface BillingListener {
  void onSetupFinished(e_2 client);

  void onPurchasesUpdated(i_2 billingResult, List<Purchase> purchases);
}
