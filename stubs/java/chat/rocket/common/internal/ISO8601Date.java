// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.common): chat.rocket.common.internal.ISO8601Date.
// Moshi qualifier for a time in milliseconds that is written as an ISO-8601 date in JSON.
package chat.rocket.common.internal;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ISO8601Date {
}
