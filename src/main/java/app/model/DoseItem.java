/*
 * Mutable id and name pair, both text and initially null.
 */
package app.model;

/**
 * One entry of the drug-dosage list: its id and name.
 */
public class DoseItem {
    public String id;
    public String name;
}
