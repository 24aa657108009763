/*
 * Converts a GenericAttachment to and from a JSON object of eight keys. Six are plain strings read
 * and written directly. "user" goes through a UserData adapter and "uploadedAt" through a Long
 * adapter qualified with ISO8601Date, both fetched once from the Moshi instance given to the
 * constructor. Reading fills locals in any key order and skips unknown keys. After the object
 * closes it requires only id, userId and user, collecting every missing one into a single
 * NullPointerException.
 */
package chat.rocket.core.model.attachment;

import chat.rocket.common.internal.ISO8601Date;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

@SuppressWarnings("unused")
public final class KotshiGenericAttachmentJsonAdapter extends NamedJsonAdapter<GenericAttachment> {
    /**
     * Position here gives the selectName index used by fromJson, from "_id" at 0 to "uploadedAt"
     * at 7; adding or reordering a key means renumbering the cases to match.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of("_id", "name", "type", "size", "userId", "user", "path", "uploadedAt");
    private final JsonAdapter<UserData> userDataAdapter;
    /**
     * Looked up with the ISO8601Date qualifier, so the Long is converted by whatever adapter Moshi
     * has registered for that annotation rather than read as a plain JSON number.
     */
    private final JsonAdapter<Long> uploadedAtAdapter;

    public KotshiGenericAttachmentJsonAdapter(Moshi moshi) {
        super("KotshiJsonAdapter(GenericAttachment)");
        this.userDataAdapter = moshi.adapter(UserData.class);
        this.uploadedAtAdapter = moshi.adapter(Long.class, ISO8601Date.class);
    }

    @Override
    public void toJson(JsonWriter writer, GenericAttachment value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("_id");
        writer.value(value.getId());
        writer.name("name");
        writer.value(value.getName());
        writer.name("type");
        writer.value(value.getType());
        writer.name("size");
        writer.value(value.getSize());
        writer.name("userId");
        writer.value(value.getUserId());
        writer.name("user");
        userDataAdapter.toJson(writer, value.getUser());
        writer.name("path");
        writer.value(value.getPath());
        writer.name("uploadedAt");
        // Writing uploadedAt through the same qualified adapter keeps the output in the form
        // fromJson reads back.
        uploadedAtAdapter.toJson(writer, value.getUploadedAt());
        writer.endObject();
    }

    @Override
    public GenericAttachment fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }
        reader.beginObject();

        String id = null;
        String name = null;
        String type = null;
        String size = null;
        String userId = null;
        UserData user = null;
        String path = null;
        Long uploadedAt = null;

        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {

                case 0: {
                    if (reader.peek() != JsonReader.Token.NULL) {
                        id = reader.nextString();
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

                case 2: {
                    if (reader.peek() != JsonReader.Token.NULL) {
                        type = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                }

                case 3: {
                    if (reader.peek() != JsonReader.Token.NULL) {
                        // nextString also accepts a JSON number and returns its text, so
                        // "size":1024 is stored as the String "1024".
                        size = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                }

                case 4: {
                    if (reader.peek() != JsonReader.Token.NULL) {
                        userId = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                }

                // The nested object is handed whole to the UserData adapter, and its result, null
                // or not, replaces user.
                case 5: {
                    user = userDataAdapter.fromJson(reader);
                    break;
                }

                case 6: {
                    if (reader.peek() != JsonReader.Token.NULL) {
                        path = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                }

                // No null peek here; the qualified adapter decides what a JSON null becomes.
                case 7: {
                    uploadedAt = uploadedAtAdapter.fromJson(reader);
                    break;
                }

                // For unknown keys, nextName consumes the name that selectName left unread, then
                // skipValue drops its value, nested objects included.
                case -1: {
                    reader.nextName();
                    reader.skipValue();
                    break;
                }
            }
        }
        StringBuilder error_message = null;
        reader.endObject();

        // name, type, size, path and uploadedAt may stay null; only these three are checked, in
        // the order id, userId, user.
        if (id == null) {
            error_message = KotshiUtils.appendNullableError(error_message, "id");
        }
        if (userId == null) {
            error_message = KotshiUtils.appendNullableError(error_message, "userId");
        }
        if (user == null) {
            error_message = KotshiUtils.appendNullableError(error_message, "user");
        }
        // Example: {"_id":"a1","userId":"u1"} passes the first two checks but has no user, so the
        // exception names only "user".
        if (error_message != null)
            throw new NullPointerException(error_message.toString());
        return new GenericAttachment(id, name, type, size, userId, user, path, uploadedAt);
    }
}
