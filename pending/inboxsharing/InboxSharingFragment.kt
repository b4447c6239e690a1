package inboxsharing

import androidx.fragment.app.Fragment
import app.analytics.event.ActionDispatcher
import app.camera.ZenroZaDelegate

/** The inbox's sharing prompt; its button tracks the tap and opens the card inbox. */
class InboxSharingFragment : Fragment() {
    lateinit var tracker: ActionDispatcher
    lateinit var zenroZaRouter: ZenroZaDelegate
}
