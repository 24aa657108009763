/*
 * Converts a ChatRoomTypePayload to and from a JSON object with the string keys roomId and type,
 * using Moshi's streaming reader and writer. Writing always emits both keys in a fixed order.
 * Reading accepts the keys in any order, ignores unknown ones, and then requires both values to be
 * present.
 */
package chat.rocket.core.internal.model;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiChatRoomTypePayloadJsonAdapter extends NamedJsonAdapter<ChatRoomTypePayload> {
  /**
   * The key order fixes the indices that selectName returns: 0 for roomId, 1 for type and -1 for
   * any other name.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("roomId", "type");

  public KotshiChatRoomTypePayloadJsonAdapter() {
    super("KotshiJsonAdapter(ChatRoomTypePayload)");
  }

  @Override public void toJson(JsonWriter writer, ChatRoomTypePayload value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("roomId");
    writer.value(value.getRoomId());
    writer.name("type");
    writer.value(value.getType());
    writer.endObject();
  }

  @Override public ChatRoomTypePayload fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull();

    String roomId = null;
    String type = null;

    StringBuilder errorBuilder = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          // A JSON null is consumed but not assigned, so with a duplicate key such as
          // {"roomId":"a","roomId":null} the earlier "a" survives.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            roomId = reader.nextString();
          }
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            type = reader.nextString();
          }
          break;
        case -1:
          reader.nextName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // A missing key and a null value both end up here, so for {"type":"d"} the thrown message
    // names roomId only.
    if (roomId == null) errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "roomId");
    if (type == null) errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "type");

    if (errorBuilder != null) {
      throw new NullPointerException(errorBuilder.toString());
    }

    return new ChatRoomTypePayload(roomId, type);
  }
}
