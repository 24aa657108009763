/*
 * Converts a Removed to and from a JSON object with a single "_id" string. Writing emits only that
 * key. Reading walks the object's keys, keeps the last non-null "_id", and skips any other key
 * together with its value. It then refuses to build the result if no id was found.
 */
package chat.rocket.core.model;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

@SuppressWarnings("unused")
public final class KotshiRemovedJsonAdapter extends NamedJsonAdapter<Removed> {
    /**
     * Pre-encoded key list for selectName; "_id" sits at index 0, which is what case 0 in fromJson
     * matches.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of("_id");

    public KotshiRemovedJsonAdapter() {
        super("KotshiJsonAdapter(Removed)");
    }

    @Override
    public void toJson(JsonWriter writer, Removed value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("_id");
        writer.value(value.getId());
        writer.endObject();
    }

    @Override
    public Removed fromJson(JsonReader reader) throws IOException {
        // A top-level JSON null yields a null Removed instead of an error.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }
        reader.beginObject();

        String id = null;

        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {

                case 0: {
                    // A JSON null keeps the previously read value
                    if (reader.peek() != JsonReader.Token.NULL) {
                        id = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                }

                // selectName returns -1 without consuming an unknown name, so nextName must read
                // it before skipValue drops its value; {"_id":"a","extra":[1]} reads just "a".
                case -1: {
                    reader.nextName();
                    reader.skipValue();
                    break;
                }
            }
        }
        StringBuilder error_message = null;
        reader.endObject();

        // Both a missing key and one present only as null end here, so {} throws a
        // NullPointerException naming "id".
        if (id == null) {
            error_message = KotshiUtils.appendNullableError(error_message, "id");
        }
        if (error_message != null) throw new NullPointerException(error_message.toString());
        return new Removed(id);
    }
}
