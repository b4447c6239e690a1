/*
 * Renders a date section header for the company contact list by mapping the entry's label to a
 * localized string. Today and Yesterday use fixed resources, and a year-month-day label fills a
 * format resource with its text.
 */
package app.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.welrerio.R
import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry.DateHeader as CompanyDateHeaderItem
import app.contacts.presentation.FollowingTabViewProperty.ContentState.DateLabel as DateHeaderLabel

internal class DateHeaderItem(
    private val item: CompanyDateHeaderItem,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The when covers all three label cases with no else, so a new label kind has to get its
        // own branch here. The cast in the YearMonthDay branch always succeeds because that branch
        // runs only after the is check passes.
        SectionText(
            text = when (item.label) {
                DateHeaderLabel.Today -> stringResource(R.string.following_contact_list_date_header_today)
                is DateHeaderLabel.YearMonthDay -> stringResource(R.string.following_contact_list_date_header_format, (item.label as DateHeaderLabel.YearMonthDay).text)
                DateHeaderLabel.Yesterday -> stringResource(R.string.following_contact_list_date_header_yesterday)
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
