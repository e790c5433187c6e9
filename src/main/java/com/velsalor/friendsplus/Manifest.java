/*
 * Holds the app's custom message permission name as a constant.
 */
package com.velsalor.friendsplus;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.velsalor.friendsplus.permission.JPUSH_MESSAGE";
  }
}
