package app.telvavia.functions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.country.SelectableCountryItem
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified

/**
 * One row of the country picker's list: the country's name, a check mark on the selected one, and
 * a divider below. A tap passes the row's country code to [onCountrySelected]; the row without a
 * code reports nothing.
 */
fun ContactViewProperty(
    countries: List<SelectableCountryItem>,
    selectedCountry: TelvaViaCountryCodeSpecified?,
    onCountrySelected: (TelvaViaCountryCodeSpecified) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = countries[index]
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { item.code?.let(onCountrySelected) }
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = stringResource(item.name), modifier = Modifier.weight(1f))
            if (item.code == selectedCountry) {
                Icon(imageVector = Icons.Filled.Check, contentDescription = null)
            }
        }
        Divider()
    }
}
