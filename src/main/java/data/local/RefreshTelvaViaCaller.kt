/*
 * Replaces the stored caller cache with the given domain callers, converting each one field by
 * field into a database entity and passing the whole list to the DAO in a single replaceAll call.
 */
package data.local

import app.telvavia.entity.TelvaViaCallerCacheEntity
import telvavia.TelvaViaCallerDaoHolder
import com.welrerio.domain.entity.TelvaViaCallerCache

class RefreshTelvaViaCaller constructor(
    private val source: TelvaViaCallerDaoHolder,
    private val callers: List<TelvaViaCallerCache>
) {
    suspend operator fun invoke() {
        source.dao.replaceAll(
            callers.map {
                // Every field is copied one to one, so a field added to both types must also be
                // copied here.
                TelvaViaCallerCacheEntity(
                    id = it.id,
                    personId = it.personId,
                    companyName = it.companyName,
                    departmentName = it.departmentName,
                    lastName = it.lastName,
                    firstName = it.firstName,
                    tel = it.tel,
                    secondTel = it.secondTel,
                    mobile = it.mobile,
                    lastUpdateTimeAsString = it.lastUpdateTimeAsString
                )
            }
        )
    }
}
