/*
 * One static field with no synchronisation. It is null until first written, and each new value
 * overwrites the last.
 */
package util;

/**
 * State of the incoming video call, shared between the push service that announces it and the
 * screens that answer it.
 */
public final class CallState {
    /** Name of the doctor calling, from the "doctor" field of the last call message. */
    public static String doctorName;

    private CallState() {
    }
}
