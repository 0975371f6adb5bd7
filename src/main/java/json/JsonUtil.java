package json;

import com.google.gson.Gson;

/**
 * Turns JSON text into beans with Gson.
 */
public class JsonUtil {

    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
