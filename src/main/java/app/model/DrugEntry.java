/*
 * Mutable name, id and stock quantity, all text; quantity must be parsed before arithmetic.
 */
package app.model;

/**
 * A drug of the full drug list: its name, item code and the quantity in stock.
 */
public class DrugEntry {
    public String name;
    public String id;
    public String quantity;
}
