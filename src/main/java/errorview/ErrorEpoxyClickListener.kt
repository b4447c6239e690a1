package errorview

import android.view.View

/**
 * Host of an [ErrorEpoxyModel]: hands the model the listener its retry button runs.
 */
interface ErrorEpoxyClickListener {
    fun createNavigationClickListener(): View.OnClickListener?
}
