/*
 * An immutable set of five ints, stored as given with no range check. Which fields take effect
 * depends on the platform's API level.
 */
package oe;

/**
 * The media player's audio attributes (the shrinker's name): content type, flags, usage, allowed
 * capture policy and spatialization behaviour, as the platform's AudioAttributes.Builder takes them.
 */
public final class f_2 {
    /** Content type (AudioAttributes.CONTENT_TYPE_*). */
    public final int a;
    /** Flags (AudioAttributes.FLAG_*). */
    public final int b;
    /** Usage (AudioAttributes.USAGE_*). */
    public final int c;
    /** Allowed capture policy (API 29 and up). */
    public final int d;
    /** Spatialization behaviour (API 32 and up). */
    public final int e;

    /**
     * The parameters are in the same order as fields a to e. Because all five are ints, a swapped
     * argument compiles without any warning.
     */
    public f_2(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.a = contentType;
        this.b = flags;
        this.c = usage;
        this.d = allowedCapturePolicy;
        this.e = spatializationBehavior;
    }
}
