/*
 * Two public text fields, code and name, that start null.
 */
package app.model;

/**
 * A diagnosis the department uses often: its code and name, from the frequent data.
 */
public class DiagnosisItem {
    public String code;
    public String name;
}
