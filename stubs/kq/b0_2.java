// Stands in for kotlin-reflect's ModuleDescriptor as the shrinker renamed it (not used by the
// app's screens).
package kq;

public interface b0_2 {
}
