package telvavia.countryselect

import countrylist.CountryItem
import countrylist.CountrySection
import countrylist.CountryState
import countrymapper.CountrySelectMapper
import androidx.lifecycle.x0_2
import app.util2.ReadOnlyStateFlow
import app.viewmodel.CallViewHelpers
import telvavia.countryselect.CountrySelectAction
import action.Action
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import itemlist.ScrollItemList

class CountrySelectStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    private val mapper: CountrySelectMapper,
    private val savedState: x0_2
) : FluxStore<CountryState>(dispatcher, screenInstanceId) {

    val countryState: ReadOnlyStateFlow<CountryState>

    val countryStateLive: ReadOnlyStateFlow<CountryState>
        get() = countryState

    init {
        // May be null, which leaves the state with no country selected.
        val selectedItem =
            savedState.b<TelvaViaCountryCodeSpecified?>("ARG_KEY_COUNTRY")

        val pool: ScrollItemList = CallViewHelpers.createPool()
        // Added before the countries, so FIRST_ITEM always heads the initial list.
        pool.add(CountryItem.FIRST_ITEM)
        // One item per specified country, in the order specifiedValues returns.
        pool.addAll(TelvaViaCountryCodeSpecified.specifiedValues().toList().map {
            CountryItem(
                displayCountry = it.displayNameResId(),
                country = it
            )
        })

        val section = CountrySection(CallViewHelpers.markCompleteOrEmpty(pool))

        // Starts with an empty query and the full list; the key must match the one written in
        // onAction.
        countryState = savedState.c(
            CountryState(
                section = section,
                query = "",
                selected = selectedItem
            ), "UI_STATE_SAVABLE_KEY_TELVAVIA_INBOX_SELECT_COUNTRY"
        )
    }

    override fun onAction(action: Action) {
        // Actions from other screens on the shared dispatcher are ignored.
        if (action !is CountrySelectAction) return
        val next = when (action) {
            is CountrySelectAction.CountrySelected -> {
                // Changes only the selection; query and list stay as they are.
                countryState.state.value.copy(selected = action.country)
            }
            is CountrySelectAction.SearchAction -> {
                // Replaces the whole list with the given results but keeps the current selection.
                countryStateLive.state.value.copy(
                    section = CountrySection(
                        pool = action.results
                    ),
                    query = action.query
                )
            }
        }
        savedState.d(next, "UI_STATE_SAVABLE_KEY_TELVAVIA_INBOX_SELECT_COUNTRY")
    }

}
