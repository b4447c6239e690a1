package measurement

import android.net.Uri

// The request types that MeasurementApi's web registration and deletion calls take, and the
// builders those calls start from (each call then fails, as MeasurementApi says).

/** Registers the given sources for the top-level origin. */
class SourceRegistrationRequest(val webSourceParams: List<Uri>, val topOriginUri: Uri)

/** Deletes the registrations of the given origins and domains. */
class DeletionRequest(val domainUris: List<Uri>, val originUris: List<Uri>)

/** Registers the given triggers for the destination. */
class TriggerRegistrationRequest(val webTriggerParams: List<Uri>, val destination: Uri)

object WebSourceRequestCompat {
    fun create(): Any = Any()
}

object DeletionRequestCompat {
    fun create(): Any = Any()
}

object WebTriggerRequestCompat {
    fun create(): Any = Any()
}
