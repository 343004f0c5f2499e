/*
 * An immutable record of one receipt. Every value is held as the text it arrived as, and nothing
 * is parsed, formatted or checked.
 */
package passbook.ui;

/**
 * One receipt of the bill history (Passbook): built by PassbookResponseHandler from a Pat_details
 * record, shown by RecordAdapter kind 1 and downloaded by ReceiptClickListener.
 */
public final class ReceiptEntry {
    public final String transactionNo;
    public final String transactionDate;
    public final String tariffName;
    public final String amount;
    public final String transactionTime;
    public final String serviceType;
    public final String receiptNo;
    public final String paymentMode;
    /** "0" for an OPD bill, anything else for an IPD bill. */
    public final String accountNo;

    public ReceiptEntry(String transactionNo, String transactionDate, String tariffName, String amount,
                        String transactionTime, String serviceType, String receiptNo, String paymentMode,
                        String accountNo) {
        // Fields are assigned in parameter order and nulls are kept as nulls. amount stays text,
        // so any arithmetic or date formatting must parse the value first.
        this.transactionNo = transactionNo;
        this.transactionDate = transactionDate;
        this.tariffName = tariffName;
        this.amount = amount;
        this.transactionTime = transactionTime;
        this.serviceType = serviceType;
        this.receiptNo = receiptNo;
        this.paymentMode = paymentMode;
        this.accountNo = accountNo;
    }
}
