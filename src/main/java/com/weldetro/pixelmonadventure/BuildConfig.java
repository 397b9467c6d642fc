package com.weldetro.pixelmonadventure;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
