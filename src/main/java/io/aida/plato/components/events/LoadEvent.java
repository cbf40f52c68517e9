package io.aida.plato.components.events;

/**
 * Posted on the app's bus when data that screens show has changed.
 */
public class LoadEvent {
}
