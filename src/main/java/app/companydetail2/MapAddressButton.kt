/*
 * Draws a map action item that passes the given address to a callback when tapped.
 */
package app.companydetail2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.welrerio.R
import y40.DesignKitColors

class MapAddressButton(
    val onMapClick: (String) -> Unit
) : @Composable (String) -> Unit {

    @Composable
    override fun invoke(address: String) {
        // The click lambda is keyed on address and onMapClick, so a new address yields a new
        // lambda that reports it.
        CompanyActionItem(
            R.drawable.designkit_ic_map,
            stringResource(R.string.company_detail_company_map),
            DesignKitColors.actionIcon,
            remember(address, onMapClick) { { onMapClick(address) } },
            null
        )
    }
}
