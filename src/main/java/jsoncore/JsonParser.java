package jsoncore;

/**
 * Reads a JSON document one token at a time. After nextToken() the reader stands on that token;
 * the getters describe the token it stands on.
 */
public abstract class JsonParser {
    /**
     * Moves to the next token and returns it; null at the end of the input.
     */
    public abstract JsonToken nextToken();

    public abstract JsonToken getCurrentToken();

    /**
     * On a field name, that name; on a value inside an object, the name of its field; else null.
     */
    public abstract String getCurrentName();

    public String currentName() {
        return getCurrentName();
    }

    /**
     * The text of the current token: a name, a string, a number as written, or the punctuation.
     */
    public abstract String getText();

    public abstract boolean getBooleanValue();

    public abstract long getLongValue();

    /**
     * Where the current token starts.
     */
    public abstract JsonLocation getTokenLocation();

    /**
     * On the start of an object or array, moves to its matching end; on any other token does
     * nothing.
     */
    public abstract JsonParser skipChildren();
}
