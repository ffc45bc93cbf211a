package callbacks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.chat.aitiming.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import billing.BillingListener;
import prefs.PreferencesStore;

/**
 * The main screen's billing listener: once billing is set up it keeps the client and fills the
 * weekly, six-month and yearly prices and offer tokens that the Pro button hands on.
 */
public final class MainBillingListener implements BillingListener {
    public final MainActivity activity;

    public MainBillingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingClient client) {
        // The client is kept before the query, so it is set even if the price query fails.
        activity.playBillingClient = client;
        QueryProductDetailsParams.Product.Builder product = new QueryProductDetailsParams.Product.Builder();
        product.a = PreferencesStore.getInstance().preferences.getString("key_sub_default", "");
        product.b = "subs";
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        products.add(product.a());
        client.queryProductDetailsAsync(new QueryProductDetailsParams(new QueryProductDetailsParams.Builder().setProductList(products)),
                (result, list) -> {
                    // On a failed or empty answer the prices and tokens keep their earlier values.
                    if (result.a != 0 || list == null || list.isEmpty() || list.get(0).h == null) return;
                    for (ProductDetails.SubscriptionOfferDetails offer : list.get(0).h) {
                        // Periods are ISO 8601 durations: P1W is a week, P6M six months and P1Y a
                        // year. Other offers are ignored.
                        if ("P1W".equals(offer.billingPeriod)) {
                            activity.weekMoney = offer.formattedPrice;
                            activity.weekToken = offer.offerToken;
                        } else if ("P6M".equals(offer.billingPeriod)) {
                            activity.monthMoney = offer.formattedPrice;
                            activity.monthPriceStr = perMonth(offer, 6);
                            activity.monthToken = offer.offerToken;
                        } else if ("P1Y".equals(offer.billingPeriod)) {
                            activity.yearMoney = offer.formattedPrice;
                            activity.yearPriceStr = perMonth(offer, 12);
                            activity.yearToken = offer.offerToken;
                        }
                    }
                });
    }

    /** The plan's price a month, in the currency sign of its formatted price: "$29.99" over 6 is "$5.00". */
    public static String perMonth(ProductDetails.SubscriptionOfferDetails offer, int months) {
        // Stripping digits, dots, commas and spaces leaves only the sign: "€59,99" keeps "€", and
        // Locale.US then formats 59,990,000 micros over 12 as "5.00", with a dot.
        return offer.formattedPrice.replaceAll("[\\d.,\\s]", "")
                + String.format(Locale.US, "%.2f", offer.priceAmountMicros / 1_000_000d / months);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Purchases are bought, acknowledged and restored on the Pro screen.
    }
}
