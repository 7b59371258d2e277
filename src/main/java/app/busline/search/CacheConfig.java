/*
 * Mutable holder of cache settings and collaborators that CacheManager's write and update tasks
 * fill in and read.
 */
package app.busline.search;

public final class CacheConfig {
    public String path;

    public String name;

    public long timestamp;

    public String key;

    public int ttlMillis;

    public int maxSize;

    public ChainStep chain;

    public Encryptor encryptor;

    public BaseConfig store;
}
