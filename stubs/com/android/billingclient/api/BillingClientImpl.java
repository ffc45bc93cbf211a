// Stand-in for Play Billing's BillingClientImpl: a store that answers unpaid.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

// Ready at once (there is no Play Store service to bind), it returns product details for the ids
// asked, owns no purchases, and ends every purchase flow without one. Only a test's call to
// purchaseForTest hands it a purchase. Fields: a state (2 connected), b library version, c main
// handler, d broadcast manager, e context, f logger, h service connection, i..s the features it
// supports.
public class BillingClientImpl extends BillingClient {
    private static final List<Object[]> owned = new ArrayList<>();
    private static final List<WeakReference<BillingClientImpl>> clients = new ArrayList<>();
    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "billing");
        t.setDaemon(true);
        return t;
    });

    /**
     * Starts connected (2) with no setup, unlike Play Billing's client, which is disconnected (0)
     * until startConnection succeeds.
     */
    public volatile int a = 2;
    public final String b = "stand-in";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final e0_2 d;
    public final Context e;
    public final y_2 f = new y_2();
    public v_2 h;
    public boolean i = true, k = true, l = true, m = true, n = true, o = true, p = true, s = false;
    private final n_2 listener;

    public BillingClientImpl(Context context, n_2 listener) {
        this.e = context;
        this.listener = listener;
        this.d = new e0_2(context);
        synchronized (owned) {
            clients.add(new WeakReference<>(this));
        }
    }

    /**
     * Test hook: the store now owns purchase as a product of productType (queries return it), and
     * each client made so far hears of it as after a completed purchase flow.
     */
    public static void purchaseForTest(String productType, Purchase purchase) {
        List<BillingClientImpl> live = new ArrayList<>();
        synchronized (owned) {
            owned.add(new Object[] {productType, purchase});
            for (WeakReference<BillingClientImpl> ref : clients) {
                if (ref.get() != null) live.add(ref.get());
            }
        }
        List<Purchase> list = new ArrayList<>();
        list.add(purchase);
        for (BillingClientImpl client : live) {
            client.c.post(() -> client.listener.a(x_2.i, list));
        }
    }

    /** Test hook: forgets every purchase and client. */
    public static void clearPurchasesForTest() {
        synchronized (owned) {
            owned.clear();
            clients.clear();
        }
    }

    static Purchase ownedPurchase(String productId) {
        synchronized (owned) {
            for (Object[] o : owned) {
                Purchase p = (Purchase) o[1];
                if (productId.equals(p.c.optString("productId"))) return p;
            }
        }
        return null;
    }

    @Override
    public boolean b() {
        return a == 2;
    }

    /** Reports a purchase flow's result (with no purchases) to the purchases-updated listener. */
    public void f(BillingResult result) {
        c.post(() -> listener.a(result, null));
    }

    /**
     * The timeout, onTimeout and handler are ignored, so a task is never cancelled; Play Billing
     * cancels it late and runs onTimeout.
     */
    public <T> Future<T> i(Callable<T> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return executor.submit(task);
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> list = new ArrayList<>();
        synchronized (owned) {
            for (Object[] o : owned) {
                if (o[0].equals(params.productType)) list.add((Purchase) o[1]);
            }
        }
        c.post(() -> responseListener.onQueryPurchasesResponse(b() ? x_2.i : x_2.j, b() ? list : new ArrayList<>()));
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            list.add(new ProductDetails(product.productId, product.productType, e.getPackageName()));
        }
        c.post(() -> responseListener.onProductDetailsResponse(x_2.i, list));
    }

    /** Acknowledges an owned purchase; a token the store does not know is ITEM_NOT_OWNED (8). */
    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // Readiness and an empty token are not checked, unlike Play Billing; any token the store
        // does not know gives 8.
        BillingResult result = BillingResult.of(8, "Item not owned");
        synchronized (owned) {
            for (Object[] o : owned) {
                Purchase p = (Purchase) o[1];
                if (params.a != null && params.a.equals(p.a())) {
                    try {
                        p.c.put("acknowledged", true);
                    } catch (org.json.JSONException ignored) {
                    }
                    result = x_2.i;
                }
            }
        }
        BillingResult r = result;
        c.post(() -> responseListener.onAcknowledgePurchaseResponse(r));
    }
}
