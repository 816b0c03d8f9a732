package support;

/** Manager of the reader cache. */
public class CacheManager {
}
