/*
 * Holds the custom permission names declared for this application package as string constants,
 * grouped in the nested permission class, for code that checks or requests them by name.
 */
package com.galrafen.yun;

public final class Manifest {
  public static final class permission {
    public static final String ACCS = "com.example.seeeasyf.ACCS";
    public static final String AGOO = "com.example.seeeasyf.AGOO";
    public static final String MIPUSH_RECEIVE = "com.example.seeeasyf.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.example.seeeasyf.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.example.seeeasyf.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.example.seeeasyf.permission.PUSH_WRITE_PROVIDER";
  }
}
