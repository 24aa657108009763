/*
 * Holds the app's custom permission name strings, grouped in a nested permission class so code can
 * refer to them as Manifest.permission constants.
 */
package com.renvanex.aq.mobilecenter;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.renvanex.aq.mobilecenter.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE="com.renvanex.aq.mobilecenter.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.renvanex.aq.mobilecenter.permission.MIPUSH_RECEIVE";
  }
}
