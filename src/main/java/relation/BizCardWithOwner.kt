package relation

import app.telvavia.entity.TelvaViaSyncEntity
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.BelongingDepartment
import com.welrerio.domain.entity.CompanySync
import com.welrerio.domain.entity.OwnerSync
import com.welrerio.domain.entity.TelvaViaSync

/**
 * A TelvaViaSync row with its owner (null when the card has no owner id or the owner row is
 * missing).
 */
data class BizCardWithOwner(
    @JvmField val telvaVia: TelvaViaSyncEntity,
    @JvmField val owner: OwnerInfo?,
) {
    companion object {
        /**
         * The synced card as the cache stored it. An owner whose company or department row is
         * missing keeps just that row's id.
         */
        fun toTelvaVia(card: BizCardWithOwner): TelvaViaSync {
            val entity = card.telvaVia
            val owner = card.owner?.let { info ->
                OwnerSync(
                    info.owner.id,
                    info.owner.name,
                    info.owner.email,
                    info.owner.subEmail,
                    info.company?.let { CompanySync(it.id, it.name, it.domainName, it.country) }
                        ?: CompanySync(info.owner.companyId, "", null, null),
                    info.department?.let { BelongingDepartment(it.id, it.name, it.implicit) }
                        ?: BelongingDepartment(info.owner.departmentId, "", false),
                )
            }
            return TelvaViaSync(
                entity.id, entity.personId, entity.companyId, owner, entity.entryStatus, entity.lastUpdateTime,
                entity.exchangeDate?.let { DateType.DateJp.parse(it) }, entity.companyName, entity.companyNameReading,
                entity.isResigned, entity.departmentName, entity.title, entity.lastName, entity.firstName,
                entity.lastNameReading, entity.firstNameReading, entity.tel, entity.secondTel, entity.email, entity.mobile,
                entity.url, entity.address, entity.groupKey, entity.isEcardExchanged,
            )
        }
    }
}
