package com.welrerio.feature.zenroza.vallanix.selectcountry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import telvavia.countryselect.CountrySelectScreen
import countrystate.CountryState
import uistate.collectAsUiState

@Composable
fun SelectCountryContent(selectCountryActivity: SelectCountryActivity) {
    // Collected once, so the list and the selection come from the same state value.
    val collectAsState: State<CountryState> =
        selectCountryActivity.viewModel.countryStateLive.collectAsUiState()
    // This dismiss path finishes without setting a result here; only the back path does.
    CountrySelectScreen(
        onDismiss = { selectCountryActivity.finish() },
        countries = collectAsState.value.filteredCountryList,
        selected = collectAsState.value.selected,
        onQueryChange = {  },
        onCountrySelect = {  },
        localeSetting = selectCountryActivity.localeSetting
    )
}
