// Stands in for Gson's ObjectConstructor (an internal Gson type the app's shrunk copy renamed): makes
// an empty instance of a collection type.
package app.construct;

public interface InstanceFactory {
    Object createEmptyEnumSet();
}
