package app.scheduling;

/**
 * Work that a scheduler runs later.
 */
public interface ScheduledTask extends Runnable {
}
