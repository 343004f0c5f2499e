/*
 * Each constant carries a fixed default, which MeasurementHost.Settings returns for any flag with
 * no stored value.
 */
package measurement;

/**
 * Switches of the measurement service's trigger registration, each with its default.
 */
public enum FeatureFlags {
    /** Failed registrations are sorted into retry, back off or drop (otherwise only logged). */
    TRIGGER_SETTINGS_GATE(true),
    /** A failure while the app is in the background counts as retriable. */
    TRIGGER_BACKGROUND_GATE(true);

    /**
     * Read-only; both constants default to true.
     */
    public final boolean defaultValue;

    FeatureFlags(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
