/*
 * Tests whether a text has content once surrounding whitespace is ignored.
 */
package io.aida.plato.utils;

/**
 * Checks on texts.
 */
public class StringUtils {
    public static boolean isPresent(String text) {
        // null, "" and "   " all count as absent. " a " counts as present.
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isEmpty(String text) {
        return !isPresent(text);
    }
}
