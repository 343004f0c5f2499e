// Stand-in for a part of the Giphy SDK (not served): what a request is made for; the app reads
// nothing from it.
package api;

public interface RequestTarget {
}
