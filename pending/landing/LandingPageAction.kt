package landing

import event.Action

/** What the contact page's landing page button asks for. */
sealed class LandingPageAction : Action {
    /** Open the landing page at [url]. */
    data class Open(val url: String) : LandingPageAction()
}
