/*
 * Value holder for one declared dependency: its key, an int injection mode and whether a set of
 * instances is wanted.
 */
package components;

/**
 * One dependency a component declares. Injection 0 is direct, 1 through a provider and 2
 * deferred; a set dependency asks for every instance under the key.
 */
public final class Dependency {
    public final DependencyKey key;
    public final int injection;
    private final boolean set;

    public Dependency(DependencyKey key, int injection, boolean set) {
        this.key = key;
        this.injection = injection;
        this.set = set;
    }

    public boolean isSet() {
        return set;
    }
}
