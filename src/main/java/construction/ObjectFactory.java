/*
 * Single-method factory whose newEnumMap returns a new instance typed as Object.
 */
package construction;

/** Creates the empty instance that a JSON deserializer fills, here the EnumMap for a map type. */
public interface ObjectFactory {
    Object newEnumMap();
}
