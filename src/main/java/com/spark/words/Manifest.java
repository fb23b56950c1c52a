/*
 * Holds the app's custom permission name as a string constant for use in code.
 */
package com.spark.words;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE="com.spark.words.permission.JPUSH_MESSAGE";
  }
}
