/*
 * Bundles one upload's target URL, the payload object to encode as its body and an API key; all
 * three are final and set once.
 */
package app.transport;

import java.net.URL;

/**
 * One upload: where it goes, the batch to encode as its body and the optional API key.
 */
public final class TransportRequest {
    public final URL url;
    public final Object payload;
    public final String apiKey;

    public TransportRequest(URL url, Object payload, String apiKey) {
        this.url = url;
        this.payload = payload;
        this.apiKey = apiKey;
    }
}
