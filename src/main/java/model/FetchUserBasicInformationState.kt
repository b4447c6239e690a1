package model

import app.profile.model.UserBasicInformationViewProperty

/**
 * What a colleague's detail screen shows: nothing yet, the fetched content, or the kind of error
 * the fetch ended in.
 */
sealed class FetchUserBasicInformationState {
    object Initial : FetchUserBasicInformationState()

    data class Content(val content: UserBasicInformationViewProperty) : FetchUserBasicInformationState()

    /** The request failed on the connection. */
    object Network : FetchUserBasicInformationState()

    /** The colleague does not exist (HTTP 404). */
    object NotFound : FetchUserBasicInformationState()

    /** Bad request, server error or service unavailable. */
    object ServerError : FetchUserBasicInformationState()

    /** Any other failure; it is reported to Crashlytics. */
    object UnexpectedError : FetchUserBasicInformationState()
}
