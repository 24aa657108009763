/*
 * Converts an EmailLoginPayload to and from a JSON object with the string keys user, password and
 * code. Writing emits all three keys even when code is null. Reading takes the keys in any order
 * and discards unknown ones. It requires non-null user and password, while code stays optional.
 */
package chat.rocket.core.internal.model;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiEmailLoginPayloadJsonAdapter extends NamedJsonAdapter<EmailLoginPayload> {
  /**
   * The positions in this list are the switch cases below: user is 0, password is 1, code is 2,
   * and an unmatched name is -1.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("user", "password", "code");

  public KotshiEmailLoginPayloadJsonAdapter() {
    super("KotshiJsonAdapter(EmailLoginPayload)");
  }

  @Override public void toJson(JsonWriter writer, EmailLoginPayload value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("user");
    writer.value(value.getUser());
    writer.name("password");
    writer.value(value.getPassword());
    writer.name("code");
    writer.value(value.getCode());
    writer.endObject();
  }

  @Override public EmailLoginPayload fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull();

    String user = null;
    String password = null;
    String code = null;

    StringBuilder errorBuilder = null;

    // beginObject throws if the next token is an array or a primitive, so input that is not an
    // object fails before any field is read.
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            user = reader.nextString();
          }
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            password = reader.nextString();
          }
          break;
        case 2:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            code = reader.nextString();
          }
          break;
        case -1:
          reader.nextName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // Both checks run before anything is thrown, so a body missing both user and password produces
    // one exception that names both fields instead of stopping at the first.
    if (user == null) errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "user");
    if (password == null) errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "password");

    if (errorBuilder != null) {
      throw new NullPointerException(errorBuilder.toString());
    }

    return new EmailLoginPayload(user, password, code);
  }
}
