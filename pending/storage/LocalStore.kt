package storage

/**
 * The device's local store, resolved from Koin without parameters.
 */
interface LocalStore
