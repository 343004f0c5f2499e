package app.collection;

import java.util.Iterator;

/**
 * An iterator over a collection read by index.
 */
public interface IndexIterator<E> extends Iterator<E> {
}
