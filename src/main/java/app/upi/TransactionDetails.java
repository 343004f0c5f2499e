/*
 * Immutable holder for the four strings a UPI app returns after a payment; each is stored exactly
 * as passed, with no parsing, and read back through its getter.
 */
package app.upi;

/**
 * What a UPI app hands back after a payment: its transaction id, the amount, the status code it
 * reports and the bank's reference. This is the app's own word, not a confirmation from the
 * gateway.
 */
public final class TransactionDetails {
    private final String transactionId;
    private final String amount;
    /**
     * This is kept as text, so any check against it is a string comparison, not a numeric one.
     */
    private final String statusCode;
    private final String bankTransactionId;

    public TransactionDetails(String transactionId, String amount, String statusCode, String bankTransactionId) {
        this.transactionId = transactionId;
        this.amount = amount;
        this.statusCode = statusCode;
        this.bankTransactionId = bankTransactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getBankTransactionId() {
        return bankTransactionId;
    }
}
