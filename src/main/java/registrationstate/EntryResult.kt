/*
 * Outcomes of an entry attempt. Only Success carries data, a DradeNorUrl and a serviceId; the
 * objects mark idle, empty or failure cases.
 */
package registrationstate

import com.welrerio.domain.entity.DradeNorUrl

sealed class EntryResult {
    object Idle : EntryResult()

    data class Success(
        val url: DradeNorUrl,
        val serviceId: String
    ) : EntryResult()

    object Empty : EntryResult()

    object Unavailable : EntryResult()

    object Cancelled : EntryResult()

    object Timeout : EntryResult()
    object Unknown : EntryResult()

}
