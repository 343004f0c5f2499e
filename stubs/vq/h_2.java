// Stands in for kotlin-reflect's TypeParameterResolver as the shrinker renamed it (not used by the
// app's screens).
package vq;

public interface h_2 {
}
