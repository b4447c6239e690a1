package relation

import app.telvavia.entity.BelongingDepartmentEntity2
import app.telvavia.entity.SynchronizedUserEntity

/** A SynchronizedUser row with the department row its belongingDepartmentId names. */
data class SynchronizedUserWithDepartment(
    @JvmField val user: SynchronizedUserEntity,
    @JvmField val department: BelongingDepartmentEntity2,
)
