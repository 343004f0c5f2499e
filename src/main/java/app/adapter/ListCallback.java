/*
 * A callback that receives an untyped List in a single call.
 */
package app.adapter;

import java.util.List;

/** Told a list. */
public interface ListCallback {
    void onList(List list);
}
