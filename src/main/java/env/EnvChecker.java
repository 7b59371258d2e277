package env;

/** Payment-SDK environment; this app always runs against production. */
public final class EnvChecker {

    public static final String PRODUCTION = "online";

    private EnvChecker() {
    }

    public static String getEnvName() {
        return PRODUCTION;
    }

    public static boolean isProduction() {
        return true;
    }
}
