/*
 * Serializes PagedResult<T> to and from a JSON object with the keys result, total and offset,
 * handing the result value to a Moshi adapter for the element type. Writing always emits all three
 * keys. Reading accepts the keys in any order and skips unknown keys. Once the object is closed,
 * it throws a single exception if any field is absent.
 */
package chat.rocket.core.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiPagedResultJsonAdapter<T> extends NamedJsonAdapter<PagedResult<T>> {
  /**
   * selectName returns the index of the matched key in this list, so this order must match the
   * case labels in fromJson; -1 means no key matched.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("result","total","offset");
  private final JsonAdapter<T> resultAdapter;

  public KotshiPagedResultJsonAdapter(Moshi moshi, Type[] types) {
    super("KotshiJsonAdapter(PagedResult)");
    // Only the first type argument is used, and an empty types array makes this throw.
    this.resultAdapter = moshi.adapter(types[0]);
  }

  public void toJson(JsonWriter _writer, PagedResult<T> _value) throws IOException {
    if (_value == null) {
      _writer.nullValue();
      return;
    }
    _writer.beginObject();
    _writer.name("result");
    resultAdapter.toJson(_writer, _value.getResult());
    _writer.name("total");
    _writer.value((long) _value.getTotal());
    _writer.name("offset");
    _writer.value((long) _value.getOffset());
    _writer.endObject();
  }

  public PagedResult<T> fromJson(JsonReader _reader) throws IOException {
    if (_reader.peek() == JsonReader.Token.NULL) {
      return _reader.nextNull();
    }
    _reader.beginObject();
    T result = null;
    // These flags tell a missing or null total/offset apart from a real 0, since the primitives
    // start at 0 either way.
    boolean total$isSet = false;
    long total = (long) 0;
    boolean offset$isSet = false;
    long offset = (long) 0;
    loop:
    while (_reader.hasNext()) {
      switch (_reader.selectName(OPTIONS)) {
        case -1: {
          _reader.nextName();
          _reader.skipValue();
          break;
        }
        case 0: {
          result = resultAdapter.fromJson(_reader);
          break;
        }
        case 1: {
          // A JSON null for total leaves total$isSet false, so it is reported as missing below
          // rather than read as 0.
          if (_reader.peek() == JsonReader.Token.NULL) {
            _reader.nextNull();
            break;
          }
          total = (long) _reader.nextLong();
          total$isSet = true;
          break;
        }
        case 2: {
          if (_reader.peek() == JsonReader.Token.NULL) {
            _reader.nextNull();
            break;
          }
          offset = (long) _reader.nextLong();
          offset$isSet = true;
          break;
        }
      }
    }
    _reader.endObject();
    // Missing fields are gathered into one message; e.g. an object with result and "total":5 but
    // no offset leaves offset unset, so a NullPointerException naming offset is thrown.
    StringBuilder _errorBuilder = null;
    if (result == null) {
      _errorBuilder = KotshiUtils.appendNullableError(_errorBuilder, "result");
    }
    if (!total$isSet) {
      _errorBuilder = KotshiUtils.appendNullableError(_errorBuilder, "total");
    }
    if (!offset$isSet) {
      _errorBuilder = KotshiUtils.appendNullableError(_errorBuilder, "offset");
    }
    if (_errorBuilder != null) {
      throw new NullPointerException(_errorBuilder.toString());
    }
    return new PagedResult<>(result, total, offset);
  }
}
