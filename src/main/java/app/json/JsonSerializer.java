/*
 * Wraps one Gson instance. toJson and serialize make the same call, as do fromJson, parse and
 * deserialize. Each reading method takes the type first and the JSON second, the reverse of Gson's
 * own fromJson argument order.
 */
package app.json;

import com.google.gson.Gson;

/** Turns the checkout's models into JSON and back (Gson). */
public final class JsonSerializer {

    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public String serialize(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> T parse(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> T deserialize(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
