/*
 * A plain immutable record of five strings kept exactly as received. No field is parsed, so sign
 * carries both the direction and the formatted amount.
 */
package transactions;

/**
 * One wallet transaction of the wallet passbook (PWPassbook), shown by RecordAdapter's default
 * kind. sign is the signed amount as the server writes it, e.g. "+ \u20b9100".
 */
public final class TransactionEntry {
    public final String transactionNo;
    public final String date;
    public final String time;
    public final String tariff;
    public final String sign;

    public TransactionEntry(String transactionNo, String date, String time, String tariff, String sign) {
        this.transactionNo = transactionNo;
        this.date = date;
        this.time = time;
        this.tariff = tariff;
        this.sign = sign;
    }
}
