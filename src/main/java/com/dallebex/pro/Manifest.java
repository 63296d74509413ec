/*
 * Holds one custom permission name as a constant string.
 */
package com.dallebex.pro;

public final class Manifest {
  public static final class permission {
    public static final String blindman="getui.permission.GetuiService.com.myeyes.blindman";
  }
}
