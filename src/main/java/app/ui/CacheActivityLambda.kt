package app.ui

/** Holds the value that the header definition (app/di3/ServiceLocator.cacheStore) reads. */
class CacheActivityLambda(val kind: Int, val target: Any?)
