package model

import app.userdetail.usecase.TelType

/**
 * One-off requests of the colleague's detail screen after a tap on a phone number.
 */
sealed class FetchUserBasicInformationEvent {
    /** Dial the number as it is. */
    data class OpenPhone(val tel: String) : FetchUserBasicInformationEvent()

    /** Ask which outgoing prefix to put before the number first. */
    data class AskPrefix(val tel: String, val telType: TelType) : FetchUserBasicInformationEvent()
}
