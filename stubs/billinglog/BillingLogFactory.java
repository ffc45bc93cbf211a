// Stand-in for Play Billing's internal log entries, under this renamed package.
package billinglog;

import com.android.billingclient.api.BillingResult;

// entry: an event; errorEntry: a failure with its reason, operation and result.
public final class BillingLogFactory {
    private BillingLogFactory() {}

    public static String entry(int operation) {
        return "operation " + operation;
    }

    public static String errorEntry(int reason, int operation, BillingResult result) {
        return "operation " + operation + " failed, reason " + reason + ", code " + result.a + ": " + result.b;
    }
}
