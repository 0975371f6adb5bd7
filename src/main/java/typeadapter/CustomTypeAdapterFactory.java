/*
 * Gson factory that answers only for String fields; its adapter reads a string, number or boolean
 * token as text and writes the value as given.
 */
package typeadapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads text fields that the server sends as numbers or booleans as their text.
 */
public class CustomTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null makes Gson ask its other factories, so every other type keeps its usual
        // adapter.
        if (type.getRawType() != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<String>() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                out.value(value);
            }

            @Override
            public String read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // nextString also gives a number token's text, so 12.50 reads as "12.50"; a
                // boolean needs nextBoolean because nextString throws on it.
                return token == JsonToken.BOOLEAN ? String.valueOf(in.nextBoolean()) : in.nextString();
            }
        };
    }
}
