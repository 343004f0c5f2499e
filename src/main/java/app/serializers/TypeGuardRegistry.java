/*
 * Keeps a static map keyed by class. checkNotRegistered throws when the exact runtime class of the
 * object is already a key in that map, and returns normally otherwise.
 */
package app.serializers;

import com.horcrux.svg.h1_2;

import java.util.HashMap;

public abstract class TypeGuardRegistry {
    public static final HashMap registry = new HashMap();

    public static void checkNotRegistered(final Object obj) {
        // getClass gives the exact class, so subclasses of a registered class pass the check.
        final Class<?> type = obj.getClass();
        final HashMap registry = TypeGuardRegistry.registry;
        if (registry.containsKey(type)) {
            h1_2.s(registry.get(type));
            throw null;
        }
    }
}
