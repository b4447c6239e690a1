/*
 * Renders a month sub header in the list. A ThisMonth label uses a fixed localized string, a
 * YearMonth label inserts its text into a format string, and HeaderLabel shows the result.
 */
package app.contactlist.attended

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welrerio.R
import androidx.compose.ui.res.stringResource as stringRes
import app.attendees.ContactListItem2

class DateSubHeaderContent(
    private val dateHeader: ContactListItem2.MonthHeader
) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope) {
		// Used as an expression, this when must cover every label kind, so adding a kind forces a
		// change here.
		val text = when (val label = dateHeader.label) {
			is ContactListItem2.MonthHeader.MonthHeaderLabel.ThisMonth -> {
				stringRes(R.string.my_contact_list_date_sub_header_this_month)
			}

			is ContactListItem2.MonthHeader.MonthHeaderLabel.YearMonth -> {
				stringRes(
					R.string.my_contact_list_date_sub_header_format,
					label.text
				)
			}
		}

		HeaderLabel(
			label = text
		)
	}
}
