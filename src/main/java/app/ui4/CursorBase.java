package app.ui4;

/** The root of the behaviours that ResponseHandler keeps by class (see BaseBehavior). */
public abstract class CursorBase {
}
