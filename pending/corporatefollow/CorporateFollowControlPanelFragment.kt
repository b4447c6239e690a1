package corporatefollow

import androidx.fragment.app.Fragment
import screeninstance.Dispatcher

/**
 * The control panel of a company's follow screen. Closing it tells the panel's store that it
 * closed and clears the selection made in it.
 */
class CorporateFollowControlPanelFragment : Fragment() {

    /** The dispatchers the panel's controls send to: the panel's own store and the selection's. */
    class Actions(val panelDispatcher: Dispatcher, val selectionDispatcher: Dispatcher)

    /** Set by the panel's injector before the panel is shown. */
    lateinit var actions: Actions
}
