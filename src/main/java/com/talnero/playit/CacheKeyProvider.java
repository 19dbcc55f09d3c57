package com.talnero.playit;

/**
 * Declares one method returning a string key, and T is not used by it.
 */
public interface CacheKeyProvider<T> {
  public String getCacheKey();
}
