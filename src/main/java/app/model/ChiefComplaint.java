/*
 * Public code and name pair, filled field by field; both start null.
 */
package app.model;

/**
 * A chief complaint the department uses often: its code and name, from the frequent data.
 */
public class ChiefComplaint {
    public String code;
    public String name;
}
