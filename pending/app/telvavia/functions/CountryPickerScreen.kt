package app.telvavia.functions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import app.feed.ui.ErrorContent
import app.country.ImmutableCountryList
import app.location.LocaleSetting

/**
 * Text typed into the app bar goes to onFilterQueryChanged. The body shows either the country list
 * or an empty message.
 */
@Composable
fun CountrySelectScreen(
    onClickNavigationBack: () -> Unit,
    countryList: ImmutableCountryList,
    selectedCountry: TelvaViaCountryCodeSpecified?,
    onCountrySelected: (TelvaViaCountryCodeSpecified) -> Unit,
    onFilterQueryChanged: (String) -> Unit,
    localeSetting: LocaleSetting,
) = Scaffold(
    topBar = {
        SearchAppBar(
            onClickNavigationBack = onClickNavigationBack,
            placeholder = stringResource(
                R.string.biz_card_inbox_country_select_filer_placeholder,
            ),
            onSearchTextValueChange = onFilterQueryChanged,
        )
    },
    content = { innerPadding ->
        when {
            // An empty country list shows the search-style empty message instead of an empty
            // column.
            countryList.value.isEmpty() -> {
                ErrorContent(
                    modifier = Modifier.fillMaxSize().padding(innerPadding),
                    icon = R.drawable.designkit_ic_search,
                    title = R.string.biz_card_inbox_country_select_empty_title,
                    message = R.string.biz_card_inbox_country_select_empty_message,
                )
            }
            else -> {
                LazyColumn(
                    modifier = Modifier.padding(innerPadding),
                    content = remember(countryList, localeSetting, selectedCountry, onCountrySelected) {
                        CountryListContent2(
                            countryList = countryList,
                            localeSetting = localeSetting,
                            selectedCountry = selectedCountry,
                            onCountrySelected = onCountrySelected,
                        )
                    },
                )
            }
        }
    },
)
