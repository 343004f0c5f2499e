/*
 * Each call of get for kind 7 builds a fresh OkHttpClient; every other kind throws
 * IllegalStateException naming the kind.
 */
package app.common;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Small providers and callbacks picked by kind. Kind 7 provides a new HTTP client; it is wrapped
 * so the client is built once, when first needed.
 */
public class ErrorHandler implements Provider<Object> {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 7) {
            return new OkHttpClient();
        }
        // Failing here rather than returning null makes a wrongly wired kind show at its first
        // use.
        throw new IllegalStateException("ErrorHandler kind " + kind + " provides nothing");
    }
}
