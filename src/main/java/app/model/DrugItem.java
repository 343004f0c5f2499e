/*
 * Public code and name strings, set after construction.
 */
package app.model;

/**
 * A drug the department prescribes often: its code and name, from the frequent data.
 */
public class DrugItem {
    public String code;
    public String name;
}
