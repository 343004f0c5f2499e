package jsoncore;

/**
 * The kinds of token a JSON stream is read as.
 */
public enum JsonToken {
    START_OBJECT,
    END_OBJECT,
    START_ARRAY,
    END_ARRAY,
    FIELD_NAME,
    VALUE_STRING,
    VALUE_NUMBER_INT,
    VALUE_NUMBER_FLOAT,
    VALUE_TRUE,
    VALUE_FALSE,
    VALUE_NULL;

    public final boolean isStructStart() {
        return this == START_OBJECT || this == START_ARRAY;
    }

    public final boolean isStructEnd() {
        return this == END_OBJECT || this == END_ARRAY;
    }
}
