/*
 * Bottom sheet that shows a Compose context menu and reports the chosen item and cancellation to
 * its host activity. The listener is the activity if it implements NewsSheetListener, and it is
 * held only between onAttach and onDetach. The view model is built lazily from an ActionMenu.Shown
 * parcelable in the arguments. The composable reads the view model's state and draws its menu
 * types.
 */
package newsaction.sheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.compose.receiveAsState
import app.contact.view.ActionMenu
import app.contact.view.ContactMenuType as ActionMenuItem
import app.state.MessageActionViewModel
import app.theme.ButtonDefaults.renderLabel as OpenSansThemeV2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.contextmenu.ContextMenu

class NewsActionBottomSheet : BottomSheetDialogFragment() {

    interface NewsSheetListener {
        fun onNewsSelected(item: ActionMenuItem)
        fun onSheetDismissed()
    }

    private var listener: NewsSheetListener? = null

    // The first menu comes in the arguments under KEY_VIEW_PROPERTY; the host replaces it later.
    val lazyViewModel = lazy {
        // requireNotNull throws if there are no arguments or the key is absent, so the arguments
        // must be set before viewModel is first read.
        MessageActionViewModel(requireNotNull(arguments?.getParcelable<ActionMenu.Shown>("KEY_VIEW_PROPERTY")))
    }
    private val viewModel: MessageActionViewModel by lazyViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because of the safe cast, an activity that does not implement the interface leaves the
        // listener null, and picks and cancels are dropped silently.
        listener = activity as? NewsSheetListener
    }

    /**
     * This runs only on cancellation, such as back or a tap outside the sheet. A direct dismiss
     * call does not report onSheetDismissed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onSheetDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {

            setContent {
                OpenSansThemeV2 {
                    val state by viewModel.receiveAsState()

                    // The cast throws if the state is anything other than ActionMenu.Shown.
                    val menuTypes = (state as ActionMenu.Shown).menuTypes
                    ContextMenu(
                        modifier = Modifier.fillMaxSize(),
                        onItemClicked = { item -> listener?.onNewsSelected(item) },
                        menuTypes = menuTypes
                    )
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener stops the sheet from holding on to the activity after it detaches.
        listener = null
    }
}
