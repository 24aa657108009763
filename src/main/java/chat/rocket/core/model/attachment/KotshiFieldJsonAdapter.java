/*
 * Converts an attachment Field to and from a JSON object with "title" and "value" strings. Reading
 * never fails on absent keys. Each string starts empty and is replaced only by a non-null JSON
 * string, so a Field built here always holds two non-null values.
 */
package chat.rocket.core.model.attachment;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.NamedJsonAdapter;

@SuppressWarnings("unused")
public final class KotshiFieldJsonAdapter extends NamedJsonAdapter<Field> {
    /**
     * Index 0 is "title" and index 1 is "value", matching the case labels in fromJson.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of("title", "value");

    public KotshiFieldJsonAdapter() {
        super("KotshiJsonAdapter(Field)");
    }

    @Override
    public void toJson(JsonWriter writer, Field value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("title");
        writer.value(value.getTitle());
        writer.name("value");
        writer.value(value.getValue());
        writer.endObject();
    }

    @Override
    public Field fromJson(JsonReader reader) throws IOException {
        // Only a top-level null returns null; any object produces a Field.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }
        reader.beginObject();

        String title = "";
        String value = "";

        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {

                case 0: {
                    // A JSON null keeps the default empty string
                    if (reader.peek() != JsonReader.Token.NULL) {
                        title = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                }

                case 1: {
                    if (reader.peek() != JsonReader.Token.NULL) {
                        value = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                }

                // selectName leaves an unmatched name unread, so nextName consumes it before
                // skipValue drops the value.
                case -1: {
                    reader.nextName();
                    reader.skipValue();
                    break;
                }
            }
        }
        // No required-field check follows: {} gives Field("", "") and {"title":null,"value":"x"}
        // gives Field("", "x").
        reader.endObject();
        return new Field(title, value);
    }
}
