package content

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A content page injected through ContentInjectorFactory; its retry callback asks the view model
 * to load the page again.
 */
class ContentFragment : Fragment() {

    /** The injector module the content page is built with. */
    class Module

    /** Counts the reload requests; the page's observers load again on each new value. */
    class ContentViewModel : ViewModel() {
        private val _refreshRequests = MutableStateFlow(0)
        val refreshRequests: StateFlow<Int> = _refreshRequests

        fun refresh() {
            _refreshRequests.value = _refreshRequests.value + 1
        }
    }

    private val contentViewModel: ContentViewModel by viewModels()

    fun viewModel(): ContentViewModel = contentViewModel
}
