/*
 * Shows a contact-disabled empty state as a list item filling the viewport, with the disabled
 * title, message and button strings and the supplied click action.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welrerio.R
import component.EmptyContent

internal class ContactDisabledItem(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Unlike the other empty-state items, this one builds on the caller's modifier and adds no
        // wrapContentHeight, so the content is measured at the full viewport size.
        EmptyContent(
            modifier = with(scope) { modifier.fillParentMaxSize() },
            R.drawable.ic_contact,
            R.string.contact_list_contact_disabled_title,
            R.string.contact_list_contact_disabled_message,
            R.string.contact_list_contact_disabled_button,
            onClick = onClick,
        )
    }
}
