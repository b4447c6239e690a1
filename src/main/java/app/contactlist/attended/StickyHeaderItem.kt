package app.contactlist.attended

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.attendees.ContactListItem2

/** The sticky header above the draft rows, telling how many drafts there are. */
class StickyHeaderItem(
    private val header: ContactListItem2.DraftHeader
) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope) {
		DraftSubHeader(header.draftCount, Modifier.fillMaxWidth())
	}
}
