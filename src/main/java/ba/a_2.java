package ba;

/**
 * A listener of the Fabric perf logger (c_2): told of each finished Fabric commit.
 */
public interface a_2 {
}
