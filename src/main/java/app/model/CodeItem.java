/*
 * Mutable code and name text fields; both are null until assigned.
 */
package app.model;

/**
 * A lab test the department orders often: its code and name, from the frequent data.
 */
public class CodeItem {
    public String code;
    public String name;
}
