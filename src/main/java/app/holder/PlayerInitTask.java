/*
 * An immutable holder of three references passed together. They are typed Object, so users cast
 * them, and nothing here checks their types.
 */
package app.holder;

/**
 * What setting up a player needs: the player screen, the screen holding the stream's settings,
 * and the activity to finish setting up on.
 */
public final class PlayerInitTask {
    public final Object player;
    public final Object source;
    public final Object activity;

    public PlayerInitTask(Object player, Object source, Object activity) {
        this.player = player;
        this.source = source;
        this.activity = activity;
    }
}
