package app.telvavia.entity

/**
 * One view of a colleague's profile (ViewedSynchronizedUser table); id 0 lets the database assign the record id.
 */
data class ViewedSynchronizedUserEntity(
    @JvmField val id: Long = 0,
    @JvmField val userId: String,
    @JvmField val createdAt: Long,
)
