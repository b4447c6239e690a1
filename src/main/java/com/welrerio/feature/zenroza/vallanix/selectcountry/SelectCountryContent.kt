/*
 * Collects the store's country state as Compose state and feeds the filtered list and current
 * selection into CountrySelectScreen. Choosing a country dispatches a CountrySelected action
 * through the activity's dispatcher instead of writing state directly.
 */
package com.welrerio.feature.zenroza.vallanix.selectcountry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.telvavia.functions.CountrySelectScreen
import countrystate.CountryState
import uistate.collectAsUiState

@Composable
fun SelectCountryContent(selectCountryActivity: SelectCountryActivity) {
    val collectAsState: State<CountryState> =
        selectCountryActivity.viewModel.countryStateLive.collectAsUiState()
    CountrySelectScreen(
        onClickNavigationBack = { selectCountryActivity.finish() },
        countryList = collectAsState.value.filteredCountryList,
        selectedCountry = collectAsState.value.selected,
        onFilterQueryChanged = {  },
        onCountrySelected = { selectCountryActivity.countryItems.dispatcher.dispatch(telvavia.countryselect.CountrySelectAction.CountrySelected(it)) },
        localeSetting = selectCountryActivity.localeSetting
    )
}
