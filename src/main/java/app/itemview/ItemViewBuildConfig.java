/*
 * Compile-time constants for the application id, the build type and the debug flag.
 */
package app.itemview;

public final class ItemViewBuildConfig {
    public static final String applicationId = "com.belvinex.itemview";
    public static final String buildType = "release";
    public static final boolean debug = false;
}
