package io.mpos.taptophone;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.mpos.taptophone";
  public static final String BUILD_TYPE = "release";
  public static final String MASTERCARD_SONIC_BRANDING_VERSION = "1.5.0";
  public static final String SDK_KIC_VERSION = "25.06.10";
}
