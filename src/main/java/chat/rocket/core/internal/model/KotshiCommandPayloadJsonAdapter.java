/*
 * Converts a CommandPayload to and from a JSON object with the string keys command, roomId and
 * params. The writer always emits all three keys, even when a getter returns null. The reader
 * matches keys in any order, skips unknown ones, and rejects the result unless command and roomId
 * were both given non-null values.
 */
package chat.rocket.core.internal.model;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiCommandPayloadJsonAdapter extends NamedJsonAdapter<CommandPayload> {
  /**
   * selectName maps command to 0, roomId to 1, params to 2 and anything else to -1, so a change to
   * this list must be matched by the switch cases.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("command", "roomId", "params");

  public KotshiCommandPayloadJsonAdapter() {
    super("KotshiJsonAdapter(CommandPayload)");
  }

  @Override public void toJson(JsonWriter writer, CommandPayload value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("command");
    writer.value(value.getCommand());
    writer.name("roomId");
    writer.value(value.getRoomId());
    writer.name("params");
    writer.value(value.getParams());
    writer.endObject();
  }

  @Override public CommandPayload fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull();

    String command = null;
    String roomId = null;
    String params = null;

    StringBuilder errorBuilder = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            command = reader.nextString();
          }
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            roomId = reader.nextString();
          }
          break;
        case 2:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            params = reader.nextString();
          }
          break;
        case -1:
          // nextName is called before skipValue because selectName does not consume a name it
          // fails to match.
          reader.nextName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // params has no check, so {"command":"x","roomId":"r"} builds a payload with null params,
    // while leaving out roomId throws.
    if (command == null) errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "command");
    if (roomId == null) errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "roomId");

    if (errorBuilder != null) {
      throw new NullPointerException(errorBuilder.toString());
    }

    return new CommandPayload(command, roomId, params);
  }
}
