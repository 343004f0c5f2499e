/*
 * Produces ResponseParser streams, either from a request plus its TransportConfig or, with no
 * arguments, with the default set-up.
 */
package app.transport;

import app.http.ResponseParser;

/**
 * Opens streams to a transport: one set up from a request and its configuration, or one with
 * the defaults.
 */
public interface TransportFactory {
    ResponseParser create(TransportRequest request, TransportConfig config);

    ResponseParser createDefault();
}
