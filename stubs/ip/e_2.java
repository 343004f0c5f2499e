// Stands in for a kotlin Lazy value as the shrinker renamed it (kotlin-reflect's default type
// qualifiers; not used by the app's screens).
package ip;

public interface e_2 {
    Object getValue();
}
