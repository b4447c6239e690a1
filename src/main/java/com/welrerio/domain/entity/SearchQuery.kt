/*
 * Collects contact search criteria as a mutable, serializable object: callers set fields, then
 * read them back normalized. Text getters turn empty strings into null, so an unset criterion and
 * a blank one read the same.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.constant.Scope

import java.io.Serializable
import java.util.Date

class SearchQuery : Serializable {

    /**
     * Empty strings read back as null through emptyAsNull, and every text field below does the
     * same.
     */
    var name: String? = null
        get() = emptyAsNull(field)

    var address: String? = null
        get() = emptyAsNull(field)

    var departmentName: String? = null
        get() = emptyAsNull(field)

    var position: String? = null
        get() = emptyAsNull(field)

    var title: String? = null
        get() = emptyAsNull(field)

    var phone: String? = null
        get() = emptyAsNull(field)

    var email: String? = null
        get() = emptyAsNull(field)

    var companyName: String? = null
        get() = emptyAsNull(field)

    var companyKeyword: String? = null
        get() = emptyAsNull(field)

    var memo: String? = null
        get() = emptyAsNull(field)

    /**
     * The stored value becomes an ApiDate of type DateType.Date wrapping the given date, and null
     * stays null.
     */
    var exchangeDateFrom: Date? = null
        set(value) {
            field = value?.let { ApiDate(it, DateType.Date) }
        }

    var exchangeDateTo: Date? = null
        set(value) {
            field = value?.let { ApiDate(it, DateType.Date) }
        }

    var scope: Scope = Scope.getAllScope()

    val entryStatuses: Array<TelvaViaEntryStatus> = TelvaViaEntryStatus.defaults()

    var tagIds: Array<String> = emptyArray()

    var sort: TelvaViaSort = TelvaViaSort.EXCHANGE_DATE_DESC

    var page = 0

    /**
     * Recomputed on each read: limit 20 and page 3 give offset 60, and the default limit of 0
     * gives 0.
     */
    val offset: Int get() = limit * page

    var limit = 0

    private fun emptyAsNull(value: String?): String? {
        return if (value.isNullOrEmpty()) null else value
    }

}
