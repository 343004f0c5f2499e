/*
 * Pairs a field name with its annotations, looked up by annotation class.
 */
package fields;

import java.lang.annotation.Annotation;
import java.util.Map;

/**
 * A field of an encoded object: its name and the annotations describing it, by annotation type
 * (as firebase-encoders' FieldDescriptor).
 */
public final class AnnotatedField {
    public final String name;
    public final Map<Class<?>, Annotation> properties;

    public AnnotatedField(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    @SuppressWarnings("unchecked")
    public <T extends Annotation> T getProperty(Class<T> type) {
        // Gives null when no annotation of that type is stored; the unchecked cast relies on each
        // key matching its value's type.
        return (T) properties.get(type);
    }
}
