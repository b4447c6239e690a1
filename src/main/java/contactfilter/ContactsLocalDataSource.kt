/*
 * Saves three contact filters in key-value preferences and reads them back: one attended filter
 * and two following filters, one for colleagues and one for companies. Missing or unreadable
 * stored values fall back to the companion defaults. Method lists are stored as comma-joined enum
 * names by joinRelationTypes and parsed back by parseRelationTypes. Each get/store pair uses its
 * own keys, so the three filters never overwrite each other.
 */
package contactfilter

import app.preferences.ContactFilterKey
import app.preferences.Preferences

class ContactsLocalDataSource(private val preferences: Preferences) {
    suspend fun getAttendedContactFilter(): AttendedContactFilter {
        val types = preferences.getString(ContactFilterKey.CONTACT_FILTER_ATTENDED_TYPE)
            ?.let {
                // A stored value that yields no valid method, such as the one written for an empty
                // list, reads back as the defaults rather than an empty list.
                parseRelationTypes(it) ?: defaultAttendedTypes
            } ?: defaultAttendedTypes
        // The memo flag reads as false until a value has been stored.
        val memo = preferences.getBoolean(ContactFilterKey.CONTACT_FILTER_ATTENDED_MEMO, false)
        val kind = preferences.getString(ContactFilterKey.CONTACT_RELATION_TYPE)
            ?.let {
                // An unrecognised stored status name falls back to defaultAttendedKind instead of
                // throwing.
                try {
                    AttendanceStatus.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: defaultAttendedKind
        return AttendedContactFilter(types, memo, kind)
    }

    suspend fun getTallaDexContactFilter(): FollowingContactFilter {
        val types = preferences.getString(ContactFilterKey.CONTACT_FILTER_FOLLOWING_COLLEAGUE_TYPE)
            ?.let {
                parseRelationTypes(it) ?: defaultColleagueTypes
            } ?: defaultColleagueTypes
        val memo =
            preferences.getBoolean(ContactFilterKey.CONTACT_FILTER_FOLLOWING_COLLEAGUE_MEMO, false)
        return FollowingContactFilter(types, memo)
    }

    suspend fun getFollowingCompanyContactFilter(): FollowingContactFilter {
        val types = preferences.getString(ContactFilterKey.CONTACT_FILTER_FOLLOWING_COMPANY_TYPE)
            ?.let {
                parseRelationTypes(it) ?: defaultCompanyTypes
            } ?: defaultCompanyTypes
        val memo =
            preferences.getBoolean(ContactFilterKey.CONTACT_FILTER_FOLLOWING_COMPANY_MEMO, false)
        return FollowingContactFilter(types, memo)
    }

    suspend fun storeAttendedContactFilter(filter: AttendedContactFilter) {
        preferences.putString(ContactFilterKey.CONTACT_FILTER_ATTENDED_TYPE, joinRelationTypes(filter.contactMethods))
        preferences.putBoolean(ContactFilterKey.CONTACT_FILTER_ATTENDED_MEMO, filter.hasMemo)
        // The status is written with toString() and read back with valueOf, so it round-trips only
        // while toString returns the constant's name.
        preferences.putString(ContactFilterKey.CONTACT_RELATION_TYPE, filter.status.toString())
    }

    suspend fun storeTallaDexContactFilter(filter: FollowingContactFilter) {
        preferences.putString(ContactFilterKey.CONTACT_FILTER_FOLLOWING_COLLEAGUE_TYPE, joinRelationTypes(filter.types))
        preferences.putBoolean(ContactFilterKey.CONTACT_FILTER_FOLLOWING_COLLEAGUE_MEMO, filter.memo)
    }

    suspend fun storeFollowingCompanyContactFilter(filter: FollowingContactFilter) {
        preferences.putString(ContactFilterKey.CONTACT_FILTER_FOLLOWING_COMPANY_TYPE, joinRelationTypes(filter.types))
        preferences.putBoolean(ContactFilterKey.CONTACT_FILTER_FOLLOWING_COMPANY_MEMO, filter.memo)
    }

    companion object {
        val defaultAttendedTypes = listOf(
            ContactMethod.MEETING,
            ContactMethod.ONLINE_MEETING,
            ContactMethod.TEL,
            ContactMethod.EMAIL
        )
        val defaultAttendedKind = AttendanceStatus.ATTENDED
        val defaultColleagueTypes = listOf(
            ContactMethod.MEETING,
            ContactMethod.ONLINE_MEETING
        )
        val defaultCompanyTypes = listOf(
            ContactMethod.MEETING,
            ContactMethod.ONLINE_MEETING
        )

        // Unknown names are skipped; null when nothing valid remains.
        private fun parseRelationTypes(string: String): List<ContactMethod>? =
            string.split(",").mapNotNull {
                try {
                    ContactMethod.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }.ifEmpty { null }

        /**
         * Writes name, which is the form valueOf expects in parseRelationTypes, and keeps the list
         * order.
         */
        private fun joinRelationTypes(relationTypes: List<ContactMethod>): String =
            relationTypes.joinToString(",") { it.name }
    }
}
