package component;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry of the scanning components: one instance of each component class, made on first
 * use with its no-argument constructor.
 */
public class DataSource {

    private static final DataSource INSTANCE = new DataSource();

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static DataSource getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
