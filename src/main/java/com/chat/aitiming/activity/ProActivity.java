/*
 * Runs a subscription paywall with three plans (one week, six months, one year), a pay button that
 * buys the chosen plan and a restore button that looks for existing subscriptions. initViews reads
 * the plan prices, tips and offer tokens from the launching intent, preselects the yearly token,
 * builds a progress dialog and connects through BillingManager, while initData fills the plan
 * labels only when all eight values arrived. launchPurchase asks the store for the product whose
 * ID is kept under "key_sub_default" in PreferencesStore and can fill missing labels from its
 * offers. With launchFlow set, it runs the launch steps itself against BillingClientImpl: feature
 * checks, a request bundle, a buy intent awaited for up to 5000 ms, then ProxyBillingActivity.
 * onResume passes current subscription purchases to PurchaseUpdateListener, and
 * acknowledgePurchase acknowledges a paid purchase not yet acknowledged and then closes the wait
 * dialog.
 */
package com.chat.aitiming.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.BillingSetupListener;
import app.listeners.PurchaseRecoveryNotifier;
import app.listeners.PurchaseUpdateListener;

import app.rating.DialogUtil;

import events.PurchaseSuccessEvent;

import billing.BillingManager;
import callbacks.MainBillingListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.j0_2;
import com.android.billingclient.api.k0_2;
import com.android.billingclient.api.x_2;
import com.android.billingclient.api.y_2;
import com.chat.aitiming.R;
import com.chat.aitiming.base.BaseActivity;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;

import status.NetworkUtils;

import prefs.PreferencesStore;

import billinglog.BillingLogFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProActivity extends BaseActivity {
    /**
     * Row around the plan choices; the product-details callback in launchPurchase makes it visible
     * as soon as the store returns at least one product.
     */
    @BindView(R.id.pro_pay_llyt)
    public LinearLayout mPayLlyt;
    /**
     * Not assigned in this file. launchPurchase, onResume and the restore button check it for null
     * first, but acknowledgePurchase uses it without a check, so that method may only be called
     * once a client is set.
     */
    public BillingClient billingClient;
    /**
     * Starts as the progress dialog built in initViews; the restore button replaces it with the
     * one from DialogUtil.showLoadingDialog, and acknowledgePurchase dismisses whichever one is
     * current if it is showing.
     */
    public Dialog dialog;
    /**
     * One of three plan rows; onClick gives the tapped row the checked background and the other
     * two the unchecked one, so exactly one looks selected after any row tap.
     */
    @BindView(R.id.pro_pay_12_month_llyt)
    public LinearLayout mMonth12Llyt;
    @BindView(R.id.pro_pay_6_month_llyt)
    public LinearLayout mMonth6Llyt;
    /**
     * Shows monthTipsStr, which comes either from the intent or from MainBillingListener.perMonth
     * with a month count of 6.
     */
    @BindView(R.id.pro_pay_6_months_tips_tv)
    public TextView m6MonthsTipsTv;
    @BindView(R.id.pro_pay_6_months_tv)
    public TextView m6MonthsTv;
    @BindView(R.id.pro_pay_1_week_llyt)
    public LinearLayout mWeekLlyt;
    @BindView(R.id.pro_pay_12_months_tv)
    public TextView m12MonthsTv;
    @BindView(R.id.pro_pay_12_months_tips_tv)
    public TextView m12MonthsTipsTv;
    @BindView(R.id.pro_pay_1_week_tv)
    public TextView mWeekTv;
    /**
     * Offer token the pay button buys with. initViews sets it to yearToken, each plan row switches
     * it, and the label refresh in launchPurchase sets it only while it is still empty; an empty
     * or null value makes the pay button do nothing.
     */
    public String selectedToken = "";
    public static final int DEFAULT_CODE = 0;
    /**
     * Display strings for the plans; initViews overwrites these "" defaults with intent extras,
     * which become null when an extra is absent, and TextUtils.isEmpty treats null the same as "".
     */
    public String weekMoney = "";
    public String monthMoney = "";
    public String monthTipsStr = "";
    public String yearMoney = "";
    public String yearTipsStr = "";
    /**
     * Offer tokens per plan; the one held in selectedToken is what launchPurchase puts into the
     * billing flow parameters.
     */
    public String weekToken = "";
    public String monthToken = "";
    public String yearToken = "";

    @Override
    public final void initViews() {
        // Paired with the unregister in onDestroy; EventBus throws if the same object is
        // registered twice, so initViews must run once per instance.
        EventBus.getDefault().register(this);
        weekMoney = getIntent().getStringExtra("weekMoney");
        monthMoney = getIntent().getStringExtra("monthMoney");
        // The six-month and yearly tip strings travel under the keys "monmoStr" and "yearmoStr",
        // not under names matching the fields.
        monthTipsStr = getIntent().getStringExtra("monmoStr");
        yearMoney = getIntent().getStringExtra("yearMoney");
        yearTipsStr = getIntent().getStringExtra("yearmoStr");
        weekToken = getIntent().getStringExtra("weekToken");
        monthToken = getIntent().getStringExtra("monthToken");
        yearToken = getIntent().getStringExtra("yearToken");
        // The yearly plan is the default choice, so pay works before any row is tapped, provided
        // the intent carried yearToken.
        selectedToken = yearToken;
        // Inflated with a null parent and set as the dialog's whole content; initViews only builds
        // the dialog and never calls show().
        View progressView = LayoutInflater.from(this).inflate(R.layout.net_dialog_progress, null);
        this.dialog = new Dialog(this, R.style.ProgressDialog);
        dialog.setContentView(progressView);
        // Set before connect, which reports a client that is ready at once synchronously.
        BillingManager.getInstance().listener = new BillingSetupListener(this);
        BillingManager.getInstance().connect(this);
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.activity_pro_layout;
    }

    @Override
    public final void initData() {
        // Labels are filled only when all eight strings are non-empty; if even one is missing, the
        // layout's own text stays until launchPurchase runs with launchFlow false and fills them
        // from the store's offers.
        if (hasAllPrices()) {
            mWeekTv.setText(weekMoney);
            m6MonthsTv.setText(monthMoney);
            m6MonthsTipsTv.setText(monthTipsStr);
            m12MonthsTv.setText(yearMoney);
            m12MonthsTipsTv.setText(yearTipsStr);
        }
    }

    /**
     * One handler serves six views: back, pay, the three plan rows and restore; the view ID picks
     * the branch and any other ID is ignored.
     */
    @OnClick({R.id.pro_back_iv, R.id.pro_pay_tv, R.id.pro_pay_12_month_llyt, R.id.pro_pay_6_month_llyt, R.id.pro_pay_1_week_llyt, R.id.pro_restore_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pro_back_iv:
                finish();
                return;
            case R.id.pro_pay_tv:
                // With no usable token, e.g. the intent lacked yearToken and no row with a token
                // was tapped, the tap is silently ignored.
                if (!TextUtils.isEmpty(selectedToken)) {
                    // Passing true makes launchPurchase fetch the product details again on every
                    // tap and go straight to the billing flow, without refreshing labels.
                    launchPurchase(selectedToken, true);
                    return;
                }
                return;
            case R.id.pro_pay_12_month_llyt:
                // Tapping a row only changes the selected token and the highlight; the purchase
                // starts only from the pay button.
                selectedToken = yearToken;
                mMonth12Llyt.setBackgroundResource(R.drawable.pro_pay_money_checked_background);
                mMonth6Llyt.setBackgroundResource(R.drawable.pro_pay_money_unchecked_background);
                mWeekLlyt.setBackgroundResource(R.drawable.pro_pay_money_unchecked_background);
                return;
            case R.id.pro_pay_6_month_llyt:
                selectedToken = monthToken;
                mMonth12Llyt.setBackgroundResource(R.drawable.pro_pay_money_unchecked_background);
                mMonth6Llyt.setBackgroundResource(R.drawable.pro_pay_money_checked_background);
                mWeekLlyt.setBackgroundResource(R.drawable.pro_pay_money_unchecked_background);
                return;
            case R.id.pro_pay_1_week_llyt:
                selectedToken = weekToken;
                mMonth12Llyt.setBackgroundResource(R.drawable.pro_pay_money_unchecked_background);
                mMonth6Llyt.setBackgroundResource(R.drawable.pro_pay_money_unchecked_background);
                mWeekLlyt.setBackgroundResource(R.drawable.pro_pay_money_checked_background);
                return;
            case R.id.pro_restore_tv:
                // The loading dialog is stored in the shared field, so a later acknowledgePurchase
                // can dismiss it.
                this.dialog = DialogUtil.showLoadingDialog(this);
                BillingClient billingClient = this.billingClient;
                // The query runs only when a client exists and its b() check passes; otherwise the
                // notifier runs at once with false on the current thread, with no store request.
                if (billingClient != null && billingClient.b()) {
                    QueryPurchasesParams.Builder queryBuilder = QueryPurchasesParams.newBuilder();
                    // Only subscription purchases are looked up, so one-time products never count
                    // as a restore.
                    queryBuilder.setProductType("subs");
                    billingClient.queryPurchasesAsync(queryBuilder.build(), new PurchasesResponseListener() {
                        @Override
                        public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                            // Success needs response code 0 and at least one purchase; code 0 with
                            // an empty list, or any nonzero code, both report false. The
                            // purchases' state and product are not checked, so any subscription
                            // returned counts.
                            if (billingResult.a == 0) {
                                if (list.size() > 0) {
                                    NetworkUtils.setSubscribed(true);
                                    // The posted PurchaseSuccessEvent also reaches this activity's
                                    // own subscriber, which ignores it.
                                    EventBus.getDefault().post(new PurchaseSuccessEvent());
                                    // The notifier gets the activity and true and runs on the UI
                                    // thread; the early return keeps the false report below from
                                    // following it.
                                    ProActivity.this.runOnUiThread(new PurchaseRecoveryNotifier(ProActivity.this, true));
                                    return;
                                }
                            }
                            ProActivity.this.runOnUiThread(new PurchaseRecoveryNotifier(ProActivity.this, false));
                        }
                    });
                    return;
                }
                // Same notifier, run directly on the click's thread, reporting failure because
                // there was no client to ask.
                new PurchaseRecoveryNotifier(this, false).run();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps EventBus from holding on to a destroyed activity and delivering
        // events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PurchaseSuccessEvent purchaseSuccessEvent) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checks subscriptions again every time the screen comes back, for example after returning
        // from ProxyBillingActivity, and hands the result to PurchaseUpdateListener. Nothing
        // happens while billingClient is null.
        BillingClient client = billingClient;
        if (client != null) {
            QueryPurchasesParams.Builder queryBuilder = QueryPurchasesParams.newBuilder();
            queryBuilder.setProductType("subs");
            client.queryPurchasesAsync(queryBuilder.build(), new PurchaseUpdateListener(ProActivity.this));
        }
    }

    /**
     * True only when all eight strings are non-empty; a single missing value, such as a null
     * yearToken, makes it false.
     */
    public final boolean hasAllPrices() {
        return (TextUtils.isEmpty(weekMoney) || TextUtils.isEmpty(monthMoney) || TextUtils.isEmpty(monthTipsStr) || TextUtils.isEmpty(yearMoney) || TextUtils.isEmpty(yearTipsStr) || TextUtils.isEmpty(weekToken) || TextUtils.isEmpty(monthToken) || TextUtils.isEmpty(yearToken)) ? false : true;
    }

    /**
     * All three plans are offers of one product and differ only by offer token. offerToken is sent
     * with the flow; launchFlow false only refreshes any missing labels and builds the flow
     * parameters without launching.
     */
    public final void launchPurchase(String offerToken, boolean launchFlow) {
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
        // The product ID is read from preferences with "" as the default. The null check after it
        // guards the builder assignment.
        String string = PreferencesStore.getInstance().preferences.getString("key_sub_default", "");
        Intrinsics.checkNotNullParameter(string, "str");
        productBuilder.a = string;
        productBuilder.b = "subs";
        productList.add(productBuilder.a());
        QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
        paramsBuilder.setProductList(productList);
        QueryProductDetailsParams queryParams = new QueryProductDetailsParams(paramsBuilder);
        BillingClient client = this.billingClient;
        // With no client the call does nothing and gives no feedback, so a pay tap before the
        // client is set has no visible effect.
        if (client != null) {
            client.queryProductDetailsAsync(queryParams, new ProductDetailsResponseListener() {
                @Override
                public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                    // Only the list size is checked, not billingResult's code. An empty list
                    // leaves the pay row untouched and stops here, and only the first product is
                    // ever used.
                    if (list.size() > 0) {
                        ProActivity.this.mPayLlyt.setVisibility(View.VISIBLE);
                        ProductDetails productDetail = list.get(0);
                        // A product without offers stops here, with no label refresh and no
                        // purchase.
                        if (productDetail.h != null) {
                            // The refresh runs only when not launching and at least one of the
                            // eight values is missing. It is posted to the UI thread, while the
                            // flow parameters below are built straight away on the callback's
                            // thread.
                            if (!launchFlow && !ProActivity.this.hasAllPrices()) {
                                // Each plan shows its offer's price and buys with its offer token.
                                ProActivity.this.runOnUiThread(() -> {
                                    // Offers are matched by ISO 8601 billing period, and other
                                    // periods are ignored. For example, with offers P1W and P1Y
                                    // only, the week and year labels and tokens update and the
                                    // six-month ones keep their previous values; if two offers
                                    // share a period, the later one wins.
                                    for (ProductDetails.SubscriptionOfferDetails offer : productDetail.h) {
                                        if ("P1W".equals(offer.billingPeriod)) {
                                            weekMoney = offer.formattedPrice;
                                            weekToken = offer.offerToken;
                                            mWeekTv.setText(weekMoney);
                                        } else if ("P6M".equals(offer.billingPeriod)) {
                                            monthMoney = offer.formattedPrice;
                                            monthToken = offer.offerToken;
                                            m6MonthsTv.setText(monthMoney);
                                            // The tip text comes from MainBillingListener.perMonth
                                            // with the period's month count, 6 here and 12 for the
                                            // yearly offer.
                                            monthTipsStr = MainBillingListener.perMonth(offer, 6);
                                            m6MonthsTipsTv.setText(monthTipsStr);
                                        } else if ("P1Y".equals(offer.billingPeriod)) {
                                            yearMoney = offer.formattedPrice;
                                            yearToken = offer.offerToken;
                                            m12MonthsTv.setText(yearMoney);
                                            yearTipsStr = MainBillingListener.perMonth(offer, 12);
                                            m12MonthsTipsTv.setText(yearTipsStr);
                                        }
                                    }
                                    // A token the user already chose is kept; the yearly token is
                                    // filled in only when nothing is selected yet.
                                    if (TextUtils.isEmpty(selectedToken)) {
                                        selectedToken = yearToken;
                                    }
                                });
                            }
                            // A single ProductDetailsParams is built from the first product, so
                            // the flow always covers exactly one product.
                            ArrayList<BillingFlowParams.ProductDetailsParams> detailsParamsList = new ArrayList<>();
                            BillingFlowParams.ProductDetailsParams.Builder detailsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                            detailsBuilder.a = productDetail;
                            if (productDetail.a() != null) {
                                Objects.requireNonNull(productDetail.a());
                                detailsBuilder.b = productDetail.a().a;
                            }
                            // The caller's offerToken is what goes into the params, so the plan
                            // chosen in onClick decides what is bought.
                            detailsBuilder.b = offerToken;
                            // Both checks carry messages stating that product details and an offer
                            // token are required; the pay button never passes an empty token
                            // because onClick filters it out first.
                            zzm.c(detailsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                            zzm.c(detailsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
                            detailsParamsList.add(new BillingFlowParams.ProductDetailsParams(detailsBuilder));

                            // Billing flow parameters, validated the same way the library builder does
                            ArrayList<BillingFlowParams.ProductDetailsParams> productParams = new ArrayList<>(detailsParamsList);
                            // With the one-entry list built above, the list is never empty and
                            // each loop runs once against the first entry itself, so none of these
                            // checks throws on the pay path.
                            boolean hasProducts = !productParams.isEmpty();
                            if (!hasProducts) {
                                throw new IllegalArgumentException("Details of the products must be provided.");
                            }
                            BillingFlowParams.ProductDetailsParams firstParams = productParams.get(0);
                            for (int i = 0; i < productParams.size(); i++) {
                                BillingFlowParams.ProductDetailsParams current = productParams.get(i);
                                if (current == null) {
                                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                }
                                // Every entry after the first must have the first entry's product
                                // type, unless its type is "play_pass_subs".
                                if (i != 0 && !current.a.d.equals(firstParams.a.d) && !current.a.d.equals("play_pass_subs")) {
                                    throw new IllegalArgumentException("All products should have same ProductType.");
                                }
                            }
                            String packageName = firstParams.a.b();
                            for (BillingFlowParams.ProductDetailsParams current : productParams) {
                                // Package names must all match the first entry's, except when
                                // either the first or the current entry is "play_pass_subs".
                                if (!firstParams.a.d.equals("play_pass_subs") && !current.a.d.equals("play_pass_subs")
                                        && !packageName.equals(current.a.b())) {
                                    throw new IllegalArgumentException("All products must have the same package name.");
                                }
                            }
                            BillingFlowParams flowParams = new BillingFlowParams();
                            flowParams.a = hasProducts && !productParams.get(0).a.b().isEmpty();
                            flowParams.b = null;
                            flowParams.c = null;
                            int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                            boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                            if (hasOldPurchase != 0 && hasExternalTransaction) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }
                            // With the replacement token, external ID and both mode fields
                            // cleared, this is a new subscription rather than a replacement; the
                            // extra-parameter check and the bundle builder further down read these
                            // values.
                            BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
                            updateParams.a = null;
                            updateParams.c = 0;
                            updateParams.d = 0;
                            updateParams.b = null;
                            flowParams.d = updateParams;
                            // Because this list starts empty, skuDetailsList below is empty and
                            // details is null, so the request bundle is built in the
                            // ProductDetails branch.
                            flowParams.f = new ArrayList<>();
                            flowParams.g = false;
                            flowParams.e = zzu.zzj(productParams);
                            // Only the pay path launches; with launchFlow false the parameters
                            // built above are discarded once this callback returns.
                            if (launchFlow) {
                                ProActivity activity = ProActivity.this;
                                // The launch steps call into BillingClientImpl directly, so
                                // billingClient must be that class; any other BillingClient makes
                                // this cast throw ClassCastException.
                                BillingClientImpl clientImpl = (BillingClientImpl) activity.billingClient;
                                // Every failure below follows one pattern: a fixed BillingResult
                                // from x_2 is logged through BillingLogFactory.errorEntry with its
                                // own first code (2, 9, 18, 19, 20, 21, 3, 4 or 5) and second code
                                // 2, then handed to clientImpl.f, and the launch goes no further.
                                if (!clientImpl.b()) {
                                    y_2 logger = clientImpl.f;
                                    BillingResult result = x_2.j;
                                    logger.e(BillingLogFactory.errorEntry(2, 2, result));
                                    clientImpl.f(result);
                                } else {
                                    ArrayList skuDetailsList = new ArrayList<>();
                                    skuDetailsList.addAll(flowParams.f);
                                    zzu productParamsList = flowParams.e;
                                    Iterator skuIterator = skuDetailsList.iterator();
                                    SkuDetails details = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                                    Iterator paramsIterator = productParamsList.iterator();
                                    BillingFlowParams.ProductDetailsParams firstProduct = (BillingFlowParams.ProductDetailsParams) (paramsIterator.hasNext()
                                            ? paramsIterator.next() : null);
                                    if (details != null) {
                                        throw null;
                                    }
                                    // The first product's ID and type feed the subscription check
                                    // below and both kinds of request task.
                                    ProductDetails product = firstProduct.a;
                                    String productId = product.c;
                                    String productType = product.d;
                                    // A "subs" product is refused with code 9 unless clientImpl.i
                                    // is set.
                                    if (productType.equals("subs") && !clientImpl.i) {
                                        int unused = zzb.a;
                                        y_2 logger = clientImpl.f;
                                        BillingResult result = x_2.l;
                                        logger.e(BillingLogFactory.errorEntry(9, 2, result));
                                        clientImpl.f(result);
                                    } else {
                                        BillingFlowParams.SubscriptionUpdateParams currentUpdate;
                                        int hasExtraParams;
                                        // hasExtraParams is 0 only when both IDs are null, the
                                        // update params are cleared and flags a and g are false.
                                        // As set above, everything except flowParams.a is cleared,
                                        // so the result is 1 exactly when the first product's b()
                                        // string is non-empty.
                                        if (flowParams.b == null && flowParams.c == null && (currentUpdate = flowParams.d).b == null && currentUpdate.c == 0
                                                && currentUpdate.d == 0 && !flowParams.a && !flowParams.g) {
                                            hasExtraParams = 0;
                                        } else {
                                            hasExtraParams = 1;
                                        }
                                        // Extra parameters need clientImpl.k; without it the
                                        // launch stops with code 18.
                                        if (hasExtraParams != 0 && !clientImpl.k) {
                                            int unused = zzb.a;
                                            y_2 logger = clientImpl.f;
                                            BillingResult result = x_2.f;
                                            logger.e(BillingLogFactory.errorEntry(18, 2, result));
                                            clientImpl.f(result);
                                        } else if (skuDetailsList.size() > 1 && !clientImpl.o) {
                                            int unused = zzb.a;
                                            y_2 logger = clientImpl.f;
                                            BillingResult result = x_2.m;
                                            logger.e(BillingLogFactory.errorEntry(19, 2, result));
                                            clientImpl.f(result);
                                        } else if (!productParamsList.isEmpty() && !clientImpl.p) {
                                            int unused = zzb.a;
                                            y_2 logger = clientImpl.f;
                                            BillingResult result = x_2.o;
                                            logger.e(BillingLogFactory.errorEntry(20, 2, result));
                                            clientImpl.f(result);
                                        } else {
                                            Activity launchActivity;
                                            BillingClientImpl targetClient;
                                            Future future;
                                            // With clientImpl.k set, the request carries a full
                                            // bundle and goes through j0_2; otherwise k0_2
                                            // receives only the product ID and type.
                                            if (clientImpl.k) {
                                                boolean enablePendingPurchases = clientImpl.l;
                                                boolean enableAlternativeBilling = clientImpl.s;
                                                String libraryVersion = clientImpl.b;
                                                Bundle bundle = new Bundle();
                                                // The library version string from clientImpl.b
                                                // travels in the bundle under
                                                // "playBillingLibraryVersion".
                                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                                BillingFlowParams.SubscriptionUpdateParams subscriptionUpdate = flowParams.d;
                                                // The replacement mode takes precedence over the
                                                // proration mode, and both share the "prorationMode"
                                                // key; with both cleared above, neither is added.
                                                int replacementMode = subscriptionUpdate.d;
                                                if (replacementMode != 0) {
                                                    bundle.putInt("prorationMode", replacementMode);
                                                } else {
                                                    int prorationMode = subscriptionUpdate.c;
                                                    if (prorationMode != 0) {
                                                        bundle.putInt("prorationMode", prorationMode);
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(flowParams.b)) {
                                                    bundle.putString("accountId", flowParams.b);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.c)) {
                                                    bundle.putString("obfuscatedProfileId", flowParams.c);
                                                }
                                                if (flowParams.g) {
                                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putStringArrayList("skusToReplace",
                                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                                }
                                                if (!TextUtils.isEmpty(flowParams.d.a)) {
                                                    bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("oldSkuPurchaseId", null);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.d.b)) {
                                                    bundle.putString("originalExternalTransactionId", flowParams.d.b);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("paymentsPurchaseParams", null);
                                                }
                                                // The clientImpl.l and clientImpl.s flags are passed
                                                // on as the two boolean keys only when set; false
                                                // values leave the keys out.
                                                if (enablePendingPurchases) {
                                                    bundle.putBoolean("enablePendingPurchases", true);
                                                }
                                                if (enableAlternativeBilling) {
                                                    bundle.putBoolean("enableAlternativeBilling", true);
                                                }
                                                if (!skuDetailsList.isEmpty()) {
                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    Iterator skuTokenIterator = skuDetailsList.iterator();
                                                    if (skuTokenIterator.hasNext()) {
                                                        Objects.requireNonNull((SkuDetails) skuTokenIterator.next());
                                                        throw null;
                                                    }
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }
                                                    if (skuDetailsList.size() > 1) {
                                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                        if (1 < skuDetailsList.size()) {
                                                            Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                                                            throw null;
                                                        }
                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                    launchActivity = activity;
                                                } else {
                                                    // ProductDetails branch, sized for every product
                                                    // after the first; with one product the two
                                                    // additional lists get a capacity of 0.
                                                    ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                                    launchActivity = activity;
                                                    // For each entry, a non-empty f string joins
                                                    // skuDetailsTokens, params.b always joins the offer
                                                    // list, a non-empty g string joins the docid list,
                                                    // and entries after the first add their ID and type.
                                                    // With one product the offer list has one element
                                                    // and additionalSkus stays empty, so those two keys
                                                    // are left out.
                                                    for (int i = 0; i < productParamsList.size(); i++) {
                                                        BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) productParamsList.get(i);
                                                        ProductDetails paramsDetails = params.a;
                                                        if (!paramsDetails.f.isEmpty()) {
                                                            skuDetailsTokens.add(paramsDetails.f);
                                                        }
                                                        offerIdTokens.add(params.b);
                                                        if (!TextUtils.isEmpty(paramsDetails.g)) {
                                                            serializedDocIds.add(paramsDetails.g);
                                                        }
                                                        if (i > 0) {
                                                            additionalSkus.add(((BillingFlowParams.ProductDetailsParams) productParamsList.get(i)).a.c);
                                                            additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) productParamsList.get(i)).a.d);
                                                        }
                                                    }
                                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }
                                                    if (!serializedDocIds.isEmpty()) {
                                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                    }
                                                    if (!additionalSkus.isEmpty()) {
                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                }
                                                // The offer token list is always present after the
                                                // ProductDetails branch, so such a launch needs
                                                // clientImpl.m or stops with code 21.
                                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !clientImpl.m) {
                                                    y_2 logger = clientImpl.f;
                                                    BillingResult result = x_2.n;
                                                    logger.e(BillingLogFactory.errorEntry(21, 2, result));
                                                    clientImpl.f(result);
                                                    return;
                                                }
                                                if (details != null) {
                                                    throw null;
                                                }
                                                int hasPackageName;
                                                // The first product's b() string goes in as
                                                // "skuPackageName" when non-empty; hasPackageName
                                                // then steers the API version choice below.
                                                if (!TextUtils.isEmpty(firstProduct.a.b())) {
                                                    bundle.putString("skuPackageName", firstProduct.a.b());
                                                    hasPackageName = 1;
                                                } else {
                                                    hasPackageName = 0;
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("accountName", null);
                                                }
                                                // A PROXY_PACKAGE extra on this activity's own
                                                // intent is copied into the bundle together with
                                                // that package's installed version name, or "package
                                                // not found" when PackageManager does not know it.
                                                Intent callerIntent = launchActivity.getIntent();
                                                if (callerIntent == null) {
                                                    int unused = zzb.a;
                                                } else if (!TextUtils.isEmpty(callerIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                    String proxyPackage = callerIntent.getStringExtra("PROXY_PACKAGE");
                                                    bundle.putString("proxyPackage", proxyPackage);
                                                    try {
                                                        bundle.putString("proxyPackageVersion",
                                                                clientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                    } catch (PackageManager.NameNotFoundException e) {
                                                        bundle.putString("proxyPackageVersion", "package not found");
                                                    }
                                                }
                                                // The API version is 17 when clientImpl.p is set and
                                                // products are present, else 15 when clientImpl.n is
                                                // set and a package name was added, else 9 when
                                                // clientImpl.l is set, else 6. Reaching this point
                                                // with the one-entry list means p passed its check
                                                // above, so the result is always 17.
                                                int apiVersion = clientImpl.p && !productParamsList.isEmpty() ? 17
                                                        : clientImpl.n && hasPackageName != 0 ? 15 : clientImpl.l ? 9 : 6;
                                                targetClient = clientImpl;
                                                // The j0_2 request task gets the version, product
                                                // ID, type, flow params and bundle, and is handed to
                                                // clientImpl.i with 5000L and clientImpl.c; the
                                                // returned Future is awaited below.
                                                future = clientImpl.i(new j0_2(targetClient, apiVersion, productId, productType, flowParams, bundle), 5000L, null,
                                                        clientImpl.c);
                                            } else {
                                                launchActivity = activity;
                                                targetClient = clientImpl;
                                                future = targetClient.i(new k0_2(targetClient, productId, productType), 5000L, null, targetClient.c);
                                            }
                                            try {
                                                // The wait blocks the callback's thread for up to
                                                // 5000 ms. A timeout or cancellation is reported
                                                // with code 4 and x_2.k, any other exception with
                                                // code 5 and x_2.j.
                                                Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                int responseCode = zzb.a(buyBundle, "BillingClient");
                                                String debugMessage = zzb.c(buyBundle, "BillingClient");
                                                // A nonzero response code read from the buy bundle
                                                // becomes a fresh BillingResult carrying that code
                                                // and the debug message, logged with code 3.
                                                if (responseCode != 0) {
                                                    int unused = zzb.a;
                                                    BillingResult result = new BillingResult();
                                                    result.a = responseCode;
                                                    result.b = debugMessage;
                                                    targetClient.f.e(BillingLogFactory.errorEntry(3, 2, result));
                                                    targetClient.f(result);
                                                    return;
                                                }
                                                // On success, the BUY_INTENT PendingIntent is handed
                                                // to ProxyBillingActivity, started from this
                                                // activity; the outcome is not read here, but
                                                // onResume queries purchases again when this screen
                                                // returns.
                                                Intent proxyIntent = new Intent(launchActivity, ProxyBillingActivity.class);
                                                proxyIntent.putExtra("BUY_INTENT",
                                                        (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                                                launchActivity.startActivity(proxyIntent);
                                            } catch (TimeoutException | CancellationException e) {
                                                int unused = zzb.a;
                                                y_2 logger = targetClient.f;
                                                BillingResult result = x_2.k;
                                                logger.e(BillingLogFactory.errorEntry(4, 2, result));
                                                targetClient.f(result);
                                                return;
                                            } catch (Exception e) {
                                                int unused = zzb.a;
                                                y_2 logger = targetClient.f;
                                                BillingResult result = x_2.j;
                                                logger.e(BillingLogFactory.errorEntry(5, 2, result));
                                                targetClient.f(result);
                                                return;
                                            }
                                            BillingResult okResult = x_2.i;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /** Whether the purchase is paid: a pending one (purchaseState 4) is not. */
    public static boolean isPaid(Purchase purchase) {
        // A missing purchaseState counts as paid, because its default of 1 differs from 4.
        return purchase.c.optInt("purchaseState", 1) != 4;
    }

    /**
     * Static and handed the activity, so its callback can reach the shared client and dialog.
     * Nothing is sent for a pending purchase or for one whose JSON says acknowledged; a missing
     * "acknowledged" field also counts as acknowledged because of the default true.
     */
    public static void acknowledgePurchase(final ProActivity proActivity, Purchase purchase) {
        Objects.requireNonNull(proActivity);
        // i becomes 1 for a paid purchase and stays 2 otherwise; only 1 continues.
        int i = 2;
        if (isPaid(purchase)) {
            i = 1;
        }
        if (i != 1) {
            return;
        }
        if (purchase.c.optBoolean("acknowledged", true)) {
            return;
        }
        // The value from purchase.a() is required: null throws IllegalArgumentException before
        // anything is sent to the store.
        String token = purchase.a();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgePurchaseParams acknowledgeParams = new AcknowledgePurchaseParams();
        acknowledgeParams.a = token;
        // The wait dialog shown for the purchase closes once the store has answered.
        proActivity.billingClient.acknowledgePurchase(acknowledgeParams, result -> proActivity.runOnUiThread(() -> {
            if (proActivity.dialog != null && proActivity.dialog.isShowing()) {
                proActivity.dialog.dismiss();
            }
        }));
    }
}
