package app.ui4;

/**
 * ResponseHandler uses this class as the map key for stored behavior providers.
 */
public abstract class BaseBehavior extends CursorBase {

}
