/*
 * Node of a doubly linked list of buckets: key is the size, items the pooled objects.
 */
package app.pool;

import java.util.LinkedList;

/**
 * The pooled items of one size, linked to the buckets used before and after it.
 */
public final class Bucket {
    public Bucket prev;
    public int key;
    public LinkedList items;
    public Bucket next;
}
