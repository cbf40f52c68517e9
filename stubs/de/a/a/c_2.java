// Stand-in for the app's event bus under its obfuscated name (not served on a registry): hands on to the served greenrobot EventBus 2.4.0.
package de.a.a;

import de.greenrobot.event.EventBus;

public final class c_2 {

    private static final c_2 INSTANCE = new c_2(EventBus.getDefault());

    private final EventBus bus;

    private c_2(EventBus bus) {
        this.bus = bus;
    }

    /** The single instance. */
    public static c_2 a() {
        return INSTANCE;
    }

    /** Registers a subscriber (its public void onEvent(T) methods). */
    public void a(Object subscriber) {
        bus.register(subscriber);
    }

    /** Unregisters a subscriber. */
    public void b(Object subscriber) {
        bus.unregister(subscriber);
    }

    /** Posts an event. */
    public void c(Object event) {
        bus.post(event);
    }

    /** Whether the subscriber is registered. */
    public boolean d(Object subscriber) {
        return bus.isRegistered(subscriber);
    }
}
