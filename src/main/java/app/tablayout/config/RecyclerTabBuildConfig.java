/*
 * Constant build settings for the tab layout library: release build type, debugging off and its
 * package name.
 */
package app.tablayout.config;

public final class RecyclerTabBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.belvinex.recyclertablayout";
  public static final String BUILD_TYPE = "release";
}
