/*
 * Supplies MediaSource instances on request.
 */
package app.http;

public interface SourceFactory {
    MediaSource getSource();
}
