/*
 * Holds a caller record as a PhoneCallTelvaVia, built from TelvaViaCaller objects by the companion
 * factory. The update time is stored as its raw string and parsed only when first read. Entry
 * status, name and title are not stored; each is fixed or derived on every read.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.DateType
import java.util.Date

data class TelvaViaCallerCache(
    override val id: String,
    override val personId: String,
    override val companyName: String?,
    override val departmentName: String?,
    override val lastName: String?,
    override val firstName: String?,
    override val tel: String?,
    override val secondTel: String?,
    override val mobile: String?,
    val lastUpdateTimeAsString: String?
) : PhoneCallTelvaVia {

    /**
     * Parsed once, on first access, through lazy and then reused. A null string gives a null date;
     * what a malformed string yields is up to ApiDate.parse.
     */
    override val lastUpdateTime: Date? by lazy {
        lastUpdateTimeAsString?.let { ApiDate.parse(it, DateType.DateTimeWithZone) }
    }

    /**
     * Every cached caller reports AVAILABLE, whatever its data holds.
     */
    override val entryStatus: TelvaViaEntryStatus
        get() = TelvaViaEntryStatus.AVAILABLE

    /**
     * A new Name is built from the stored first and last names on each read.
     */
    override val name: Name
        get() = Name(firstName, lastName)

    override val title: String?
        get() = null

    companion object {
        /**
         * One entry per caller, in input order, with telvaViaId becoming id; an empty list yields
         * an empty list.
         */
        fun createTelvaViaCallerCache(telvaViaCallers: List<TelvaViaCaller>): List<TelvaViaCallerCache> {
            return telvaViaCallers.map { telvaViaCaller ->
                TelvaViaCallerCache(
                    id = telvaViaCaller.telvaViaId,
                    personId = telvaViaCaller.personId,
                    companyName = telvaViaCaller.companyName,
                    departmentName = telvaViaCaller.departmentName,
                    lastName = telvaViaCaller.lastName,
                    firstName = telvaViaCaller.firstName,
                    tel = telvaViaCaller.tel,
                    secondTel = telvaViaCaller.secondTel,
                    mobile = telvaViaCaller.mobile,
                    lastUpdateTimeAsString = telvaViaCaller.lastUpdateTime
                )
            }
        }
    }

}
