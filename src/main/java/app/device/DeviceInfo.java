/*
 * Wraps an InputContent in a final field typed as Object, so readers must cast it back.
 */
package app.device;

import app.input.InputContent;

/**
 * Keyboard content handed to a view; dateLabel holds its InputContent.
 */
public final class DeviceInfo {
    public final Object dateLabel;

    public DeviceInfo(InputContent content) {
        this.dateLabel = content;
    }
}
