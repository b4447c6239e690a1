/*
 * Holds every value and callback for one card screen and, in content(), lays them out in a column.
 * The column holds the card's fields, the company-news options section and a share-setting toggle,
 * separated by dividers and spacers. Action buttons are drawn over that column, at the bottom
 * centre, and viewMode chooses which set appears. The class keeps no state of its own: each value
 * goes straight to a child composable, and button clicks return through the callbacks.
 */
package app.telvavia.inbox4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import com.welrerio.domain.entity.WelrerioOrganizationCode
import companynews.CompanyNewsOptionsSection
import divider.SectionDivider
import candidate.ItemOverlay
import model.TagState
import app.theme.AppColors

class ZenroZaContent(val viewMode: ItemOverlay, val isEditing: Boolean, val onClickPrimary: () -> Unit, val onClickSecondary: () -> Unit, val organizationCode: WelrerioOrganizationCode, val companyName: String, val personName: String, val reading: String, val isPrimary: Boolean, val department: String, val title: String, val email: String, val memo: String, val country: TelvaViaCountryCodeSpecified?, val tel: String, val mobile: String, val fax: String, val address: String, val tabState: TagState, val onBack: () -> Unit, val onNext: () -> Unit, val isChecked: Boolean, val isEnabled: Boolean, val onToggle: (Boolean) -> Unit) {
    @Composable
    public fun content() {
        // The Box stacks its children, so the buttons added after the column are drawn on top of
        // it rather than below it.
        Box(Modifier) {
            Column(Modifier.background(AppColors.Background, RectangleShape)) {
                // organizationCode is never null here, though ZenroZaFields also accepts null for
                // it.
                ZenroZaFields(Modifier.fillMaxWidth(), organizationCode, companyName, personName, reading, isPrimary, department, title, email, memo, country, tel, mobile, fax, address)
                SectionDivider()
                CompanyNewsOptionsSection(tabState, null, onBack, onNext)
                SectionDivider()
                Spacer(Modifier.height(16.dp))
                ShareSettingSection(isChecked, isEnabled, onToggle, Modifier.fillMaxWidth())
                Spacer(Modifier.height(16.dp))
            }
            // Action buttons overlaid on the content, depending on the overlay mode
            when (viewMode) {
                // None draws no buttons, so only the column is visible.
                ItemOverlay.None -> {
                }
                ItemOverlay.Primary -> {
                    // Primary receives both callbacks, while Secondary below receives only
                    // onClickSecondary, so onClickPrimary has no effect in that mode.
                    ButtonsPrimary(isEditing, Modifier.align(Alignment.BottomCenter), onClickPrimary, onClickSecondary)
                }
                ItemOverlay.Secondary -> {
                    ButtonsSecondary(isEditing, Modifier.align(Alignment.BottomCenter), onClickSecondary)
                }
            }
        }
    }
}
