/*
 * Converts a batch of synced cards into four entity lists and passes them together to one
 * repository syncCards call. Owners are taken once per owner id. Companies and departments are
 * taken once per id, only from those owners, so one that no card's owner points to is not written.
 * Each card maps to one entity that keeps just the owner's id, plus derived search fields.
 */
package data.local

import app.telvavia.entity.BelongingDepartmentEntity
import app.telvavia.entity.TelvaViaSyncEntity
import app.telvavia.entity.CompanySyncEntity
import app.telvavia.entity.OwnerSyncEntity
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.TelvaViaSync

class StoreBizCardsAction(
    val bizCards: List<TelvaViaSync>,
    private val dataSource: TelvaViaLocalCache,
) {

    suspend operator fun invoke() {
        // データを個別のテーブルに保存
        val distinctOwners = bizCards.distinctBy { it.owner?.id }
        // distinctBy keeps the first card for each owner id and treats all ownerless cards as one
        // null key, which mapNotNull then drops. Example: owners A, A, null, B give [A, B].
        val ownerBase = distinctOwners.mapNotNull { it.owner }
        val ownerList = ownerBase.map {
            OwnerSyncEntity(
                id              = it.id,
                name            = it.name,
                email           = it.email,
                subEmail        = it.subEmail,
                companyId       = it.company.id,
                departmentId    = it.mainDepartment.id,
            )
        }

        // A repeated company id keeps the first owner's company object; later copies with the same
        // id are ignored.
        val companyList = ownerBase.distinctBy { it.company.id }.map { it.company }
        val companyListData = companyList.map {
            CompanySyncEntity(
                id                 = it.id,
                name               = it.name,
                domainName         = it.domainName,
                country            = it.country,
            )
        }

        // The same first-wins dedupe applies by main department id, so only the owners' main
        // departments are stored.
        val departmentList = ownerBase.distinctBy { it.mainDepartment.id }.map { it.mainDepartment }
        val belongingDepartmentList = departmentList.map {
            BelongingDepartmentEntity(
                id          = it.id,
                name        = it.name,
                implicit    = it.implicit,
            )
        }

        // Produces one entity per input card, duplicates and ownerless cards included. ownerId is
        // null when owner is null, and exchangeDate is either null or a DateJp-formatted string.
        val galdaRia = bizCards.map {
            // The search columns are derived from this row's own phone, name and company fields
            // through SearchTextUtils.
            TelvaViaSyncEntity(
                id              = it.id,
                personId        = it.personId,
                companyId       = it.companyId,
                ownerId         = it.owner?.id,
                entryStatus     = it.entryStatus,
                lastUpdateTime  = it.lastUpdateTimeAsString,
                exchangeDate = it.exchangeDate?.let { DateType.DateJp.format(it) },

                companyName     = it.companyName,
                companyNameReading = it.companyNameReading,
                isResigned              = it.isResigned,
                departmentName        = it.departmentName,
                title             = it.title,
                firstName           = it.firstName,
                lastName            = it.lastName,
                firstNameReading = it.firstNameReading,
                lastNameReading = it.lastNameReading,

                tel             = it.tel,
                secondTel           = it.secondTel,
                email           = it.email,
                mobile          = it.mobile,
                url             = it.url,
                address         = it.address,

                groupKey        = it.groupKey,
                isEcardExchanged        = it.isEcardExchanged,

                telForSearch            = TelvaViaSyncEntity.SearchTextUtils.normalizeTel(it.tel),
                secondTelForSearch      = TelvaViaSyncEntity.SearchTextUtils.normalizeTel(it.secondTel),
                mobileForSearch         = TelvaViaSyncEntity.SearchTextUtils.normalizeTel(it.mobile),

                forwardMatchNameForSearch = TelvaViaSyncEntity.SearchTextUtils.joinNames(it.lastName, it.firstName, it.lastNameReading, it.firstNameReading),
                partialMatchCompanyForSearch = TelvaViaSyncEntity.SearchTextUtils.joinCompanies(
                    it.companyName, it.companyNameReading
                ),
            )
        }

        val repo = dataSource.telvaViaRepository
        // Runs only after all mapping finishes; an empty bizCards still calls syncCards with four
        // empty lists.
        repo.syncCards(galdaRia, ownerList, companyListData, belongingDepartmentList)
    }
}
