/*
 * Keeps one MultiTypeHandler in a mutable field that stays null until first assigned.
 */
package app.core;

import app.handlers.MultiTypeHandler;

/**
 * Holds the shared frame-callback handler, made on first use on the UI thread (DispatchTask 21).
 */
public class ChoreographerHolder {
    public MultiTypeHandler handler;
}
