package com.belvinex.tim;

/**
 * Supplies the bind token. Called off the event loop and may block; returns the server's JSON reply
 * whose "data" member is a TIMToken, or null/empty on failure.
 */
public interface TIMTokenFetcher {
    String fetchToken();
}
