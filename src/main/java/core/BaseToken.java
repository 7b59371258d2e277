/*
 * Immutable credential triple whose expiry check compares whole epoch seconds against the current
 * clock.
 */
package core;

/** Temporary storage credentials: key id, key secret and expiry (epoch seconds). */
public class BaseToken {

    private final String accessKeyId;
    private final String accessKeySecret;
    private final long expiration;

    public BaseToken(String accessKeyId, String accessKeySecret, long expiration) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.expiration = expiration;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public long getExpiration() {
        return expiration;
    }

    public boolean isExpired() {
        // Expired from the exact expiration second on: with expiration 1000, a clock of 999999 ms
        // is still valid and 1000000 ms is not.
        return System.currentTimeMillis() / 1000 >= expiration;
    }
}
