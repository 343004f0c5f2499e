/*
 * Single-method transform from one Object to another.
 */
package app.mapping;

/**
 * A step that turns one value into another (the event store runs these on its database and on
 * query cursors).
 */
public interface Function {
    Object apply(Object input);
}
