/*
 * The one-time passcode the stand-in HTTP backend checks (RFC 6238 over the minute index, HMAC-SHA1 keyed with
 * the user's base32 secret), computed the same way as the TokenCore replacement the app uses. Not part of the app.
 */
package standin;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class Totp {
    private Totp() {
    }

    /** The 6-digit passcode of the given minute (time in ms / 60000). */
    public static String passcode(String base32Secret, long minute) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(base32(base32Secret), "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(minute).array());
            int off = h[19] & 0x0f;
            int bin = ((h[off] & 0x7f) << 24) | ((h[off + 1] & 0xff) << 16) | ((h[off + 2] & 0xff) << 8) | (h[off + 3] & 0xff);
            return String.format("%06d", bin % 1_000_000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the passcode is the user's for the current minute or the one before or after (clock skew). */
    public static boolean check(String base32Secret, String passcode, long nowMillis) {
        // Steps are 60 s, not RFC 6238's default 30 s, so a passcode computed with the RFC's
        // default step does not match here.
        long minute = nowMillis / 60_000;
        for (long m = minute - 1; m <= minute + 1; m++) if (passcode(base32Secret, m).equals(passcode)) return true;
        return false;
    }

    private static byte[] base32(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int acc = 0, bits = 0;
        for (char c : s.toUpperCase().toCharArray()) {
            if (c == '=' || c == ' ') continue;
            int v = c >= 'A' && c <= 'Z' ? c - 'A' : c >= '2' && c <= '7' ? c - '2' + 26 : -1;
            if (v < 0) throw new IllegalArgumentException("base32: " + s);
            acc = (acc << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out.write((acc >> (bits - 8)) & 0xff);
                bits -= 8;
            }
        }
        return out.toByteArray();
    }
}
