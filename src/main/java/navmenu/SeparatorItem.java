package navmenu;

/**
 * The row at the top of the navigation menu list that holds the menu's header view.
 */
public final class SeparatorItem implements MenuEntry {
}
