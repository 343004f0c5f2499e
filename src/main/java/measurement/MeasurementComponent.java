package measurement;

/**
 * The measurement component a MultiActionHandler of kind 18 is bound to; the handler only keeps it
 * as its target.
 */
public interface MeasurementComponent {
}
