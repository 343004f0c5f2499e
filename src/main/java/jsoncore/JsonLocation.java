package jsoncore;

/**
 * Where in its source a token starts: the source (a File, a stream, or null) and the 1-based line
 * and column.
 */
public final class JsonLocation {
    private final Object sourceRef;
    private final int lineNr;
    private final int columnNr;

    public JsonLocation(Object sourceRef, int lineNr, int columnNr) {
        this.sourceRef = sourceRef;
        this.lineNr = lineNr;
        this.columnNr = columnNr;
    }

    public Object getSourceRef() {
        return sourceRef;
    }

    public int getLineNr() {
        return lineNr;
    }

    public int getColumnNr() {
        return columnNr;
    }

    @Override
    public String toString() {
        return "[Source: " + (sourceRef == null ? "UNKNOWN" : sourceRef.toString()) + "; line: " + lineNr + ", column: " + columnNr + "]";
    }
}
