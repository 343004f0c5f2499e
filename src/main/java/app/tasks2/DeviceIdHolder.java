/*
 * The setter is synchronized and the field volatile, so readers see the latest id without locking.
 */
package app.tasks2;

/**
 * The analytics client's device id (value); assignId replaces it.
 */
public class DeviceIdHolder {
    public volatile Object value;

    public synchronized void assignId(String id) {
        value = id;
    }
}
