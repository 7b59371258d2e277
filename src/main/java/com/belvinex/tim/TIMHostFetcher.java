package com.belvinex.tim;

/**
 * Supplies the socket address. Called off the event loop and may block; returns the server's JSON
 * reply whose "data" member is {"host": ..., "port": ...}, or null/empty on failure.
 */
public interface TIMHostFetcher {
    String fetchHost();
}
