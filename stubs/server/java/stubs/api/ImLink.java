// Stand-in for the app's own server: what the API stand-in and the stand-in IM server tell each other.
package stubs.api;

/**
 * Events the API stand-in passes to the IM server (set with ApiServer.setImLink). The IM server sends the messages;
 * account 10000 is the system account.
 */
public interface ImLink {
    /** Checks the token an IM client binds with; ApiServer implements it (tokens come from GET im/token). */
    interface Tokens {
        boolean check(String account, String token);
    }

    /** A user asked for the first-login messages (im/login/init), once per account. */
    default void loginInit(int uid) {
    }

    /** A gift was sent and paid; the IM server may deliver the gift bubble from fromUid to toUid. */
    default void giftSent(int fromUid, int toUid, String giftName, String giftUrl, int price) {
    }
}
