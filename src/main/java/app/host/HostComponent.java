package app.host;

/**
 * The owner a SessionHandler of kind 24 is made for.
 */
public interface HostComponent {
}
