package repository

/**
 * The data source a session's view model reads, resolved from Koin without parameters.
 */
interface Repository
