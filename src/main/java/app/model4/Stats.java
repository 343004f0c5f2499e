/*
 * Plain mutable holder for index range, total, offset and limit values.
 */
package app.model4;

public final class Stats {
    public int startIndex;
    public int endIndex;
    public int total;
    public int offset;
    public int limit;
}
