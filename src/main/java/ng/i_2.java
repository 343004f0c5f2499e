/*
 * One callback applied to each listener in turn; the listener arrives untyped.
 */
package ng;

/**
 * The shrinker's name for the media player's listener-set event: one notification, run once for
 * each registered listener.
 */
public interface i_2 {
    void invoke(Object listener);
}
