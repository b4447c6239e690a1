package app.detail

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.binding.MiteTraBinding
import virtualcard.candidate.state.SummaryData
import app.webview.loadHtml
import com.welrerio.R
import com.welrerio.feature.virtualcard.registration.VirtualCardCandidateTelvaViaDetailFragment
import person.share.BeldaTraBottomSheetFragment
import ux.BeldaTraState

/**
 * kind decides the casts. 0 is DetailState on MiteTraBinding, 1 is SummaryData on the
 * fragment, and any other value is BeldaTraState. A mismatched pair throws ClassCastException.
 */
class StateObserver(private val kind: Int, private val target: Any) :
    Observer<Any?> {
    override fun onChanged(state: Any?) {
        when (kind) {

            1 -> {
                val s = state as SummaryData
                (target as VirtualCardCandidateTelvaViaDetailFragment).run {
                    binding.setSummary(s)
                    // Forbidden (the unauthorized case) still goes to the binding first. The toast
                    // is shown in addition.
                    if (s is SummaryData.Forbidden) Toast.makeText(
                        context,
                        R.string.state_transition_standard_toast_message_error_unauthorized,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            0 -> {
                val detailState = state as DetailState
                (target as MiteTraBinding).run {
                    when (detailState) {
                        is DetailState.Success -> {
                            // データがあればレポートを読み込む。
                            headerView.webView.loadHtml(detailState.report)
                        }
                        // Empty only hides the progress bar. On Success, the web view client hides
                        // it when the page finishes.
                        DetailState.Empty -> {
                            // データがなければプログレスバーを隠す。
                            progressBar.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                val s = state as BeldaTraState
                when (s) {
                    is BeldaTraState.Ready -> {
                        (target as BeldaTraBottomSheetFragment).binding.setItem(s.beldaTra.origin)
                    }
                    is BeldaTraState.Loading -> {
                        // no-op
                    }
                    is BeldaTraState.Error -> {
                        // no-op
                    }
                }
            }
        }
    }
}
