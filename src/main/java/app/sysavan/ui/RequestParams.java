/*
 * Plain holder for one department-unit row. Every field is a public string with no checks and no
 * defaults, so any field may be null and readers must test it before use.
 */
package app.sysavan.ui;

/**
 * One row of the sysaVan department-unit list: a new department visit, an old visit to renew, or
 * a booked appointment. The response handlers fill the fields their reply carries; the rest stay
 * null.
 */
public final class RequestParams {
    public String deptCode;
    public String deptName;
    public String unitCode;
    public String unitName;
    public String status;
    public String tariffId;
    /** The visit fee, shown with the rupee sign and sent as the amount. */
    public String charges;
    public String visitAllowed;
    public String reasonNotAllowed;
    public String lastVisitDate;
    public String visitDate;
    public String patAptNo;
    public String istariffPaid;
    public String appointmentstatus;
    public String checkedd;
}
