/*
 * Holds one encounter's CR number, department, unit and display label; toString returns the label.
 */
package app.model;

public final class EncounterItem {
    public String crNo;
    public String department;
    public String unit;
    public String label;

    @Override
    public final String toString() {
        return this.label;
    }
}
