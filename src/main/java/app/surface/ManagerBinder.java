package app.surface;

/**
 * What a surface is bound to for mounting its views.
 */
public interface ManagerBinder {
}
