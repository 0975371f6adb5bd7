/*
 * Holds one eagerly created instance, returned alike by getInstance and getDefault. It forwards
 * each posted EventMessage to EventBus's default bus, whose registered subscribers receive it.
 */
package event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts app events on the default EventBus.
 */
public final class EventBusHelper {

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    private EventBusHelper() {
    }

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public static EventBusHelper getDefault() {
        return INSTANCE;
    }

    public void post(EventMessage message) {
        EventBus.getDefault().post(message);
    }
}
