/*
 * Converts OauthData to and from a JSON object with the string keys credentialToken and
 * credentialSecret. Writing emits both keys in that order. Reading accepts them in either order,
 * skips any other keys, and requires both values to be non-null before it builds the object.
 */
package chat.rocket.core.internal.model;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiOauthDataJsonAdapter extends NamedJsonAdapter<OauthData> {
  /**
   * The indices match the switch below: credentialToken is 0, credentialSecret is 1, and any other
   * name is -1.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("credentialToken", "credentialSecret");

  public KotshiOauthDataJsonAdapter() {
    super("KotshiJsonAdapter(OauthData)");
  }

  @Override public void toJson(JsonWriter writer, OauthData value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("credentialToken");
    writer.value(value.getCredentialToken());
    writer.name("credentialSecret");
    writer.value(value.getCredentialSecret());
    writer.endObject();
  }

  @Override public OauthData fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull();

    String credentialToken = null;
    String credentialSecret = null;

    StringBuilder errorBuilder = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            // Moshi's nextString also accepts a number token and returns its text, so
            // {"credentialToken":123} yields the string "123".
            credentialToken = reader.nextString();
          }
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            credentialSecret = reader.nextString();
          }
          break;
        case -1:
          reader.nextName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // Both fields are required: {"credentialToken":"t"} throws a NullPointerException that names
    // credentialSecret, and an empty object produces a message naming both fields.
    if (credentialToken == null) errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "credentialToken");
    if (credentialSecret == null) errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "credentialSecret");

    if (errorBuilder != null) {
      throw new NullPointerException(errorBuilder.toString());
    }

    return new OauthData(credentialToken, credentialSecret);
  }
}
