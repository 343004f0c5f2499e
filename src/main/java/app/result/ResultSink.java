/*
 * Declares four entry points for results; acceptAll takes a raw, untyped List, so its element type
 * is unchecked.
 */
package app.result;

import java.util.List;

import app.data.ResultData;
import app.notify.ResultEvent;

/**
 * Where delivered results go: single data, items, events or a whole list at once.
 */
public interface ResultSink {
    void acceptData2(ResultData data);

    void acceptItem(ResultItem item);

    void acceptEvent(ResultEvent event);

    void acceptAll(List items);
}
