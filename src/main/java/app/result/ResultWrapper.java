/*
 * The holder exists from construction, so it can be shared before its value is set.
 */
package app.result;

/**
 * Holds the item that is delivered later: holder.value is set once the item is known.
 */
public final class ResultWrapper {
    public final Holder holder = new Holder();

    public static final class Holder {
        public ResultItem value;
    }
}
