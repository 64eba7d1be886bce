package billing;

/**
 * Stands in for the store's billing service (in-app purchase of the pro version), which this
 * build cannot reach. It answers unpaid; only a test's own call to setPaidForTest makes it answer
 * paid. There is no key and no other way to change the answer.
 */
public final class BillingStandIn {

    private static boolean sPaid = false;

    private BillingStandIn() {
    }

    /**
     * Asks the store to buy sku; true when the purchase is paid.
     */
    public static boolean purchase(String sku) {
        return sPaid;
    }

    /**
     * For tests only: sets the store's answer.
     */
    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }
}
