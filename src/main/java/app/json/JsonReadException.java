/*
 * Exception for a JSON value that could not be read. It carries a message, the parser location and
 * an optional chain of field names. fromParseError builds one from a parser exception, pushPath
 * adds a field name in front of the chain, and getMessage renders the file, the line and column,
 * the field path and the message.
 */
package app.json;

import app.callback2.ResponseHandler;

import java.io.File;

import jsoncore.JsonLocation;
import jsoncore.JsonParseException;

public final class JsonReadException extends Exception {

    public final String detail;

    public final JsonLocation location;

    /**
     * Head of the field-name chain. It stays null until pushPath is called, and getMessage then
     * leaves out the path section.
     */
    public ResponseHandler path;

    public JsonReadException(String detail, JsonLocation location) {
        this.detail = detail;
        this.location = location;
        this.path = null;
    }

    public static JsonReadException fromParseError(JsonParseException error) {
        String dpMessage = error.getMessage();
        // Drop the parser's own " at [Source ..." location suffix
        int idxLocInfo = dpMessage.lastIndexOf(" at [Source");
        // The cut is at the last occurrence of the marker, so "Unexpected end at [Source: x; line:
        // 1]" becomes "Unexpected end". A message without the marker is kept whole.
        String cleanMessage = (idxLocInfo >= 0) ? dpMessage.substring(0, idxLocInfo) : dpMessage;
        return new JsonReadException(cleanMessage, error.getLocation());
    }

    public final void pushPath(String fieldName) {
        // Each name is wrapped in double quotes, and the existing chain is passed along with it to
        // the new node.
        this.path = new ResponseHandler("\"" + fieldName + "\"", this.path, 17);
    }

    @Override
    public final String getMessage() {
        StringBuilder sb = new StringBuilder();
        JsonLocation l = this.location;
        Object obj = l.getSourceRef();
        // The file-path prefix appears only when the source reference is a File.
        if (obj instanceof File) {
            sb.append(((File) obj).getPath());
            sb.append(": ");
        }
        sb.append(l.getLineNr());
        sb.append(".");
        sb.append(l.getColumnNr());
        sb.append(": ");
        ResponseHandler part = this.path;
        if (part != null) {
            for (; ; ) {
                sb.append((String) part.payload);
                ResponseHandler parent = (ResponseHandler) part.host;
                if (parent == null) {
                    break;
                }
                part = parent;
                sb.append(".");
            }
            sb.append(": ");
        }
        sb.append(this.detail);
        return sb.toString();
    }
}
