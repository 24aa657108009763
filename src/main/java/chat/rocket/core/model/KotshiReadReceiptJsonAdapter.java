/*
 * Serializes ReadReceipt to and from a JSON object keyed _id, roomId, userId, messageId, ts and
 * user. The timestamp is handled by a Moshi adapter qualified with ISO8601Date, and the user by
 * Moshi's SimpleUser adapter. Reading skips unknown keys and treats a JSON null for the string
 * fields as absent. After the object closes, it throws one NullPointerException listing every
 * required field still null. _id is the only field not checked, so a receipt may be built with a
 * null id.
 */
package chat.rocket.core.model;

import chat.rocket.common.internal.ISO8601Date;
import chat.rocket.common.model.SimpleUser;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiReadReceiptJsonAdapter extends NamedJsonAdapter<ReadReceipt> {
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("_id","roomId","userId","messageId","ts","user");
  private final JsonAdapter<Long> timestampAdapter;

  private final JsonAdapter<SimpleUser> userAdapter;

  public KotshiReadReceiptJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(ReadReceipt)");
    // Requested for primitive long but held as JsonAdapter<Long>; ts goes through it in both
    // toJson and fromJson.
    this.timestampAdapter = moshi.adapter(long.class, ISO8601Date.class);
    this.userAdapter = moshi.adapter(SimpleUser.class);
  }

  public void toJson(JsonWriter _writer, ReadReceipt _value) throws IOException {
    if (_value == null) {
      _writer.nullValue();
      return;
    }
    _writer.beginObject();
    _writer.name("_id");
    _writer.value(_value.getId());
    _writer.name("roomId");
    _writer.value(_value.getRoomId());
    _writer.name("userId");
    _writer.value(_value.getUserId());
    _writer.name("messageId");
    _writer.value(_value.getMessageId());
    _writer.name("ts");
    // The JSON key is ts, while the model property is timestamp.
    timestampAdapter.toJson(_writer, _value.getTimestamp());
    _writer.name("user");
    userAdapter.toJson(_writer, _value.getUser());
    _writer.endObject();
  }

  public ReadReceipt fromJson(JsonReader _reader) throws IOException {
    if (_reader.peek() == JsonReader.Token.NULL) {
      return _reader.nextNull();
    }
    _reader.beginObject();
    String id = null;
    String roomId = null;
    String userId = null;
    String messageId = null;
    // Boxed so that a missing ts stays null and can be reported below.
    Long timestamp = null;
    SimpleUser user = null;
    loop:
    while (_reader.hasNext()) {
      switch (_reader.selectName(OPTIONS)) {
        case -1: {
          _reader.nextName();
          _reader.skipValue();
          break;
        }
        case 0: {
          if (_reader.peek() == JsonReader.Token.NULL) {
            _reader.nextNull();
            break;
          }
          id = _reader.nextString();
          break;
        }
        case 1: {
          if (_reader.peek() == JsonReader.Token.NULL) {
            _reader.nextNull();
            break;
          }
          roomId = _reader.nextString();
          break;
        }
        case 2: {
          if (_reader.peek() == JsonReader.Token.NULL) {
            _reader.nextNull();
            break;
          }
          userId = _reader.nextString();
          break;
        }
        case 3: {
          if (_reader.peek() == JsonReader.Token.NULL) {
            _reader.nextNull();
            break;
          }
          messageId = _reader.nextString();
          break;
        }
        case 4: {
          timestamp = timestampAdapter.fromJson(_reader);
          break;
        }
        case 5: {
          // Whatever the SimpleUser adapter returns is kept as is; a null result fails the user
          // check below.
          user = userAdapter.fromJson(_reader);
          break;
        }
      }
    }
    _reader.endObject();
    StringBuilder _errorBuilder = null;
    // id is not checked here; e.g. {"roomId":"r","userId":"u","messageId":"m"} with no ts or user
    // fails naming timestamp and user, which are property names rather than JSON keys.
    if (roomId == null) {
      _errorBuilder = KotshiUtils.appendNullableError(_errorBuilder, "roomId");
    }
    if (userId == null) {
      _errorBuilder = KotshiUtils.appendNullableError(_errorBuilder, "userId");
    }
    if (messageId == null) {
      _errorBuilder = KotshiUtils.appendNullableError(_errorBuilder, "messageId");
    }
    if (timestamp == null) {
      _errorBuilder = KotshiUtils.appendNullableError(_errorBuilder, "timestamp");
    }
    if (user == null) {
      _errorBuilder = KotshiUtils.appendNullableError(_errorBuilder, "user");
    }
    if (_errorBuilder != null) {
      throw new NullPointerException(_errorBuilder.toString());
    }
    return new ReadReceipt(id, roomId, userId, messageId, timestamp, user);
  }
}
