/*
 * Immutable holder of eight strings, filled positionally by BillListCallback. All parameters share
 * one type, so swapping two arguments still compiles. Nothing is parsed, so totalAmount stays text
 * and may be "NA", which any code that sums or formats it must handle.
 */
package app.billing.handlers;

/**
 * One bill row of the bill list (Pat_details). Every value is the raw string from the response,
 * "NA" where the key was missing.
 */
public final class BillingItem {
    public final String requestNo;
    public final String requestDate;
    public final String hospitalService;
    public final String request;
    public final String deptName;
    public final String totalAmount;
    public final String categoryName;
    public final String hiddenValue;

    public BillingItem(String requestNo, String requestDate, String hospitalService, String request, String deptName, String totalAmount, String categoryName, String hiddenValue) {
        this.requestNo = requestNo;
        this.requestDate = requestDate;
        this.hospitalService = hospitalService;
        this.request = request;
        this.deptName = deptName;
        this.totalAmount = totalAmount;
        this.categoryName = categoryName;
        this.hiddenValue = hiddenValue;
    }
}
