/*
 * Wraps one BehaviorProvider so that a set of holders can fill ResponseHandler's class-keyed map.
 */
package app.ui4;

import app.behavior.BehaviorProvider;

public final class DelegateHolder {
    public final BehaviorProvider delegate;

    public DelegateHolder(BehaviorProvider delegate) {
        this.delegate = delegate;
    }
}
