/*
 * Holds the encoder and read timeout an upload backend is built with; both are fixed at
 * construction and read directly as public fields.
 */
package app.transport;

import com.google.firebase.encoders.DataEncoder;

/**
 * The upload backend of the log transport (Google's CCT endpoint): it encodes each batch as JSON
 * with the encoder and reads replies within readTimeout milliseconds.
 */
public final class TransportBackend {
    public final DataEncoder encoder;
    public final int readTimeout;

    public TransportBackend(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}
