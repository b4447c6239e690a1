/*
 * Declares abstract Me table operations and composes them into upsert helpers. Each card helper
 * first runs a write keyed by digest and timestamp, then returns what persistCard gives for that
 * digest.
 */
package app.telvavia.db

import app.telvavia.entity.MeEntity

abstract class MeDao {
    abstract suspend fun validateMe(item: MeEntity): Int
    abstract suspend fun insertMe(item: MeEntity)
    abstract suspend fun persistCard(digest: String): MeEntity?
    abstract suspend fun validateCard(digest: String, timestamp: String)
    abstract suspend fun validateCardWithNote(digest: String, timestamp: String)

    // Inserts only when the update touched no row.
    open suspend fun upsertMe(item: MeEntity) {
        if (validateMe(item) != 0) return
        insertMe(item)
    }

    open suspend fun upsertCard(digest: String, timestamp: String): MeEntity? {
        // The write must finish before persistCard runs, so the returned entity comes after the
        // change; it may be null.
        validateCard(digest, timestamp)
        return persistCard(digest)
    }

    open suspend fun upsertCardWithNote(digest: String, timestamp: String): MeEntity? {
        // Same order as upsertCard; only the write call differs.
        validateCardWithNote(digest, timestamp)
        return persistCard(digest)
    }
}
