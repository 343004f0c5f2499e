/*
 * An ArrayList of jsoup Elements whose behaviour depends on mode. In mode 1, which the no-argument
 * constructor sets, clone copies every element deeply and toString joins each element's outer HTML
 * with newlines. Any other mode uses plain ArrayList behaviour.
 */
package io;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.internal.StringUtil;

public final           class   LineItemList extends ArrayList<Element> {
    public final int mode;

    public LineItemList() {
        super();

        this.mode = 1;
    }

    public LineItemList(int capacity, int mode) {
        super(capacity);

        this.mode = mode;
    }

    @Override
    public final Object clone() {
        switch (mode) {
            case 1: {
                // Each element is cloned, so the copy shares no nodes with this list.
                LineItemList copy = new LineItemList(this.size(), mode);
                for (Element item: this) {
                    copy.add(item.clone());
                }

                return copy;
            }
            default:
                return super.clone();
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 1: {
                // Borrows a pooled builder; releaseBuilder returns the text and gives the builder
                // back to the pool.
                StringBuilder sb = StringUtil.borrowBuilder();
                for (Node line : this) {
                    // The newline goes only between items; an empty list yields "".
                    if (sb.length() != 0) {
                        sb.append('\n');
                    }
                    sb.append(line.outerHtml());
                }
                return StringUtil.releaseBuilder(sb);
            }
            default:
                return super.toString();
        }
    }
}
