package io.aida.plato.services;

/**
 * Answers a service's request on the main thread.
 */
public interface Callback<T> {
    void onResult(boolean success, T data);
}
