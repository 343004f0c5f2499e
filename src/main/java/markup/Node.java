package markup;

import java.io.IOException;

/**
 * A node of a parsed HTML document, as the HTML printing visitor (Wrapper kind 14) walks it: the
 * visitor asks each node for its name and lets it write its opening part on the way down and its
 * closing part on the way back up.
 */
public abstract class Node {
    /**
     * The node's name: the tag name of an element, "#text" for a text node.
     */
    public abstract String nodeName();

    /**
     * Writes this node's opening part (an element's start tag, a text node's text) at the given
     * depth of the tree.
     */
    public abstract void appendHead(Appendable out, int depth, OutputSettings settings) throws IOException;

    /**
     * Writes this node's closing part (an element's end tag) after its children.
     */
    public abstract void appendTail(Appendable out, int depth, OutputSettings settings) throws IOException;
}
