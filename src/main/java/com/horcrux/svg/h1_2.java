/*
 * Static helpers for joining strings and building small maps. The string helpers join their
 * arguments in the given order through concatenation or StringBuilder.append, so a null argument
 * appears as "null". k, l and t append to the caller's own builder, which keeps the added pieces.
 * q and r return a new raw HashMap holding one or two pairs.
 */
package com.horcrux.svg;

import java.util.HashMap;

/**
 * The string and map builders that the shrinker folded out of many callers: each appends its
 * pieces in order (a builder's text, then the arguments), and q / r make a map of one or two pairs.
 */
public final class h1_2 {

    private h1_2() {
    }

    public static String h(String text, long value) {
        return text + value;
    }

    public static String i(Object value, String text) {
        return value + text;
    }

    public static String j(String first, Object second, String third) {
        return first + second + third;
    }

    public static String k(StringBuilder builder, Object first, Object second) {
        // Appends to the caller's builder before returning its text, so the builder still holds
        // the pieces afterwards.
        return builder.append(first).append(second).toString();
    }

    public static String l(StringBuilder builder, Object first, Object second, Object third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static StringBuilder o(String first, String second) {
        // Returns the builder rather than its text, so the caller can keep appending.
        return new StringBuilder(first).append(second);
    }

    public static HashMap q(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static HashMap r(Object key1, Object value1, Object key2, Object value2) {
        HashMap map = q(key1, value1);
        // If key2 equals key1, value2 replaces value1 and the map holds a single pair.
        map.put(key2, value2);
        return map;
    }

    /** Where the shrinker cast a value to a class it removed; the caller throws right after. */
    public static void s(Object value) {
    }

    public static void t(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        // Appends only; the caller reads the text from its builder afterwards.
        builder.append(first).append(second).append(third).append(fourth);
    }
}
