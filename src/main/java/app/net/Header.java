/*
 * Immutable name and value pair for one HTTP request header; neither part is checked, so either
 * may be null.
 */
package app.net;

/**
 * One HTTP request header: its name and its value.
 */
public final class Header {
    public final String key;
    public final String value;

    public Header(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
