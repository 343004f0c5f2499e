package jsoncore;

/**
 * A JSON stream that cannot be read as asked: malformed input, or a token of another kind than the
 * reader wanted. The message ends with the location, after " at ".
 */
public class JsonParseException extends RuntimeException {
    private final JsonLocation location;

    public JsonParseException(JsonParser parser, String message) {
        this(message, parser == null ? null : parser.getTokenLocation(), null);
    }

    public JsonParseException(String message, JsonLocation location, Throwable cause) {
        super(message, cause);
        this.location = location;
    }

    public JsonLocation getLocation() {
        return location;
    }

    public String getOriginalMessage() {
        return super.getMessage();
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        return location == null ? message : message + "\n at " + location;
    }
}
