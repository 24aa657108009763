/*
 * Stand-in data: the one small seed file (standin/seed.json) that both stand-in servers, the HTTP backend
 * and the IM server, start from. Not part of the app.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public final class Seed {
    /** A seeded user: known to the HTTP backend (sign-in, user info) and to the IM server (same imId). */
    public static class User {
        public long imId;
        public String userName;
        public String domain;
        public String secret;
        public String name;
        public String email;
        public String phone;
        public String departmentId;
        public String avatar;
    }

    private static JsonObject data;

    private Seed() {
    }

    /** The whole seed file; each stand-in reads the sections it serves. */
    public static synchronized JsonObject data() {
        if (data == null) {
            try (Reader r = new InputStreamReader(Seed.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(r, JsonObject.class);
            } catch (Exception e) {
                throw new IllegalStateException("standin/seed.json", e);
            }
        }
        return data;
    }

    public static List<User> users() {
        return Arrays.asList(new Gson().fromJson(data().get("users"), User[].class));
    }

    public static User user(String userName) {
        for (User u : users()) if (u.userName.equals(userName)) return u;
        return null;
    }

    public static User user(long imId) {
        for (User u : users()) if (u.imId == imId) return u;
        return null;
    }
}
