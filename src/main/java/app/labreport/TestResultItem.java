/*
 * A plain holder in which every value is a String, so no number parsing happens here. The
 * constructor maps fromRefRange, toRefRange and totRefRange to lowRange, highRange and range, and
 * copies the other arguments under the same names.
 */
package app.labreport;

import java.io.Serializable;

/**
 * One parameter row of a lab report: its name, the reference range (low end, high end and the
 * whole range as text), the unit and the result. Serializable because whole reports travel in
 * Intent extras ("reportListDetails", "reportDetailsList").
 */
public class TestResultItem implements Serializable {
    public String parameterName;
    public String lowRange;
    public String highRange;
    public String unit;
    public String range;
    public String result;

    public TestResultItem(String parameterName, String fromRefRange, String toRefRange, String unit, String totRefRange, String result) {
        this.parameterName = parameterName;
        this.lowRange = fromRefRange;
        this.highRange = toRefRange;
        this.unit = unit;
        this.range = totRefRange;
        this.result = result;
    }
}
