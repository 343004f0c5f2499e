/*
 * A Runnable handed to ServiceClient.runWhenReady. Running it appends its request to the client's
 * sent list, so sent records requests in the order their calls ran.
 */
package measurement;

/**
 * Sends one request over the service connection once it is ready.
 */
public final class ServiceCall implements Runnable {
    public final ServiceClient client;
    public final ServiceRequest request;
    public final int kind;

    public ServiceCall(ServiceClient client, ServiceRequest request, int kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.sent.add(request);
    }
}
