package relation

import app.telvavia.entity.BelongingDepartmentEntity
import app.telvavia.entity.CompanySyncEntity
import app.telvavia.entity.OwnerSyncEntity

/**
 * An OwnerSync row with the company and department rows it names; either is null when its row is
 * missing.
 */
data class OwnerInfo(
    @JvmField val owner: OwnerSyncEntity,
    @JvmField val company: CompanySyncEntity?,
    @JvmField val department: BelongingDepartmentEntity?,
)
