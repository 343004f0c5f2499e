/*
 * Contract pairing a library name with its version string; implementers return both as plain
 * strings.
 */
package app.callbacks3;

/** A library that reports its name and version for the user-agent string (a component of the set). */
public interface ComponentProvider {
    String getLibraryName();

    String getVersion();
}
