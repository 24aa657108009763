package com.renvanex.aq.tokensdk;

import android.net.Uri;
import android.util.Log;

/**
 * Account agent handles the creation of account data based on the URI input.
 */
public class AccountAgent {

    private static final String CLASS_TAG = "AccountAgent";

    private static final String AUTH_SCHEME = "otpauth";
    private static final String AUTH_TYPE = "totp";
    private static final String AUTH_PARAM_SECRET = "secret";
    private static final String AUTH_PARAM_ISSUER = "issuer";

    /**
     * Account parse result code: parse successfully
     */
    public static final int RESULT_OK = 0;
    /**
     * Account parse result code: invalid scheme
     */
    public static final int RESULT_INVALID_SCHEME = -1;
    /**
     * Account parse result code: invalid type
     */
    public static final int RESULT_INVALID_TYPE = -2;
    /**
     * Account parse result code: missing username
     */
    public static final int RESULT_MISSING_USERNAME = -3;
    /**
     * Account parse result code: missing secret
     */
    public static final int RESULT_MISSING_SECRET = -4;
    /**
     * Account parse result code: invalid secret
     */
    public static final int RESULT_INVAILD_SECRET = -5;

    /**
     * Store the data pulled from the uri.
     */
    public static class AccountData {
        /**
         * Account username.
         */
        public String username;

        /**
         * Secret key of the account.
         */
        public String secret;

        /**
         * Issuer name.
         */
        public String issuer;
    }

    /**
     * Early check whether the URI can be consumed by our protocol.
     *
     * @param uri URI proposed to consume
     * @return <code>true</code> if we can successfully consume the uri;
     * <code>false</code> it is definitely an invalid URI
     */
    public static boolean fastCheck(Uri uri) {
        // scheme
        if (!AUTH_SCHEME.equals(uri.getScheme()))
            return false;
        // type
        if (uri.getAuthority() == null)
            return false;

        // Any non-null authority passes here, "hotp" included; only parse requires the type to be
        // "totp".
        return true;
    }

    /**
     * Parse an otpauth URI.
     *
     * @param uri  the URI to be parsed
     * @param data receive the parsed data
     * @return code of the result
     */
    public int parse(Uri uri, AccountData data) {
        // scheme
        String scheme = uri.getScheme() == null ? null : uri.getScheme().toLowerCase();
        // type
        String type = uri.getAuthority();
        // username
        String username = uri.getPath();

        // Checks run in a fixed order (scheme, type, username, secret), and the first failure's
        // code is returned with data left unchanged.
        if (!AUTH_SCHEME.equals(scheme)) {
            Log.e(CLASS_TAG, "Invalid or missing scheme");
            return RESULT_INVALID_SCHEME;
        }
        // The authority is not lowercased, so "TOTP" is rejected with RESULT_INVALID_TYPE.
        if (!AUTH_TYPE.equals(type)) {
            Log.e(CLASS_TAG, "Invalid or missing authority");
            return RESULT_INVALID_TYPE;
        }
        // The path must begin with "/"; for example "/ alice@site " becomes "alice@site", while
        // "/" or "/   " counts as a missing username.
        username = extractUsernameInPath(username);
        if (username == null) {
            Log.e(CLASS_TAG, "Missing username");
            return RESULT_MISSING_USERNAME;
        }

        // parameters
        String secret = uri.getQueryParameter(AUTH_PARAM_SECRET);
        // An absent or empty secret gives RESULT_MISSING_SECRET, which is kept distinct from a
        // secret the native check rejects.
        if (secret == null || secret.length() == 0) {
            Log.e(CLASS_TAG, "Missing secret");
            return RESULT_MISSING_SECRET;
        }
        // This native call loads the TokenCore library the first time TokenProvider is used.
        if (!TokenProvider.checkSecret(secret)) {
            Log.e(CLASS_TAG, "Invalid secret");
            return RESULT_INVAILD_SECRET;
        }
        // The issuer is optional, so data.issuer may be null or empty after a successful parse.
        String issuer = uri.getQueryParameter(AUTH_PARAM_ISSUER);
        if (issuer == null || issuer.length() == 0) {
            Log.e(CLASS_TAG, "Missing issuer");
            // won't be fatal
        }

        // Passing null for data only validates the URI and still returns the result code.
        if (data != null) {
            data.username = username;
            data.secret = secret;
            data.issuer = issuer;
        }
        return RESULT_OK;
    }

    private static String extractUsernameInPath(String path) {
        if (path == null || !(path.startsWith("/")))
            return null;
        // The leading "/" is removed before trimming, so whitespace right after the slash is
        // dropped too.
        path = path.substring(1).trim();
        if (path.length() == 0)
            return null;
        return path;
    }

}
