package app.contactlist.attended

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The create-actions row that tops the attended list (as in ContactListTabs), each button going
 * to the listener.
 */
internal class ListFooterItem(val listener: DorveFenScreenListener) {
	@Composable
	operator fun invoke(scope: LazyItemScope) {
		ContactListCreateActions(Modifier.fillMaxWidth(), listener)
	}
}
