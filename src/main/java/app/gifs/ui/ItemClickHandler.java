/*
 * A mutable holder whose untyped Function1 stays null until something sets it.
 */
package app.gifs.ui;

import kotlin.jvm.functions.Function1;

/** Holds the action run with the clicked item (ClickDispatcher kind 14). */
public class ItemClickHandler {
    public Function1 onItemClick;
}
