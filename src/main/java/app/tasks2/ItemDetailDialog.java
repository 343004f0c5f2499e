package app.tasks2;

/**
 * Thrown when the analytics storage cannot be read during setup.
 */
public class ItemDetailDialog extends RuntimeException {
    public ItemDetailDialog(String message) {
        super(message);
    }
}
