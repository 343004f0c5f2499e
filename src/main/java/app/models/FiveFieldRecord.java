/*
 * Holds five strings in the order given to the constructor, exposed as fields first through fifth;
 * it has no methods.
 */
package app.models;

public final class FiveFieldRecord {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;

    public FiveFieldRecord(String s, String s2, String s3, String s4, String s5) {
        this.first = s;
        this.second = s2;
        this.third = s3;
        this.fourth = s4;
        this.fifth = s5;
    }
}
