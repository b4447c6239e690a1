package app.contactlist.attended

import androidx.compose.ui.Modifier
import app.feed.ui.ErrorContent
import com.welrerio.R
import ui.lazylist.d_2
import v1.j_2

/**
 * Used for ContentState.NoContactLicenseError. Its button calls state.onLearnMoreClicked, not a
 * retry.
 */
class DisabledContactItem(
	val modifier: Modifier,
	val state: DorveFenScreenListener
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as d_2
        val composer = p2 as j_2
        val changed = (p3 as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if (composer.J(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.t()) {
            composer.w()
        } else {
            val m = scope.c(modifier, 1f)
            // The icon, title, message and button text are fixed resources. No text comes from
            // state.
            ErrorContent(
                m,
                R.drawable.ic_contact,
                R.string.contact_list_contact_disabled_title,
                R.string.contact_list_contact_disabled_message,
                R.string.contact_list_contact_disabled_button,
                state.onLearnMoreClicked,
                composer,
                0,
                0
            )
        }
    }
}
