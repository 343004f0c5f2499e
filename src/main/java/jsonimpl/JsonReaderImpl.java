/*
 * Reads JSON from a character stream one token at a time. It keeps a stack of frames, one for each
 * open object or array, and uses the top frame to decide whether the next token must be a closer,
 * a comma, a field name or a value. The peek and read methods give one character of lookahead and
 * keep track of line and column. markToken records where a token starts before its first character
 * is consumed. Errors point at the next unread character, and getCurrentName and skipChildren work
 * from the same frame stack.
 */
package jsonimpl;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayDeque;

import jsoncore.JsonLocation;
import jsoncore.JsonParseException;
import jsoncore.JsonParser;
import jsoncore.JsonToken;

/**
 * The streaming JSON reader over a character stream. currentToken is the token it stands on (null
 * before the first nextToken() and at the end).
 */
public final class JsonReaderImpl extends JsonParser {
    /** One open object or array. */
    private static final class Frame {
        /**
         * True for a frame opened by '{', false for one opened by '['.
         */
        final boolean object;
        /**
         * Set once any value has been read in this container, so every later element must be
         * preceded by a comma.
         */
        boolean hasValue;
        /**
         * True after a field name and its colon have been read and before the value is read; this
         * blocks the close check, so "{"a":}" fails with "expected a value".
         */
        boolean afterName;
        /**
         * The last field name read in this object; it stays set after the value so getCurrentName
         * still reports it while on the value.
         */
        String name;

        Frame(boolean object) {
            this.object = object;
        }
    }

    public JsonToken currentToken;

    private final Reader in;
    private final Object sourceRef;
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    /**
     * -2 means nothing is buffered; it cannot be -1 because Reader.read returns -1 at end of
     * input, and that result must be buffered like any character.
     */
    private int peeked = -2;
    private int line = 1;
    /**
     * Counts the characters read on the current line, so column + 1 is the column of the next
     * character: after reading "ab", column is 2 and the next character is at column 3.
     */
    private int column = 0;
    private int tokenLine = 1;
    private int tokenColumn = 1;
    private String text;

    public JsonReaderImpl(Reader in, Object sourceRef) {
        this.in = in;
        this.sourceRef = sourceRef;
    }

    private int peek() {
        // Reads from the Reader only when nothing is buffered, so repeated peeks return the same
        // character.
        if (peeked == -2) {
            try {
                peeked = in.read();
            } catch (IOException e) {
                throw new JsonParseException("Cannot read the input: " + e.getMessage(), new JsonLocation(sourceRef, line, column + 1), e);
            }
        }
        return peeked;
    }

    private int read() {
        int c = peek();
        // Clears the buffer so the next peek reads a new character.
        peeked = -2;
        // Only '\n' starts a new line; '\r' counts as a column, so for "\r\n" the column goes up
        // by one and is then reset to 0.
        if (c == '\n') {
            line++;
            column = 0;
        } else if (c != -1) {
            column++;
        }
        return c;
    }

    private int skipWhitespace() {
        int c = peek();
        while (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
            read();
            c = peek();
        }
        return c;
    }

    private void markToken() {
        tokenLine = line;
        // Called while the token's first character is still unread, so column + 1 is that
        // character's column.
        tokenColumn = column + 1;
    }

    private JsonParseException error(String message) {
        // The location is the next unread character, not the start of the token.
        return new JsonParseException(message, new JsonLocation(sourceRef, line, column + 1), null);
    }

    private static String describe(int c) {
        return c == -1 ? "end-of-input" : "character '" + (char) c + "'";
    }

    @Override
    public JsonToken nextToken() {
        int c = skipWhitespace();
        // peek returns the most recently pushed frame, which is the innermost open container.
        Frame frame = frames.peek();
        if (frame != null) {
            // A closer is accepted right after the opener or after a value, so "[]" and "[1]" both
            // close here; it is not accepted between a name and its value.
            if (!frame.afterName && c == (frame.object ? '}' : ']')) {
                markToken();
                read();
                frames.pop();
                text = frame.object ? "}" : "]";
                return currentToken = frame.object ? JsonToken.END_OBJECT : JsonToken.END_ARRAY;
            }
            // In "[1,]" the comma is accepted, then ']' falls through to the value switch and
            // fails with "expected a value"; in an object, '}' after a comma fails the field-name
            // check.
            if (!frame.afterName && frame.hasValue) {
                if (c != ',') {
                    throw error("Unexpected " + describe(c) + ": expected ',' or '" + (frame.object ? '}' : ']') + "'");
                }
                read();
                c = skipWhitespace();
            }
            if (frame.object && !frame.afterName) {
                if (c != '"') {
                    throw error("Unexpected " + describe(c) + ": expected a field name");
                }
                markToken();
                read();
                String name = readString();
                // Whitespace is allowed before the colon; whitespace after it is skipped by the
                // next call.
                if (skipWhitespace() != ':') {
                    throw error("Unexpected " + describe(peek()) + ": expected ':' after a field name");
                }
                read();
                frame.name = name;
                frame.afterName = true;
                text = name;
                return currentToken = JsonToken.FIELD_NAME;
            }
        }
        if (c == -1) {
            if (frame != null) {
                // End of input is allowed only when no container is open.
                throw error("Unexpected end-of-input: expected close marker for " + (frame.object ? "OBJECT" : "ARRAY"));
            }
            text = null;
            return currentToken = null;
        }
        // Marks the container as holding a value before the value is read, so the next call
        // expects a comma or a closer.
        if (frame != null) {
            frame.hasValue = true;
            frame.afterName = false;
        }
        markToken();
        switch (c) {
            case '{':
                read();
                frames.push(new Frame(true));
                text = "{";
                return currentToken = JsonToken.START_OBJECT;
            case '[':
                read();
                frames.push(new Frame(false));
                text = "[";
                return currentToken = JsonToken.START_ARRAY;
            case '"':
                read();
                text = readString();
                return currentToken = JsonToken.VALUE_STRING;
            case 't':
                readLiteral("true");
                return currentToken = JsonToken.VALUE_TRUE;
            case 'f':
                readLiteral("false");
                return currentToken = JsonToken.VALUE_FALSE;
            case 'n':
                readLiteral("null");
                return currentToken = JsonToken.VALUE_NULL;
            default:
                // A number must start with '-' or a digit, so a leading '+' or '.' gets "expected
                // a value".
                if (c == '-' || (c >= '0' && c <= '9')) {
                    return currentToken = readNumber();
                }
                throw error("Unexpected " + describe(c) + ": expected a value");
        }
    }

    private void readLiteral(String literal) {
        for (int i = 0; i < literal.length(); i++) {
            // The first letter was only peeked by nextToken, so the loop reads and checks every
            // letter, including the first.
            int c = read();
            if (c != literal.charAt(i)) {
                throw error("Unrecognized token: expected '" + literal + "'");
            }
        }
        text = literal;
    }

    private JsonToken readNumber() {
        StringBuilder sb = new StringBuilder();
        boolean isFloat = false;
        int c = peek();
        // The scan takes any run of sign, dot, exponent and digit characters; Double.parseDouble
        // then checks the whole run, so "-" or "1-2" becomes "Malformed number".
        while (c == '-' || c == '+' || c == '.' || c == 'e' || c == 'E' || (c >= '0' && c <= '9')) {
            if (c == '.' || c == 'e' || c == 'E') {
                isFloat = true;
            }
            sb.append((char) read());
            c = peek();
        }
        text = sb.toString();
        try {
            Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw error("Malformed number: " + text);
        }
        // The kind comes from the characters alone: "1e5" is VALUE_NUMBER_FLOAT even though its
        // value is a whole number.
        return isFloat ? JsonToken.VALUE_NUMBER_FLOAT : JsonToken.VALUE_NUMBER_INT;
    }

    /** Reads a string whose opening quote has been read, up to and including its closing quote. */
    private String readString() {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int c = read();
            // A string without a closing quote fails here instead of looping forever.
            if (c == -1) {
                throw error("Unexpected end-of-input in a string");
            }
            if (c == '"') {
                return sb.toString();
            }
            if (c != '\\') {
                sb.append((char) c);
                continue;
            }
            int e = read();
            switch (e) {
                case '"': sb.append('"'); break;
                case '\\': sb.append('\\'); break;
                case '/': sb.append('/'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'n': sb.append('\n'); break;
                case 'r': sb.append('\r'); break;
                case 't': sb.append('\t'); break;
                case 'u': {
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        // At end of input read() returns -1, Character.digit gives -1, and this is
                        // reported as a malformed escape.
                        int h = Character.digit(read(), 16);
                        if (h < 0) {
                            throw error("Malformed \\u escape in a string");
                        }
                        // Builds the value four bits at a time: for "0041" the value goes 0, 0,
                        // 0x4, 0x41.
                        value = (value << 4) | h;
                    }
                    // Each escape adds exactly one char, so a surrogate pair written as two
                    // escapes ends up as two chars.
                    sb.append((char) value);
                    break;
                }
                default:
                    // When the escape letter is end of input, describe reports "end-of-input".
                    throw error("Unrecognized escape " + describe(e) + " in a string");
            }
        }
    }

    @Override
    public JsonToken getCurrentToken() {
        return currentToken;
    }

    @Override
    public String getCurrentName() {
        Frame frame = frames.peek();
        // On a start token, the top frame is the container that was just opened, which has no name
        // of its own yet.
        if (currentToken == JsonToken.START_OBJECT || currentToken == JsonToken.START_ARRAY) {
            // The new container's own frame is on top; the name belongs to the one around it.
            java.util.Iterator<Frame> it = frames.iterator();
            // The ArrayDeque iterator starts at the most recent push, so the first next() skips
            // the new frame and the second returns the enclosing one.
            it.next();
            frame = it.hasNext() ? it.next() : null;
        }
        // Inside an array the result is null. After END_OBJECT or END_ARRAY, the top frame is the
        // enclosing object, so the field whose value just ended is reported.
        return frame != null && frame.object ? frame.name : null;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public boolean getBooleanValue() {
        if (currentToken == JsonToken.VALUE_TRUE) {
            return true;
        }
        if (currentToken == JsonToken.VALUE_FALSE) {
            return false;
        }
        throw new JsonParseException(this, "Current token (" + currentToken + ") not of boolean type");
    }

    @Override
    public long getLongValue() {
        if (currentToken == JsonToken.VALUE_NUMBER_INT) {
            try {
                // An integer token outside the long range, such as "9223372036854775808", is
                // reported as out of range.
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                throw new JsonParseException(this, "Numeric value (" + text + ") out of range of long");
            }
        }
        if (currentToken == JsonToken.VALUE_NUMBER_FLOAT) {
            // A float token is cut toward zero: "2.9" gives 2 and "1e3" gives 1000.
            double value = Double.parseDouble(text);
            // The range check runs on the double, before the cast.
            if (value < Long.MIN_VALUE || value > Long.MAX_VALUE) {
                throw new JsonParseException(this, "Numeric value (" + text + ") out of range of long");
            }
            return (long) value;
        }
        throw new JsonParseException(this, "Current token (" + currentToken + ") not numeric, can not use numeric value accessors");
    }

    @Override
    public JsonLocation getTokenLocation() {
        // Returns a new location on each call, built from the start of the current token.
        return new JsonLocation(sourceRef, tokenLine, tokenColumn);
    }

    @Override
    public JsonParser skipChildren() {
        if (currentToken != JsonToken.START_OBJECT && currentToken != JsonToken.START_ARRAY) {
            return this;
        }
        // Counts the containers still open, starting with the one whose start token the reader
        // stands on.
        int open = 1;
        while (open > 0) {
            JsonToken token = nextToken();
            if (token == null) {
                return this;
            }
            if (token.isStructStart()) {
                open++;
            } else if (token.isStructEnd()) {
                open--;
            }
        }
        // The reader now stands on the matching END token, so the next nextToken call continues
        // after the skipped container.
        return this;
    }
}
