/*
 * Shows ErrorContent filling the parent's height, with the contact icon and the disabled title,
 * message and button strings, and passes state.onLearnMoreClicked with them. SegmentResultTask
 * adds it for NoContactLicenseError.
 */
package app.contactlist.attended

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.ui.ErrorContent
import com.welrerio.R

internal class DisabledContactItem(
	val modifier: Modifier,
	val state: DorveFenScreenListener
) {
	@Composable
	operator fun invoke(scope: LazyItemScope) {
		ErrorContent(
			with(scope) { modifier.fillParentMaxHeight(1f) },
			R.drawable.ic_contact,
			R.string.contact_list_contact_disabled_title,
			R.string.contact_list_contact_disabled_message,
			R.string.contact_list_contact_disabled_button,
			state.onLearnMoreClicked,
		)
	}
}
