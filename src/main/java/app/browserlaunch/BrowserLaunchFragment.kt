/*
 * Opens a browser intent for a result and shows a blocking dialog while it is open. Launch state
 * lives in the ViewModel's SavedStateHandle, so it survives recreation. launchBrowser does nothing
 * while launchNow is true, and the result callback sets it back to false. onCreate collects
 * launchNow only while STARTED and shows the dialog just when backgroundTapGuard is also set.
 */
package app.browserlaunch

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal class BrowserLaunchFragment : Fragment() {
  private val viewModel: BrowserLaunchViewModel by viewModels()

  private var loadingDialog: Dialog? = null

  /**
   * Registered at field initialization because registerForActivityResult must be called before the
   * fragment reaches STARTED.
   */
  private val browserLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      // Back from the browser: the launch is over, so the next link opens again.
      viewModel.handle[KEY_STATE] = viewModel.getSavedState().value.copy(launchNow = false)
    }

  internal fun launchBrowser(intent: Intent) {
    // Stops a second tap from starting another browser while one launch is still in progress.
    if (viewModel.getState().value) return
    browserLauncher.launch(intent)
    val curState = viewModel.getSavedState().value
    // Builds a new state rather than copying, but keeps backgroundTapGuard from the current saved
    // state.
    viewModel.handle[KEY_STATE] =
      BrowserLaunchState(launchNow = true, backgroundTapGuard = curState.backgroundTapGuard)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.getState().collect { launchNow ->
          if (launchNow && viewModel.getSavedState().value.backgroundTapGuard) {
            val dialog = Dialog(requireContext())
            // Not cancelable, so it stays until launchNow returns to false.
            dialog.setCancelable(false)
            dialog.show()
            loadingDialog = dialog
          } else {
            // Also runs on the first false emission, when no dialog exists yet.
            loadingDialog?.dismiss()
            loadingDialog = null
          }
        }
      }
    }
  }

  companion object {
    /**
     * Must equal the ViewModel's KEY_STATE, or these writes land in an entry that getSavedState
     * never reads.
     */
    private const val KEY_STATE: String = "state"
  }
}
