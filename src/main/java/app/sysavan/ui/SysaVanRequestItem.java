/*
 * Immutable carrier for one e-visit row, filled once in the constructor and never changed. Its
 * field names differ from the constructor's parameter names, so code reading a value must go by
 * the parameter it came from, not by the field's name.
 */
package app.sysavan.ui;

/**
 * One e-visit request row of the "evisits" list. The pending fields of sysaVanRequestList are
 * copied from here and sent back on marking: hospCode is DEPT_CODE, mobileNo is UNIT_CODE,
 * visitNo is UNIQUE_SYSAVAN_NO, name is VISIT_REASON and visitReason is IS_PAID.
 */
public final class SysaVanRequestItem {
    public final String deptName;
    public final String deptUnitName;
    public final String hospCode;
    public final String mobileNo;
    public final String visitNo;
    public final String status;
    public final String visitDate;
    public final String name;
    public final String visitReason;
    public final String tariffId;
    public final String amount;
    public final String paymentRef;
    public final String roomNo;
    public final String queueNo;

    /**
     * Arguments are stored as given, with no null or format checks. deptCode, unitCode and
     * sysaVanNo come third to fifth; reason and isPaid come eighth and ninth.
     */
    public SysaVanRequestItem(String deptName, String deptUnitName, String deptCode, String unitCode,
            String sysaVanNo, String status, String visitDate, String reason, String isPaid,
            String tariffId, String amount, String paymentRef, String roomNo, String queueNo) {
        this.deptName = deptName;
        this.deptUnitName = deptUnitName;
        // The two code fields keep the ids passed as deptCode and unitCode, whatever their names
        // suggest.
        this.hospCode = deptCode;
        this.mobileNo = unitCode;
        this.visitNo = sysaVanNo;
        this.status = status;
        this.visitDate = visitDate;
        this.name = reason;
        this.visitReason = isPaid;
        this.tariffId = tariffId;
        this.amount = amount;
        this.paymentRef = paymentRef;
        this.roomNo = roomNo;
        this.queueNo = queueNo;
    }
}
