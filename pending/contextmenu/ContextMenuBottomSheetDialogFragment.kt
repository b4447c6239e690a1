package contextmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.message.contact.ContextMenu
import app.message.contact.MessageContextMenuState.ContextMenuViewProperty
import app.message.contact.MessageContextMenuState.ContextMenuViewProperty.ContextMenuAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.Serializable

/**
 * The message context menu as a bottom sheet. Its items come in the "KEY_VIEW_PROPERTY" argument and, while it is
 * shown, through [viewPropertyFlow]; a tapped item goes to the host activity when it is a [Listener], and the sheet
 * closes.
 */
class ContextMenuBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /** The items the sheet offers. */
    data class ViewProperty(val menuItems: Set<MenuItem>) : Serializable {
        enum class MenuItem { COPY, EDIT, DELETE }
    }

    /** A host that hears which item was tapped. */
    fun interface Listener {
        fun onContextMenuItemClicked(item: ViewProperty.MenuItem)
    }

    val viewPropertyFlow = MutableStateFlow(ViewProperty(emptySet()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        (arguments?.getSerializable("KEY_VIEW_PROPERTY") as? ViewProperty)?.let { viewPropertyFlow.value = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val viewProperty by viewPropertyFlow.collectAsState()
                ContextMenu(
                    viewProperty = ContextMenuViewProperty(viewProperty.menuItems.map { ContextMenuAction.valueOf(it.name) }),
                    modifier = Modifier,
                    onItemClicked = { action ->
                        (activity as? Listener)?.onContextMenuItemClicked(ViewProperty.MenuItem.valueOf(action.name))
                        dismiss()
                    },
                )
            }
        }
}
