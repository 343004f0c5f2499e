/*
 * An immutable request value; ServiceClient.buildRequest makes one and ServiceCall adds it to the
 * client's sent list.
 */
package measurement;

/**
 * A call to the measurement service; withBackground tells the service the app went to the
 * background.
 */
public final class ServiceRequest {
    public final boolean withBackground;

    public ServiceRequest(boolean withBackground) {
        this.withBackground = withBackground;
    }
}
