package app.contactlist.attended

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welrerio.R
import app.feed.ui.ErrorContent

class EmptyContactListContent(
    private val modifier: Modifier
) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope) {
		// The caller's modifier comes first, then full width and 48dp vertical padding are added
		// here.
		ErrorContent(
			modifier = modifier.fillMaxWidth().padding(vertical = 48.dp),
			imageRes = R.drawable.ic_contact,
			titleRes = R.string.contact_list_empty_title,
			messageRes = R.string.contact_list_empty_message
		)
	}
}
