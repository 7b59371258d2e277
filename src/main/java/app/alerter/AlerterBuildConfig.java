/*
 * Compile-time constants for the application id, the build type and the debug flag.
 */
package app.alerter;

public final class AlerterBuildConfig {
    public static final String applicationId = "com.tapadoo.alerter";
    public static final String buildType = "release";
    public static final boolean debug = false;
}
