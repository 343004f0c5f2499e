// Stands in for Google Play services' measurement service host (not served here): gives its log
// streams.
package app.measurement;

public interface MeasurementHost {
    LogStreams getLogStreams();
}
