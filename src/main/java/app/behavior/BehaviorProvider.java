package app.behavior;

/** Supplies a behavior; DelegateHolder wraps one and ui4.ResponseHandler maps it by class. */
public interface BehaviorProvider {
}
