package codec;

/**
 * Walks a tree of encoded values; each value passes itself to the visitor it is given.
 */
public interface Visitor {
}
