/*
 * Holds one shared JsonMapper, created once in the static initializer when the class is first
 * initialized.
 */
package app.serializers;

import java.util.TimeZone;

import jsoncore.JsonMapper;

public abstract class SerializationSettings {
    public static final JsonMapper defaultMapper;

    static {
        defaultMapper = new JsonMapper();
        TimeZone.getTimeZone("UTC");
        "yyyy-MM-dd'T'HH:mm:ss'Z'".replace("'", "");
        "yyyy-MM-dd".replace("'", "");
    }
}
