package app.telvavia.entity

/**
 * The department a synchronized colleague belongs to (SynchronizedUserBelongingDepartment table).
 */
data class BelongingDepartmentEntity2(
    @JvmField val departmentId: String,
    @JvmField val name: String,
)
