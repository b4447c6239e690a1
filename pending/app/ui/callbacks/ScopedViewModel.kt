package app.ui.callbacks

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A view model whose work runs in its own viewModelScope, so it stops when the view model is
 * cleared: [LaunchBlock] is the block launched there, and it runs [work].
 */
class ScopedViewModel(private val work: suspend () -> Unit) : ViewModel() {

    companion object {
        /** The block launched in the view model's scope; [completion] is unused (always null). */
        @Suppress("FunctionName", "UNUSED_PARAMETER")
        fun LaunchBlock(viewModel: ScopedViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
            viewModel.work()
        }
    }
}
