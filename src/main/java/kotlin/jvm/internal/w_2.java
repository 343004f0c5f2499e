/*
 * Wraps Reflection's class lookup in an instance method, reached through one shared instance that
 * holds no state.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

/**
 * The shrinker's name for the reflection factory access: {@code w_2.a.b(cls)} is
 * {@link Reflection#getOrCreateKotlinClass(Class)}.
 */
public final class w_2 {
    public static final w_2 a = new w_2();

    public KClass b(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
