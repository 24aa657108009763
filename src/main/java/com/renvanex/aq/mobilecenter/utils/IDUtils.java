package com.renvanex.aq.mobilecenter.utils;

/**
 * IM user ids: "<areaId>N<numId>" (group ids are plain numbers, so an "N" marks a person).
 */
public class IDUtils {

    public static String getUserIdByAreaAndNum(int areaId, int numId) {
        return areaId + "N" + numId;
    }

    /**
     * @return {areaId, numId}
     */
    public static String[] getUserAreaAndNumId(String userId) {
        // "12N345" gives {"12", "345"}; an id without "N" gives a one-element array.
        return userId.split("N");
    }
}
