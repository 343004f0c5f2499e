/*
 * Holds two named flags as constants; the private constructor leaves the class as a namespace
 * only.
 */
package measurement;

/**
 * Switches of the measurement service, each with the value used when the config sets none.
 */
public final class MeasurementFlags {
    /** Tell the session tracker before cancelling the uploader when the app goes to the background. */
    public static final Flag backgroundOrderFlag = new Flag("measurement.background_order", false);
    /** Tell the remote measurement service when the app goes to the background. */
    public static final Flag backgroundServiceFlag = new Flag("measurement.background_service", false);

    private MeasurementFlags() {
    }

    /**
     * Immutable pair of a name and a default; MeasurementConfig keys its stored values by the
     * name.
     */
    public static final class Flag {
        public final String name;
        /**
         * Both flags here default to false, so each behavior stays off until a config sets it.
         */
        public final boolean defaultValue;

        public Flag(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
