package app.ui4;

/**
 * The base of the behaviours whose providers ResponseHandler keeps, each under its own class.
 */
public abstract class BaseBehavior extends CursorBase {

}
