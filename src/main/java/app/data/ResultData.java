/*
 * Carries a single value that is fixed at construction and may be null.
 */
package app.data;

/**
 * Data delivered to a result sink; value is what it carries.
 */
public final class ResultData {
    public final Object value;

    public ResultData(Object value) {
        this.value = value;
    }
}
