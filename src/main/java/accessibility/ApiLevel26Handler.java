/*
 * Gives the platform node provider used from API 26 on, behaving exactly as the bridge it extends.
 */
package accessibility;

import handlers.ResponseHandler;

/**
 * The platform node provider behind a compat provider from API 26 on; it adds nothing to the
 * pre-26 bridge.
 */
public class ApiLevel26Handler extends NodeProviderBridge {
    public ApiLevel26Handler(ResponseHandler compat) {
        super(compat);
    }
}
