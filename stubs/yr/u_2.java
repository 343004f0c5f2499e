// Stands in for kotlin-reflect's StorageManager as the shrinker renamed it (not used by the app's
// screens).
package yr;

public interface u_2 {
}
