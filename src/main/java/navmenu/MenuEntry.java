package navmenu;

/**
 * One row of the navigation menu list: an item, a padding row or the header row.
 */
public interface MenuEntry {
}
