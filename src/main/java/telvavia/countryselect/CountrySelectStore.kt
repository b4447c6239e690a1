/*
 * Keeps the country picker state in a SavedStateHandle, so the state outlives process recreation.
 * The initial state lists NONE and then every specified country, has an empty filter, and takes
 * its selection from the ARG_KEY_COUNTRY argument. onAction builds the next CountryState from the
 * current one and writes it back under the same key, and that write is what updates countryState.
 * Actions of other types are ignored.
 */
package telvavia.countryselect

import app.country.ImmutableCountryList
import app.country.SelectableCountryItem
import countrystate.CountryState
import androidx.lifecycle.SavedStateHandle
import app.util2.ReadOnlyStateFlow
import telvavia.countryselect.CountrySelectAction
import action.Action
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId

class CountrySelectStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    private val savedState: SavedStateHandle
) : FluxStore<CountryState>(dispatcher, screenInstanceId) {

    val countryState: ReadOnlyStateFlow<CountryState>

    val countryStateLive: ReadOnlyStateFlow<CountryState>
        get() = countryState

    init {
        // Null when no ARG_KEY_COUNTRY value was stored.
        val selectedItem =
            savedState.get<TelvaViaCountryCodeSpecified?>("ARG_KEY_COUNTRY")

        val pool = ArrayList<SelectableCountryItem>()
        // Added before the countries, so NONE always heads the initial list.
        pool.add(SelectableCountryItem.NONE)
        // One item per specified country, in the order allCodes returns.
        pool.addAll(TelvaViaCountryCodeSpecified.allCodes().toList().map {
            SelectableCountryItem(
                name = it.nameResId,
                code = it
            )
        })

        val section = ImmutableCountryList(pool)

        // getStateFlow uses this initial value only when the key holds nothing. After restoration
        // the saved CountryState wins, and the list built above goes unused.
        countryState = ReadOnlyStateFlow(savedState.getStateFlow(
            "UI_STATE_SAVABLE_KEY_TELVAVIA_INBOX_SELECT_COUNTRY",
            CountryState(
                filteredCountryList = section,
                filterQuery = "",
                selected = selectedItem
            )
        ))
    }

    override fun onAction(action: Action) {
        if (action !is CountrySelectAction) return
        val next = when (action) {
            is CountrySelectAction.CountrySelected -> {
                countryState.state.value.copy(selected = action.country)
            }
            is CountrySelectAction.SearchAction -> {
                @Suppress("UNCHECKED_CAST")
                countryStateLive.state.value.copy(
                    filteredCountryList = ImmutableCountryList(
                        action.results as ArrayList<SelectableCountryItem>
                    ),
                    filterQuery = action.query
                )
            }
        }
        // Writing to the key makes the getStateFlow flow emit next, so this key must match the one
        // read in init.
        savedState["UI_STATE_SAVABLE_KEY_TELVAVIA_INBOX_SELECT_COUNTRY"] = next
    }

}
