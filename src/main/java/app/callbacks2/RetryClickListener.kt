package app.callbacks2

import android.view.View
import app.persondetail.ui.PersonDetailEpoxyModel

/** Retry button listener; [kind] selects how [target] is read. */
class RetryClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as PersonDetailEpoxyModel).viewModel.retry()
    }
}
