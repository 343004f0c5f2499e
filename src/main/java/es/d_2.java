/*
 * Immutable holder of three references for one captured type argument: the parameter and its in
 * and out bounds, read directly through fields a, b and c.
 */
package es;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * The shrinker's name for a type argument in Kotlin reflection's approximation of captured types
 * (TypeArgument; the library's own class is not public): a type parameter with the lower (in) and
 * upper (out) bound of the type given for it.
 */
public final class d_2 {
    /** The type parameter the argument is given for. */
    public final TypeParameterDescriptor a;
    /** The lower bound (in projection). */
    public final KotlinType b;
    /** The upper bound (out projection). */
    public final KotlinType c;

    /**
     * Stores the arguments as given, without null checks or copies: a is the parameter, b the in
     * bound and c the out bound.
     */
    public d_2(TypeParameterDescriptor typeParameter, KotlinType inProjection, KotlinType outProjection) {
        this.a = typeParameter;
        this.b = inProjection;
        this.c = outProjection;
    }
}
