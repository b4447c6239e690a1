/*
 * Holds three untyped references filled by one of three constructors, and lazily resolves a single
 * view-less Tracker fragment through the stored fragment manager. The first call finds or adds the
 * fragment, and later calls return the stored one.
 */
package app.fragment

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import app.telvavia.TelvaViaRepository
import app.telvavia.action.TelvaViaDraftStore
import api.BizCardsApi
import priretro.ConfigHolder
import permission.InvitationInputModeProvider
// The view-less fragment the permission provider's form adds under its tag.
import permission.InvitationInputModeProvider.RequestFragment as Tracker
import screeninstance.Dispatcher

// The constructors share the same three fields; only the fragment lookup below uses them as a cache.
class TelvaViaDependencies {
    /**
     * The first two constructors fill this with their first argument; the third leaves it null, so
     * getFragment has to look the fragment up.
     */
    var cachedFragment: Any? = null
    val fragmentManager: Any
    val provider: Any

    constructor(owner: ViewModelStoreOwner, configHolder: ConfigHolder, dispatcher: Dispatcher) {
        cachedFragment = owner
        fragmentManager = configHolder
        provider = dispatcher
    }

    constructor(bizCardsApi: BizCardsApi, repository: TelvaViaRepository, draftStore: TelvaViaDraftStore) {
        cachedFragment = bizCardsApi
        fragmentManager = repository
        provider = draftStore
    }

    /**
     * cachedFragment stays null here, so the first getFragment call resolves it through this
     * fragment manager.
     */
    constructor(provider: InvitationInputModeProvider, fragmentManager: FragmentManager) {
        this.provider = provider
        this.fragmentManager = fragmentManager
    }

    fun getFragment(): Tracker {
        // Locking on the instance makes the null check, lookup, add and store one step, so two
        // concurrent callers cannot each add a fragment.
        synchronized(this) {
            if (cachedFragment == null) {
                val pageId = "d"
                // This cast needs fragmentManager to hold a FragmentManager, as only the third
                // constructor guarantees, or it throws ClassCastException.
                val fm = fragmentManager as FragmentManager
                // A fragment already attached under the same tag is reused, so no second copy is
                // added.
                var fragment = fm.findFragmentByTag(pageId) as Tracker?
                if (fragment == null) {
                    fragment = Tracker()
                    // Container id 0 adds the fragment with no view, and commitNow applies it
                    // before returning, so the next lookup by tag on this manager finds it.
                    fm.beginTransaction().add(0, fragment, pageId).commitNow()
                }
                cachedFragment = fragment
            }
            return cachedFragment as Tracker
        }
    }
}
