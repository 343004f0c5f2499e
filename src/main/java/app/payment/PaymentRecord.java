/*
 * Immutable payment row, usually built by fromJson. Every field stays a String, amount included,
 * so the adapter compares status and paymentType as text.
 */
package app.payment;

import org.json.JSONObject;

/**
 * One payment of the transaction history, as RecordListAdapter (view type 2) shows it: status
 * "FAILED" (any case) is a failed payment, paymentType "1" a payment for an appointment.
 */
public final class PaymentRecord {
    public final String orderId;
    public final String amount;
    public final String transactionDate;
    public final String paymentMode;
    public final String paymentType;
    public final String status;

    public PaymentRecord(String orderId, String amount, String transactionDate, String paymentMode,
                         String paymentType, String status) {
        this.orderId = orderId;
        this.amount = amount;
        this.transactionDate = transactionDate;
        this.paymentMode = paymentMode;
        this.paymentType = paymentType;
        this.status = status;
    }

    /** A row of the server's transaction list; absent keys are empty. */
    public static PaymentRecord fromJson(JSONObject row) {
        // optString returns an empty string for a missing key and turns other values into text, so
        // a numeric amount of 150 becomes "150" and fromJson never yields a null field.
        return new PaymentRecord(row.optString("orderId"), row.optString("amount"),
                row.optString("transactionDate"), row.optString("paymentMode"),
                row.optString("paymentType"), row.optString("status"));
    }
}
