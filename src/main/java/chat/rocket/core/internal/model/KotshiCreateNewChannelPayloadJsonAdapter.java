/*
 * Converts a CreateNewChannelPayload to and from a JSON object with the keys name, members and
 * readOnly. The member list is handed to a List<String> adapter that is resolved from Moshi when
 * the adapter is built. On read only the name is required, so members and readOnly may stay null.
 */
package chat.rocket.core.internal.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiCreateNewChannelPayloadJsonAdapter extends NamedJsonAdapter<CreateNewChannelPayload> {
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("name", "members", "readOnly");

  /**
   * This adapter is resolved once in the constructor and reused on every call, so lists go through
   * whatever adapter the Moshi instance supplies for List<String>.
   */
  private final JsonAdapter<List<String>> membersAdapter;

  public KotshiCreateNewChannelPayloadJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(CreateNewChannelPayload)");

    // Types.newParameterizedType keeps the String element type, which a lookup by List.class alone
    // would lose.
    membersAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));
  }

  @Override public void toJson(JsonWriter writer, CreateNewChannelPayload value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("name");
    writer.value(value.getChannelName());
    writer.name("members");
    membersAdapter.toJson(writer, value.getMembersToInvite());
    writer.name("readOnly");
    // readOnly is a Boolean object, so a null value is written as JSON null rather than false.
    writer.value(value.getReadOnly());
    writer.endObject();
  }

  @Override public CreateNewChannelPayload fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull();

    String channelName = null;
    List<String> membersToInvite = null;
    Boolean readOnly = null;

    StringBuilder errorBuilder = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            channelName = reader.nextString();
          }
          break;
        case 1:
          // Unlike the string fields, this key has no null check, so the current token, null
          // included, goes straight to the list adapter.
          membersToInvite = membersAdapter.fromJson(reader);
          break;
        case 2:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            readOnly = reader.nextBoolean();
          }
          break;
        case -1:
          reader.nextName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // Only channelName is checked, so {"members":[]} with no name throws, while a missing readOnly
    // does not.
    if (channelName == null) errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "channelName");

    if (errorBuilder != null) {
      throw new NullPointerException(errorBuilder.toString());
    }

    return new CreateNewChannelPayload(channelName, membersToInvite, readOnly);
  }
}
