/*
 * Converts a UserRole to and from a JSON object with "_id", "username" and a "roles" list of
 * strings. The constructor asks Moshi for a List<String> adapter once, and both directions
 * delegate the list to it. Reading collects the three values in any key order and ignores other
 * keys. It checks all three together after the object closes, so one exception can name several
 * missing fields.
 */
package chat.rocket.core.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

@SuppressWarnings("unused")
public final class KotshiUserRoleJsonAdapter extends NamedJsonAdapter<UserRole> {
    /**
     * Index order here ("_id" 0, "username" 1, "roles" 2) is what the case labels in fromJson rely
     * on.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of("_id", "username", "roles");
    /**
     * Resolved from a parameterized List<String> type so that Moshi returns an element-typed
     * adapter; it handles roles in both directions.
     */
    private final JsonAdapter<List<String>> rolesAdapter;

    public KotshiUserRoleJsonAdapter(Moshi moshi) {
        super("KotshiJsonAdapter(UserRole)");
        this.rolesAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));
    }

    @Override
    public void toJson(JsonWriter writer, UserRole value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("_id");
        writer.value(value.getId());
        writer.name("username");
        writer.value(value.getUsername());
        writer.name("roles");
        rolesAdapter.toJson(writer, value.getRoles());
        writer.endObject();
    }

    @Override
    public UserRole fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }
        reader.beginObject();

        String id = null;
        String username = null;
        List<String> roles = null;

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
                        username = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                }

                case 2: {
                    // Unlike the string fields, roles is not peeked for null: whatever the list
                    // adapter returns is stored, so a null result leaves roles null and fails the
                    // check below.
                    roles = rolesAdapter.fromJson(reader);
                    break;
                }

                case -1: {
                    reader.nextName();
                    reader.skipValue();
                    break;
                }
            }
        }
        // Errors accumulate in one builder across the checks, and it stays null when every field
        // was set.
        StringBuilder error_message = null;
        reader.endObject();

        // Example: {"username":"bob"} fails both the "id" and the "roles" check, and a single
        // NullPointerException carries both names.
        if (id == null) {
            error_message = KotshiUtils.appendNullableError(error_message, "id");
        }
        if (username == null) {
            error_message = KotshiUtils.appendNullableError(error_message, "username");
        }
        if (roles == null) {
            error_message = KotshiUtils.appendNullableError(error_message, "roles");
        }
        if (error_message != null) throw new NullPointerException(error_message.toString());
        return new UserRole(id, username, roles);
    }
}
