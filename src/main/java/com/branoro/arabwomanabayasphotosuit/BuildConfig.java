package com.branoro.arabwomanabayasphotosuit;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
