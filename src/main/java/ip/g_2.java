package ip;

/**
 * The shrinker's name for the internal error of Kotlin reflection (KotlinReflectionInternalError),
 * merged with other errors of the runtime: kind tells which one was thrown (2 is reflection's).
 */
public class g_2 extends Error {
    public final int kind;

    public g_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
