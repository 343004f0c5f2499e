/*
 * Builds one TLS socket factory when the class loads, wrapped in TlsSocketFactory, and offers
 * configure to narrow a socket to TLSv1.3 and TLSv1.2. A socket that never goes through configure
 * keeps the platform's default protocols.
 */
package app.net;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS settings for the HTTPS connections: the socket factory they use, and the setup every socket
 * it makes goes through (only TLS 1.3 and 1.2, where the platform has them).
 */
public final class SslConfig {
    /**
     * configure keeps this order when it enables the protocols.
     */
    public static final String[] PROTOCOLS = {"TLSv1.3", "TLSv1.2"};

    /**
     * Built once from the platform's TLS context and trust store.
     */
    public static final SSLSocketFactory socketFactory = new TlsSocketFactory(createFactory());

    private SslConfig() {
    }

    private static SSLSocketFactory createFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers, trust managers and random source make SSLContext fall back to the
            // platform's default providers, including the system trust store.
            context.init(null, null, null);
            return context.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // Thrown during class initialisation, so the first use of SslConfig fails with an
            // ExceptionInInitializerError wrapping this.
            throw new IllegalStateException("No TLS support on this platform", e);
        }
    }

    /**
     * Limits the socket to the allowed protocols it supports; a socket that supports none of them
     * is refused.
     */
    public static void configure(SSLSocket socket) {
        List<String> supported = Arrays.asList(socket.getSupportedProtocols());
        List<String> enabled = new ArrayList<>();
        for (String protocol : PROTOCOLS) {
            if (supported.contains(protocol)) {
                enabled.add(protocol);
            }
        }
        // Example: a socket supporting only TLSv1 and TLSv1.1 leaves enabled empty and is refused,
        // while one supporting TLSv1.2 and TLSv1.1 is limited to TLSv1.2.
        if (enabled.isEmpty()) {
            throw new IllegalStateException("The socket supports none of the allowed TLS protocols: " + supported);
        }
        socket.setEnabledProtocols(enabled.toArray(new String[0]));
    }
}
