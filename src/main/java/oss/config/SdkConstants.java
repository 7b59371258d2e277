/*
 * Holds compile-time build metadata: a debug flag, SDK package name, build type, suffix, version
 * string and build number.
 */
package oss.config;

public final class SdkConstants {
  public static final boolean DEBUG = false;
  public static final String SDK_NAME ="com.alibaba.sdk.android.oss_android_sdk";
  public static final String BUILD_TYPE ="release";
  public static final String BUILD_SUFFIX ="";
  public static final String VERSION ="2.9.12";
  public static final int BUILD_NUMBER =40;
}
