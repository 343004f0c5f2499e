package ir;

/**
 * The shrinker's name for a fully qualified name of Kotlin reflection (FqName): dot-separated
 * segments, the empty name being the root package.
 */
public final class c_2 {
    /** The root package: the empty name. */
    public static final c_2 c = new c_2("");

    private final String fqName;

    public c_2(String fqName) {
        this.fqName = fqName;
    }

    /** The name as written, segments joined by '.'. */
    public String b() {
        return fqName;
    }

    /** Whether this is the root package. */
    public boolean d() {
        return fqName.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof c_2 && fqName.equals(((c_2) other).fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName;
    }
}
