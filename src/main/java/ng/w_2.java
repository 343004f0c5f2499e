/*
 * A single callback with no arguments and no result.
 */
package ng;

/**
 * The shrinker's name for the network-time client's initialization callback: told once the
 * time offset (kept in x_2) is known, so the owner can read it.
 */
public interface w_2 {
    void updateStartTime();
}
