package io.aida.plato.utils.collections;

/**
 * Whether an item is kept.
 */
public interface ItemPredicate<T> {
    boolean matches(T item);
}
