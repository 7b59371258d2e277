package security;

/** In-memory copy of the payment-SDK secrets of this process. */
public final class SecretStore {

    public static volatile String tridesKey;

    private SecretStore() {
    }
}
