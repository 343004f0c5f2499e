package markup;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a parsed HTML document: it knows its parent and its children, and prints itself as
 * HTML.
 */
public abstract class Node {
    public Node parent;
    public final List<Node> children = new ArrayList<>();

    /**
     * Appends this node's HTML, its children included, to the builder.
     */
    public abstract void appendHtml(StringBuilder sb);

    /**
     * This node's HTML, its own tag and everything inside it.
     */
    public String outerHtml() {
        StringBuilder sb = new StringBuilder();
        appendHtml(sb);
        return sb.toString();
    }
}
