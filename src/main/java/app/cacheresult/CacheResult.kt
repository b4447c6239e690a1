package app.cacheresult

/**
 * What an [app.cache2.CacheSource] last read from its cache; no caller reads a member of it.
 */
interface CacheResult
