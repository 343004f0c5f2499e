/*
 * Each callback receives the node together with its depth, so implementations can act on entry and
 * exit separately.
 */
package visitors;

import markup.Node;

/**
 * A walk over the nodes of an HTML document (jsoup's NodeVisitor): head is called when a node is
 * entered, before its children; tail when it is left, after them.
 */
public interface NodeVisitor {
    void head(Node node, int depth);

    void tail(Node node, int depth);
}
