package app.help;

/**
 * A sheet fragment that hosts a list of sample queries: the list's adapter keeps it as its host,
 * and a tapped query is handed on through the host to the chat screen.
 */
public interface ChildFragmentHost {
}
