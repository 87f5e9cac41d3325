/*
 * Exposes the JPush message permission name as a constant string.
 */
package com.wy.kuaikantoutiao;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.wy.kuaikantoutiao.permission.JPUSH_MESSAGE";
  }
}
