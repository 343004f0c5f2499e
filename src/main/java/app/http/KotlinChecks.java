/*
 * Java implementations of Kotlin's runtime null checks, plus a few small helpers. Several public
 * names are aliases that forward to the same two checks. Every thrown exception first passes
 * through sanitizeStackTrace. A failed parameter check also goes through throwParameterIsNull,
 * which finds the calling method so the message can name it.
 */
package app.http;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;

/**
 * The null checks and small helpers that compiled Kotlin code calls, as kotlin.jvm.internal
 * Intrinsics has them. A failed check throws at once, and the frames of this class are dropped
 * from the exception's stack trace, so it starts at the method that made the check.
 */
public final class KotlinChecks {

    private KotlinChecks() {
    }

    /**
     * Throws NullPointerException, with no message, when value is null: the check Kotlin puts in
     * front of a `!!`.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw sanitizeStackTrace(new NullPointerException());
        }
    }

    /**
     * Throws NullPointerException naming the parameter and the method that received it, e.g.
     * "Parameter specified as non-null is null: method a.B.run, parameter view".
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            // Delegating keeps the message building and the caller lookup in one place, shared by
            // all four parameter-check names.
            throwParameterIsNull(paramName);
        }
    }

    /** The same check as checkNotNullParameter. */
    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** The same check as checkNotNullParameter. */
    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** The same check as checkNotNullParameter. */
    public static void requireNonNullParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /**
     * Throws NullPointerException "EXPRESSION must not be null" when a value that a platform call
     * returned, and that Kotlin treats as non-null, is null.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            // The expression text is used as given: "view.getText()" yields "view.getText() must
            // not be null".
            throw sanitizeStackTrace(new NullPointerException(expression + " must not be null"));
        }
    }

    /** The same check as checkNotNullExpressionValue. */
    public static void checkValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** The same check as checkNotNullExpressionValue. */
    public static void requireNonNullExpr(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /**
     * Throws UninitializedPropertyAccessException for a lateinit property read before it was
     * set: "lateinit property NAME has not been initialized".
     */
    public static void throwUninitializedProperty(String propertyName) {
        throw sanitizeStackTrace(new UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized"));
    }

    /** Kotlin's ==: two nulls are equal, null equals nothing else, otherwise first.equals(second). */
    public static boolean areEqual(Object first, Object second) {
        // For example, areEqual(null, null) is true, areEqual(null, "a") is false, and
        // areEqual("a", "a") is decided by String.equals and is true.
        return first == null ? second == null : first.equals(second);
    }

    /** Compares two ints (or chars): negative, zero or positive as first is below, equal to or above second. */
    public static int compare(int first, int second) {
        // Avoids subtraction, so compare(Integer.MIN_VALUE, 1) is -1 rather than an overflowed
        // positive value.
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    /** Kotlin's listOf(element): an immutable list holding just that element. */
    public static <T> List<T> listOf(T element) {
        // singletonList throws UnsupportedOperationException on add or set.
        return Collections.singletonList(element);
    }

    /**
     * Runs action on the view's UI thread once the view is attached and laid out (View.post), so
     * the action may touch the view's focus, window and size.
     */
    public static void runOnView(android.view.View view, Runnable action) {
        // Returns at once; the action always runs later on the UI thread, never inside this call.
        view.post(action);
    }

    /** Sets listener as the view's focus listener: it hears each time the view gains or loses focus. */
    public static void attachListener(android.view.View view, android.view.View.OnFocusChangeListener listener) {
        // A view holds only one focus listener, so this replaces any listener set before.
        view.setOnFocusChangeListener(listener);
    }

    private static void throwParameterIsNull(String paramName) {
        // Frame 0 is getStackTrace, then this method, the public check, perhaps one of its other
        // names, and then the method whose parameter was null.
        StackTraceElement caller = null;
        // Frames of Thread and of this class are skipped however many alias methods lie between,
        // so the first other frame is taken: if a.B.run calls checkParameter, the search stops at
        // a.B.run.
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            String className = element.getClassName();
            if (!className.equals(Thread.class.getName()) && !className.equals(KotlinChecks.class.getName())) {
                caller = element;
                break;
            }
        }
        // If every frame was skipped, the message says <unknown> instead of failing.
        String method = caller == null ? "<unknown>" : caller.getClassName() + "." + caller.getMethodName();
        throw sanitizeStackTrace(new NullPointerException(
                "Parameter specified as non-null is null: method " + method + ", parameter " + paramName));
    }

    private static <T extends Throwable> T sanitizeStackTrace(T throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // The frames are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and remove(0) on it would throw.
        List<StackTraceElement> kept = new ArrayList<>(Arrays.asList(stackTrace));
        // Only the leading frames of this class go: the trace starts at the caller.
        while (!kept.isEmpty() && kept.get(0).getClassName().equals(KotlinChecks.class.getName())) {
            kept.remove(0);
        }
        // The array may be empty if every frame belonged to this class.
        throwable.setStackTrace(kept.toArray(new StackTraceElement[0]));
        // Returning the throwable lets callers write "throw sanitizeStackTrace(...)" as one
        // expression.
        return throwable;
    }
}
