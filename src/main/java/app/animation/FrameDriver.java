/*
 * Adds to FrameCallbackOwner a frameHandler field that subclasses share; it stays null until
 * something assigns it.
 */
package app.animation;

import app.core.FrameCallbackOwner;
import app.handlers.MultiTypeHandler;

/**
 * Drives an animation frame by frame through the shared frame handler (DispatchTask 22).
 */
public abstract class FrameDriver extends FrameCallbackOwner {
    public MultiTypeHandler frameHandler;
}
