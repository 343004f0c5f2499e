/*
 * Each newCall takes a factory from the provider and delegates the request to it.
 */
package app.tasks2;

import javax.inject.Provider;

import okhttp3.Call;
import okhttp3.Request;

/**
 * A call factory that asks the provider for the real one only when the first call is made.
 */
public class LazyCallFactory implements Call.Factory {
    private final Provider<?> provider;

    public LazyCallFactory(Provider<?> provider) {
        this.provider = provider;
    }

    @Override
    public Call newCall(Request request) {
        // The provider must supply an okhttp3 Call.Factory; anything else fails with
        // ClassCastException.
        return ((Call.Factory) provider.get()).newCall(request);
    }
}
