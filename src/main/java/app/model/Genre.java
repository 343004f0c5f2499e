/*
 * Immutable pair of name and code.
 */
package app.model;

/**
 * A named entry with its code, as the name-filtered lists hold it (the drug availability list):
 * the filter matches on the name and copies both fields into its result.
 */
public class Genre {
    public final String name;
    public final String code;

    public Genre(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String toString() {
        // Returns only the name, so wherever a Genre is turned into text its code does not appear.
        return name;
    }
}
