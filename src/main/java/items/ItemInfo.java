package items;

/** An item's size and checked flag, as read by app.callbacks2.ResponseHandler. */
public final class ItemInfo {
    public int size;
    public boolean checked;

    public ItemInfo(int size, boolean checked) {
        this.size = size;
        this.checked = checked;
    }
}
