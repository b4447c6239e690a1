/*
 * Looks up cached callers matching a phone number through the DAO and maps each row back to the
 * domain type.
 */
package data.local

import telvavia.TelvaViaCallerDaoHolder
import com.welrerio.domain.entity.TelvaViaCallerCache

class TelvaViaCallerFindByPhoneNumber constructor(
    private val source: TelvaViaCallerDaoHolder,
    private val phoneNumber: String,
) {
    suspend operator fun invoke(): List<TelvaViaCallerCache> {
        // Rows are destructured by position, so the row's component order must match these names,
        // or fields of the same type would silently swap; no match gives an empty list.
        return source.dao.findByPhoneNumber(phoneNumber)
            .map { (id, personId, companyName, departmentName, lastName, firstName, tel, secondTel, mobile, lastUpdateTimeAsString) ->
                TelvaViaCallerCache(
                    id = id,
                    personId = personId,
                    companyName = companyName,
                    departmentName = departmentName,
                    lastName = lastName,
                    firstName = firstName,
                    tel = tel,
                    secondTel = secondTel,
                    mobile = mobile,
                    lastUpdateTimeAsString = lastUpdateTimeAsString
                )
            }
    }
}
