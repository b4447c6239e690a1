package app.entries

/**
 * One entry of a [app.registry.Registry]: held first among its pending entries, then among its active
 * ones, until a ScheduledTask removes it from both.
 */
class Entry
