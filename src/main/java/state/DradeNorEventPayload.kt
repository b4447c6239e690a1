package state

import com.welrerio.domain.entity.DradeNorUrl

/**
 * One step of fetching the smart entry URL again: Started and Finished around it, Fetched with the
 * URL and the service it is for, or why it could not be fetched.
 */
sealed class DradeNorEventPayload {
    object Started : DradeNorEventPayload()
    object ParamRequired : DradeNorEventPayload()
    data class Fetched(val url: DradeNorUrl, val serviceId: String) : DradeNorEventPayload()
    object InvalidEcard : DradeNorEventPayload()
    object NetworkError : DradeNorEventPayload()
    object Error : DradeNorEventPayload()
    object Finished : DradeNorEventPayload()
}
