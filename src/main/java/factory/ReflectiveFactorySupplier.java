/*
 * Supplies a fresh instance on every get, by reflection; no instance is cached.
 */
package factory;

import supplier.ValueSupplier;

/** Builds a media source factory by its no-argument constructor, each time it is asked. */
public final class ReflectiveFactorySupplier implements ValueSupplier {
    private final Class<?> factoryClass;
    private final int kind;

    public ReflectiveFactorySupplier(Class<?> factoryClass, int kind) {
        this.factoryClass = factoryClass;
        this.kind = kind;
    }

    @Override
    public Object get() {
        try {
            // Needs a public no-argument constructor; a missing one, an abstract class or a
            // constructor that throws all end in an IllegalStateException that wraps the cause.
            return factoryClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
