/*
 * Exposes the base utility class's device, app, SDK, network and cache helpers as static methods,
 * mostly by direct delegation. The three token readers wrap the base token in an StsToken copy, so
 * callers get this package's type, and a null base token gives null. getUserAgent and
 * getCachedStsToken are synchronized on the SdkUtils class, so those two calls cannot run at the
 * same time.
 */
package oss.util;

import android.content.Context;

import core.BaseSdkUtils;

public class SdkUtils extends BaseSdkUtils
{
  public static String getDeviceId(Context context)
  {
    return BaseSdkUtils.getDeviceId(context);
  }

  public static void clearCache(Context context) {
    BaseSdkUtils.clearCache(context);
  }

  public static String getAppVersion(Context context) {
    return BaseSdkUtils.getAppVersion(context);
  }

  public static String getAppName(Context context) {
    return BaseSdkUtils.getAppName(context);
  }

  synchronized public static String getUserAgent(Context context) {
    return BaseSdkUtils.getUserAgent(context);
  }

  public static String getSdkVersion(Context context) {
    return BaseSdkUtils.getSdkVersion(context);
  }

  public static StsToken getStsToken(Context context) {
    return StsToken.copyOf(BaseSdkUtils.readToken(context));
  }

  /**
   * Any exception from the base check reaches the caller unchanged.
   */
  public static boolean isNetworkAvailable(Context context) throws Exception {
    return BaseSdkUtils.isNetworkAvailable(context);
  }

  synchronized public static StsToken getCachedStsToken(Context context) {
    return StsToken.copyOf(BaseSdkUtils.readCachedToken(context));
  }

  public static StsToken getCurrentStsToken(Context context) {
    return StsToken.copyOf(BaseSdkUtils.readCurrentToken(context));
  }
}
