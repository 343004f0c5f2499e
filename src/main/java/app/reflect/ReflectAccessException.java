/*
 * A checked exception whose errorKind decides whether a stack trace is captured: kind 0 skips it,
 * and any other kind captures it once errorKind is set. The kind is fixed at 2 for a
 * SecurityException cause and at 1 for other exception causes.
 */
package app.reflect;

public class ReflectAccessException extends Exception {
    public final int errorKind;

    public ReflectAccessException(IllegalAccessException cause, int errorKind) {
        // Kind 4 has its own message; the others use the cause's text, as Exception(Throwable) does.
        super(errorKind != 4
                ? (cause == null ? null : cause.toString())
                : "Cannot obtain the delegate of a non-accessible property. Use \"isAccessible = true\" to make the property accessible",
                cause);
        this.errorKind = errorKind;
        // The super constructor ran before errorKind was set, so the stack trace is filled here.
        if (errorKind != 0) {
            fillInStackTrace();
        }
    }

    public ReflectAccessException(String message, int errorKind) {
        super(message);
        this.errorKind = errorKind;
        // A kind of 0 leaves the exception without a trace.
        if (errorKind != 0) {
            fillInStackTrace();
        }
    }

    public ReflectAccessException(String message, SecurityException cause) {
        super(message, cause);
        this.errorKind = 2;
        fillInStackTrace();
    }

    public ReflectAccessException(String message, Exception cause) {
        super(message, cause);
        this.errorKind = 1;
        fillInStackTrace();
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        Throwable throwable;
        // Throwable's constructor calls this while errorKind still holds its default of 0, so that
        // call never captures; a kind-0 instance records no trace at all.
        switch (this.errorKind) {
            case 0:
                throwable = this;
                break;
            default:
                throwable = super.fillInStackTrace();
                break;
        }
        return throwable;
    }
}
