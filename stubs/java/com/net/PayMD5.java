/*
 * Stand-in for the red-packet SDK's com.net.PayMD5 (not served): the form body of a request, its fields in key
 * order, url-encoded, followed by sign = md5 of "k1=v1&k2=v2..." (the unencoded fields in the same order).
 */
package com.net;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class PayMD5 {

    public static String getPostFormString(TreeMap<String, String> data) throws UnsupportedEncodingException {
        StringBuilder form = new StringBuilder();
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> e : data.entrySet()) {
            if (plain.length() > 0) {
                plain.append('&');
                form.append('&');
            }
            plain.append(e.getKey()).append('=').append(e.getValue());
            form.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return form.append("&sign=").append(md5(plain.toString())).toString();
    }

    private static String md5(String s) throws UnsupportedEncodingException {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
