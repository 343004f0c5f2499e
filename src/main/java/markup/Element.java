package markup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTML element: a tag name, its attributes in document order, and its child nodes.
 */
public class Element extends Node {
    public final String tagName;
    public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();

    public Element(String tagName) {
        this.tagName = tagName;
    }

    /**
     * A deep copy: the attributes and every child are copied, and the copy has no parent.
     */
    public Element copy() {
        Element copy = new Element(tagName);
        copy.attributes.putAll(attributes);
        for (Node child : children) {
            Node childCopy = child instanceof Element ? ((Element) child).copy() : child;
            childCopy.parent = copy;
            copy.children.add(childCopy);
        }
        return copy;
    }

    @Override
    public void appendHtml(StringBuilder sb) {
        sb.append('<').append(tagName);
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            sb.append(' ').append(attribute.getKey()).append("=\"")
                    .append(attribute.getValue().replace("&", "&amp;").replace("\"", "&quot;")).append('"');
        }
        sb.append('>');
        for (Node child : children) {
            child.appendHtml(sb);
        }
        sb.append("</").append(tagName).append('>');
    }
}
