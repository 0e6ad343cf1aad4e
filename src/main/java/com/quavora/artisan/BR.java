package com.quavora.artisan;

/**
 * Variable ids used by data binding. The binding classes compare these numbers literally in
 * setVariable, and DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int account = 1;

  public static final int addressCorrect = 2;

  public static final int addressNotCorrect = 3;

  public static final int balance = 4;

  public static final int called = 5;

  public static final int checkType = 6;

  public static final int config = 7;

  public static final int contactPic = 8;

  public static final int data = 9;

  public static final int detail = 10;

  public static final int guideTag = 11;

  public static final int installed = 12;

  public static final int item = 13;

  public static final int needServing = 14;

  public static final int notInstall = 15;

  public static final int notNeedServing = 16;

  public static final int note = 17;

  public static final int option = 18;

  public static final int response = 19;

  public static final int showPic3 = 20;

  public static final int storage = 21;

  public static final int time = 22;

  public static final int unpacking = 23;

  public static final int vm = 24;
}
