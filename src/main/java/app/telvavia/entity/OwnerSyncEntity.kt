package app.telvavia.entity

/**
 * The owner of a synchronized card (OwnerSync table).
 */
data class OwnerSyncEntity(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val email: String,
    @JvmField val subEmail: String?,
    @JvmField val companyId: String,
    @JvmField val departmentId: String,
)
