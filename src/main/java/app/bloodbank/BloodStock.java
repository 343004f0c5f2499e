/*
 * Holds one component's per-group counts, set once in the constructor and read by the stock list.
 * The counts stay strings, so any code that adds or compares them numerically must parse each one
 * first. The nine same-typed constructor arguments are positional, so their order must match
 * exactly, starting with O negative and ending with AB negative.
 */
package app.bloodbank;

/**
 * The stock of one blood component (whole blood, plasma, platelets...) for each of the eight
 * blood groups, as counts in text. A count of "0" hides that group's row in the stock list.
 */
public class BloodStock {
    public final String componentName;
    public final String oNegative;
    public final String aNegative;
    public final String oPositive;
    public final String aPositive;
    public final String abPositive;
    public final String bPositive;
    public final String bNegative;
    public final String abNegative;

    public BloodStock(String componentName, String oNegative, String aNegative, String oPositive, String aPositive,
                      String abPositive, String bPositive, String bNegative, String abNegative) {
        this.componentName = componentName;
        this.oNegative = oNegative;
        this.aNegative = aNegative;
        this.oPositive = oPositive;
        this.aPositive = aPositive;
        this.abPositive = abPositive;
        this.bPositive = bPositive;
        this.bNegative = bNegative;
        this.abNegative = abNegative;
    }
}
