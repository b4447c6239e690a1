/*
 * Contract for a source that exposes a cache result, its key and a string-map cache.
 */
package app.cache2;

import app.cacheresult.CacheResult;

public interface CacheSource {

  CacheResult getResult();

  String getKey();

  StringMapCache getCache();

}
