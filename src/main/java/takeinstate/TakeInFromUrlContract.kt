package takeinstate

import com.welrerio.domain.entity.virtualcard.TakeInFromUrlResult
import com.welrerio.domain.entity.virtualcard.UrlForTakeIn

/** Taking in a virtual card from a scanned URL: the scanner's state, and its one-off events. */
object TakeInFromUrlContract {
    sealed class State {
        object Idle : State()
        object Loading : State()

        /** The card was taken in; [result] names the new card and how to reply to its owner. */
        data class TakenIn(val result: TakeInFromUrlResult) : State()
        object Failed : State()
    }

    sealed class Event {
        /** The URL is a web page but no virtual card: it is offered to the browser. */
        data class OpenBrowser(val url: UrlForTakeIn) : Event()
        object InvalidVirtualCardUrl : Event()
        object LimitReached : Event()
        object InvalidQRCode : Event()
        object NetworkError : Event()
        object UnknownError : Event()
    }
}
