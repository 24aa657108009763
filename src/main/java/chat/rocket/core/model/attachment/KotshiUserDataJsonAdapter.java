/*
 * Converts a UserData to and from a JSON object with "username" and "name" strings. Reading
 * accepts any subset of the keys: both values start null, and a JSON null leaves them null. No
 * required-field check runs, so any object yields a UserData even when both parts are null.
 */
package chat.rocket.core.model.attachment;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.NamedJsonAdapter;

@SuppressWarnings("unused")
public final class KotshiUserDataJsonAdapter extends NamedJsonAdapter<UserData> {
    /**
     * Index 0 is "username" and index 1 is "name", as the case labels in fromJson assume.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of("username", "name");

    public KotshiUserDataJsonAdapter() {
        super("KotshiJsonAdapter(UserData)");
    }

    @Override
    public void toJson(JsonWriter writer, UserData value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("username");
        writer.value(value.getUsername());
        writer.name("name");
        writer.value(value.getName());
        writer.endObject();
    }

    @Override
    public UserData fromJson(JsonReader reader) throws IOException {
        // A top-level null returns null rather than a UserData with null parts.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }
        reader.beginObject();

        String username = null;
        String name = null;

        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {

                case 0: {
                    if (reader.peek() != JsonReader.Token.NULL) {
                        username = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                }

                case 1: {
                    if (reader.peek() != JsonReader.Token.NULL) {
                        name = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                }

                // selectName did not read the unknown name, so nextName consumes it before
                // skipValue discards the value.
                case -1: {
                    reader.nextName();
                    reader.skipValue();
                    break;
                }
            }
        }
        // Example: {"name":"Ann","age":3} gives UserData(null, "Ann"); unlike Field, absent
        // strings stay null rather than becoming empty.
        reader.endObject();
        return new UserData(username, name);
    }
}
