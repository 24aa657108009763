// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.common): chat.rocket.common.model.SimpleUser.
// Only named as a type by the read-receipt JSON adapter, which asks Moshi for its adapter.
package chat.rocket.common.model;

public final class SimpleUser {
}
