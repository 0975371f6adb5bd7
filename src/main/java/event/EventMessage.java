package event;

import android.os.Bundle;

/**
 * The EventBus payload: a type that names the event, and its data.
 */
public class EventMessage {

    private final String type;
    private final Bundle data;

    public EventMessage(String type, Bundle data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return type;
    }

    public String getAction() {
        return type;
    }

    public Bundle getData() {
        return data;
    }

    public Bundle getBundle() {
        return data;
    }
}
