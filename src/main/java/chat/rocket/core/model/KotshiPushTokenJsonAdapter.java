/*
 * Serializes PushToken to and from a JSON object keyed _id, appName, userId, enabled, createdAt
 * and updatedAt. Both timestamps go through a Moshi adapter for Long qualified with ISO8601Date,
 * so that adapter decides their JSON form. Reading skips unknown keys and treats a JSON null for
 * the string and boolean fields the same as an absent key. After the object closes, it throws one
 * NullPointerException that lists every required field left unset.
 */
package chat.rocket.core.model;

import chat.rocket.common.internal.ISO8601Date;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiPushTokenJsonAdapter extends NamedJsonAdapter<PushToken> {
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("_id","appName","userId","enabled","createdAt","updatedAt");
  /**
   * Shared by createdAt and updatedAt in both directions; both may stay null after reading, since
   * fromJson checks neither.
   */
  private final JsonAdapter<Long> timestampAdapter;

  public KotshiPushTokenJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(PushToken)");
    this.timestampAdapter = moshi.adapter(Long.class, ISO8601Date.class);
  }

  public void toJson(JsonWriter _writer, PushToken _value) throws IOException {
    if (_value == null) {
      _writer.nullValue();
      return;
    }
    _writer.beginObject();
    _writer.name("_id");
    _writer.value(_value.getId());
    _writer.name("appName");
    _writer.value(_value.getAppName());
    _writer.name("userId");
    _writer.value(_value.getUserId());
    _writer.name("enabled");
    _writer.value(_value.getEnabled());
    _writer.name("createdAt");
    timestampAdapter.toJson(_writer, _value.getCreatedAt());
    _writer.name("updatedAt");
    timestampAdapter.toJson(_writer, _value.getUpdatedAt());
    _writer.endObject();
  }

  public PushToken fromJson(JsonReader _reader) throws IOException {
    if (_reader.peek() == JsonReader.Token.NULL) {
      return _reader.nextNull();
    }
    _reader.beginObject();
    String id = null;
    String appName = null;
    String userId = null;
    // The flag separates an absent or null enabled from a real false, which the primitive alone
    // cannot show.
    boolean enabled$isSet = false;
    boolean enabled = false;
    Long createdAt = null;
    Long updatedAt = null;
    loop:
    while (_reader.hasNext()) {
      // Case numbers are indexes into OPTIONS, so adding or reordering a key there means
      // renumbering these cases.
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
          appName = _reader.nextString();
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
          enabled = _reader.nextBoolean();
          enabled$isSet = true;
          break;
        }
        case 4: {
          // The token is passed to the adapter as is, with no null check of its own, so handling
          // of a JSON null is left to that adapter.
          createdAt = timestampAdapter.fromJson(_reader);
          break;
        }
        case 5: {
          updatedAt = timestampAdapter.fromJson(_reader);
          break;
        }
      }
    }
    _reader.endObject();
    StringBuilder _errorBuilder = null;
    // The message uses the property name id, not the JSON key _id; e.g.
    // {"appName":"a","userId":"u","enabled":true} fails naming only id.
    if (id == null) {
      _errorBuilder = KotshiUtils.appendNullableError(_errorBuilder, "id");
    }
    if (appName == null) {
      _errorBuilder = KotshiUtils.appendNullableError(_errorBuilder, "appName");
    }
    if (userId == null) {
      _errorBuilder = KotshiUtils.appendNullableError(_errorBuilder, "userId");
    }
    if (!enabled$isSet) {
      _errorBuilder = KotshiUtils.appendNullableError(_errorBuilder, "enabled");
    }
    if (_errorBuilder != null) {
      throw new NullPointerException(_errorBuilder.toString());
    }
    return new PushToken(id, appName, userId, enabled, createdAt, updatedAt);
  }
}
