/*
 * Converts a ForgotPasswordPayload to and from a JSON object with a single string key, email.
 * Reading performs no required-field check, so a missing or null email reaches the constructor as
 * null.
 */
package chat.rocket.core.internal.model;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiForgotPasswordPayloadJsonAdapter extends NamedJsonAdapter<ForgotPasswordPayload> {
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("email");

  public KotshiForgotPasswordPayloadJsonAdapter() {
    super("KotshiJsonAdapter(ForgotPasswordPayload)");
  }

  @Override public void toJson(JsonWriter writer, ForgotPasswordPayload value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("email");
    writer.value(value.getEmail());
    writer.endObject();
  }

  @Override public ForgotPasswordPayload fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull();

    String email = null;

    reader.beginObject();
    while (reader.hasNext()) {
      // selectName returns 0 for email and -1 for any other key, which is then skipped together
      // with its value, whether that value is a primitive, an object or an array.
      switch (reader.selectName(OPTIONS)) {
        case 0:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            email = reader.nextString();
          }
          break;
        case -1:
          reader.nextName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // When no field is found, an empty object {} still produces a payload whose email is null.
    return new ForgotPasswordPayload(email);
  }
}
