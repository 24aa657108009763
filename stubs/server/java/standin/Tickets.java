/*
 * Stand-in sign-in: tickets issued by the HTTP stand-in's AUTH_CHECK and checked by the IM stand-in's
 * SRS handshake. A plain stand-in, not part of the app.
 */
package standin;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Tickets {
    private static final Map<String, String> USERS = new ConcurrentHashMap<>();

    private Tickets() {
    }

    public static String issue(String userName) {
        String ticket = UUID.randomUUID().toString().replace("-", "");
        USERS.put(ticket, userName);
        return ticket;
    }

    /** The user name the ticket was issued to, or null. */
    public static String userOf(String ticket) {
        return ticket == null ? null : USERS.get(ticket);
    }
}
