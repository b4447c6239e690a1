package app.repository

/**
 * Contact synchronization; its only implementation in the code is the no-op one, which declares
 * no member.
 */
interface ContactSyncRepository
