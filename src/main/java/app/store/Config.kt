package app.store

/**
 * The scope a dispatcher is bound to; scopes compare by identity.
 */
interface Config
