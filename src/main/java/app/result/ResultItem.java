/*
 * An immutable holder of one value, which may be null.
 */
package app.result;

/**
 * One delivered item; value is what it carries.
 */
public final class ResultItem {
    public final Object value;

    public ResultItem(Object value) {
        this.value = value;
    }
}
