package io.aida.plato.utils.collections;

import java.util.ArrayList;
import java.util.List;

/**
 * The items that a predicate keeps, in their order.
 */
public class ListFilter {
    public static <T> List<T> filter(Iterable<T> items, ItemPredicate<T> predicate) {
        List<T> kept = new ArrayList<>();
        for (T item : items) {
            if (predicate.matches(item)) kept.add(item);
        }
        return kept;
    }
}
