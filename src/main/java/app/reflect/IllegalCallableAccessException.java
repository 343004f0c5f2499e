/*
 * A checked exception that carries a kind number beside the message, so a catcher can tell
 * failures apart without reading the text.
 */
package app.reflect;

/**
 * A failed call of a remote service, with the error text it returned (which may be null) and a
 * kind number (1: the auth service refused the call).
 */
public class IllegalCallableAccessException extends Exception {
    public final int kind;

    public IllegalCallableAccessException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
