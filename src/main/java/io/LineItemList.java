package io;

import java.util.ArrayList;

import markup.Element;
import markup.Node;
import text.StringBuilders;

public final           class   LineItemList extends ArrayList<Element> {
    /**
     * Mode 1, the no-arg default, enables deep clone and HTML joining. Any other mode falls back
     * to ArrayList behaviour.
     */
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
                LineItemList copy = new LineItemList(this.size(), mode);
                for (Element item: this) {
                    // Each element is copied, so the clone shares no elements with this list.
                    copy.add(item.copy());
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
                StringBuilder sb = StringBuilders.borrowBuilder();
                for (Node line : this) {
                    // Newlines go only between items, so there is no leading or trailing newline,
                    // and an empty list yields "".
                    if (sb.length() != 0) {
                        sb.append('\n');
                    }
                    sb.append(line.outerHtml());
                }
                // The borrowed builder is handed back here and must not be used afterwards.
                return StringBuilders.releaseBuilder(sb);
            }
            default:
                return super.toString();
        }
    }
}
