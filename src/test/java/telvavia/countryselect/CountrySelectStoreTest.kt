/*
 * Checks the country picker store's state. On opening it lists NONE followed by every code from
 * allCodes, with an empty query and the selection passed in through the saved-state argument.
 * Search and selection actions go through the shared dispatcher. Each dispatch idles the main
 * looper so the store has applied it before the state is read.
 */
package telvavia.countryselect

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.country.SelectableCountryItem
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified.FRANCE
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified.JAPAN
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** The card inbox's country picker store: the list it opens with, searching and selecting. */
@RunWith(RobolectricTestRunner::class)
class CountrySelectStoreTest {
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)

    /**
     * The initial selection is handed in under ARG_KEY_COUNTRY, and null is accepted.
     */
    private fun store(selected: TelvaViaCountryCodeSpecified?) =
        CountrySelectStore(dispatcher, screen, SavedStateHandle(mapOf("ARG_KEY_COUNTRY" to selected)))

    private fun dispatch(action: CountrySelectAction) {
        dispatcher.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun opensWithNoneThenEveryCountryAndTheCallersSelection() {
        val state = store(JAPAN).countryStateLive.value
        // Each item pairs a code's name resource with the code, so comparing with the store's list
        // also checks that the order follows allCodes.
        val countries = TelvaViaCountryCodeSpecified.allCodes().map { SelectableCountryItem(it.nameResId, it) }
        assertEquals(listOf(SelectableCountryItem.NONE) + countries, state.filteredCountryList.value.toList())
        assertEquals("", state.filterQuery)
        assertEquals(JAPAN, state.selected)
    }

    @Test
    fun searchReplacesTheListAndQueryWhileSelectingChangesOnlyTheSelection() {
        val store = store(JAPAN)
        val found = arrayListOf(SelectableCountryItem(R.string.country_france_name, FRANCE))
        // The search action carries its already filtered list, which the store takes as is while
        // keeping the earlier selection JAPAN.
        dispatch(CountrySelectAction.SearchAction("fra", found))
        assertEquals(JAPAN, store.countryStateLive.value.selected)

        // Selecting after the search changes only the selection and leaves the found list and the
        // query "fra" in place.
        dispatch(CountrySelectAction.CountrySelected(FRANCE))
        val state = store.countryStateLive.value
        assertEquals(found, state.filteredCountryList.value.toList())
        assertEquals("fra", state.filterQuery)
        assertEquals(FRANCE, state.selected)
    }
}
