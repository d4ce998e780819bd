package com.android.vending.billing;

/**
 * Stand-in for the app store's billing service, which is not rebuilt here. Every purchase answers
 * unpaid; only a test's own call to setPaidForTest makes it answer paid.
 */
public class StoreBilling {
    private static boolean answerPaid = false;

    public static void setPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    // True when the purchase of the product was paid
    public static boolean purchase(String productId) {
        return answerPaid;
    }
}
