/*
 * Converts an OauthLoginPayload to and from a JSON object with one key, oauth, whose nested value
 * is handed to the OauthData adapter resolved from Moshi. That nested adapter deals with the inner
 * object's own keys, and this class only requires that oauth ends up non-null.
 */
package chat.rocket.core.internal.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiOauthLoginPayloadJsonAdapter extends NamedJsonAdapter<OauthLoginPayload> {
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("oauth");

  private final JsonAdapter<OauthData> oauthAdapter;

  public KotshiOauthLoginPayloadJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(OauthLoginPayload)");

    // This adapter is resolved once at construction, and the Moshi instance decides which adapter
    // serves OauthData.
    oauthAdapter = moshi.adapter(OauthData.class);
  }

  @Override public void toJson(JsonWriter writer, OauthLoginPayload value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("oauth");
    oauthAdapter.toJson(writer, value.getOauth());
    writer.endObject();
  }

  @Override public OauthLoginPayload fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull();

    OauthData oauth = null;

    StringBuilder errorBuilder = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          // Whatever the nested adapter returns is kept as is, a null result is rejected by the
          // check below, and any exception from the nested parse leaves this method.
          oauth = oauthAdapter.fromJson(reader);
          break;
        case -1:
          reader.nextName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // An object with no oauth key, such as {}, throws here.
    if (oauth == null) errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "oauth");

    if (errorBuilder != null) {
      throw new NullPointerException(errorBuilder.toString());
    }

    return new OauthLoginPayload(oauth);
  }
}
