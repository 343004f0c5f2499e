/*
 * Keeps buckets findable by size and ranked by recency in a doubly linked list threaded through
 * each bucket's own prev and next fields. The list methods never touch the size map, and both are
 * synchronized on this object.
 */
package app.response2;

import android.util.SparseArray;

import app.pool.Bucket;

/**
 * Pool buckets by size (first) in a list ordered by last use: second is the most recently used
 * bucket, third the least recently used one.
 */
public final class BucketMap {
    public final SparseArray<Bucket> first = new SparseArray<>();
    public Bucket second;
    public Bucket third;

    /** Moves the bucket to the front of the list, as the most recently used one. */
    public synchronized void appendToList(Bucket bucket) {
        // Already at the front, so relinking would change nothing.
        if (second == bucket) {
            return;
        }
        // Unlinking first lets the same call move a bucket already in the list or add one not yet
        // in it.
        unlinkNode(bucket);
        // Empty list: the bucket is both head and tail.
        if (second == null) {
            second = bucket;
            third = bucket;
            return;
        }
        bucket.next = second;
        second.prev = bucket;
        second = bucket;
    }

    /** Takes the bucket out of the list. */
    public synchronized void unlinkNode(Bucket bucket) {
        Bucket prev = bucket.prev;
        Bucket next = bucket.next;
        if (prev != null) {
            prev.next = next;
        }
        if (next != null) {
            next.prev = prev;
        }
        bucket.prev = null;
        bucket.next = null;
        // Head and tail move after the neighbours are joined. Removing the only bucket leaves both
        // null, and removing a bucket not in the list changes neither.
        if (bucket == second) {
            second = next;
        }
        if (bucket == third) {
            third = prev;
        }
    }
}
