package app.virtualcard.share

import android.os.Build
import android.view.View
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment
import app.virtualcard.sharing.ShareDisplayModel
import app.virtualcard.sharing.ShareScreenState
import app.ui.common.SnackbarHelper
import app.clipboard.ClipboardHelper
import com.welrerio.R

/**
 * Runs the copy of the share summary text. Usable only while the screen state is Success
 * holding ShareDisplayData; any other state throws ClassCastException.
 */
class CopyVirtualCardUrlAction(
    val fragment: UrlForSharingFragment,
    val state: ShareScreenState,
    val view: View?
) : () -> Unit {
    override fun invoke() {
        val displayData = (state as ShareScreenState.Success).screen as ShareDisplayModel.ShareDisplayData
        // Unwrapped before copying, so a null view throws before anything reaches the clipboard.
        val anchor = view!!
        ClipboardHelper.copyToClipboard(
            fragment,
            "virtualCardUrl",
            displayData.summary
        )
        // From API 33 the system shows its own copy confirmation, so the snackbar appears only on
        // older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            SnackbarHelper.makeSnackbarFromResource(
                anchor,
                R.string.virtual_card_common_url_copied_message
            ).show()
        }
    }
}
