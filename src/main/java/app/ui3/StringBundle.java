/*
 * Immutable holder of seven strings, kept exactly in the order given to the constructor; no field
 * is checked, so any of them may be null.
 */
package app.ui3;

public final class StringBundle {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;


    public StringBundle(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
