package app.transport;

import app.http.HttpStream;

/**
 * Opens streams to a transport: one set up from a request and its configuration, or one with
 * the defaults.
 */
public interface TransportFactory {
    HttpStream create(TransportRequest request, TransportConfig config);

    HttpStream createDefault();
}
