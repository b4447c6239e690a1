package relation

import app.telvavia.entity.TelvaViaSyncEntity
import com.welrerio.domain.constant.PersonnelChangeSourceType
import com.welrerio.domain.entity.BelongingCompany
import com.welrerio.domain.entity.BelongingDepartment
import com.welrerio.domain.entity.TelvaVia
import com.welrerio.domain.entity.User

/**
 * A TelvaViaSync row with its owner (null when the card has no owner id or the owner row is
 * missing).
 */
data class BizCardWithOwner(
    @JvmField val telvaVia: TelvaViaSyncEntity,
    @JvmField val owner: OwnerInfo?,
) {
    companion object {
        /** Builds the domain card from the cached columns; what the cache does not hold is null. */
        fun toTelvaVia(card: BizCardWithOwner): TelvaVia {
            val entity = card.telvaVia
            val owner = card.owner?.let { info ->
                User.newInstance(
                    id = info.owner.id,
                    name = info.owner.name,
                    email = info.owner.email,
                    subEmail = info.owner.subEmail ?: "",
                    belongingCompany = info.company?.let {
                        BelongingCompany(it.id, it.name, it.domainName, false, it.country ?: "", false)
                    } ?: BelongingCompany(info.owner.companyId, "", null, false, "", false),
                    belongingDepartment = info.department?.let {
                        BelongingDepartment(it.id, it.name, it.implicit)
                    } ?: BelongingDepartment(info.owner.departmentId, "", false),
                )
            }
            return TelvaVia(
                entity.id, entity.personId, entity.companyId, owner, entity.entryStatus,
                null, null, entity.lastUpdateTime, entity.lastUpdateTime, entity.exchangeDate, null,
                PersonnelChangeSourceType.NONE, null,
                entity.companyName, entity.departmentName, entity.title, entity.lastName, entity.firstName,
                entity.lastNameReading, entity.firstNameReading, entity.tel, entity.email, null,
                entity.address, entity.groupKey, entity.companyNameReading, null, entity.secondTel,
                entity.mobile, entity.url, null, null, null, null, null, null, null, null, null,
                false, false, false, false, false, false, false, null, false, null,
            )
        }
    }
}
