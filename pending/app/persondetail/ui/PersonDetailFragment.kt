package app.persondetail.ui

import androidx.fragment.app.Fragment
import app.di4.AppComponent
import app.di4.AppInjectingApplication
import data.local.MeRepository
import app.zaltanix.ZaltaNixIntentFactory
import com.welrerio.domain.entity.Person

/**
 * A person's detail page. It holds the person it shows (handed over in its arguments under
 * "key.person") and opens the person's memos through the memo screens' intents.
 */
class PersonDetailFragment : Fragment() {

    /** The person shown; null while the arguments carry none. */
    val person: Person?
        get() = arguments?.getSerializable(KEY_PERSON) as? Person

    /** The signed-in user's store, from the application graph (the author of the memos the user edits). */
    val meLocalDataSource: MeRepository by lazy {
        ((requireActivity().application as AppInjectingApplication).generatedComponent() as AppComponent)
            .meRepositoryProvider.get()
    }

    /** Builds the intents of the screens this page opens (the memo edit and preview screens). */
    fun personDetailRouter(): ZaltaNixIntentFactory = ZaltaNixIntentFactory(requireContext())

    private companion object {
        const val KEY_PERSON = "key.person"
    }
}
