/*
 * Renders one home UI state onto the home screen's views. For content, it hands the items to the
 * feed controller, starts a virtual card refresh on the view lifecycle and syncs the
 * pull-to-refresh indicator. Each container is then made visible only when the state's type
 * matches it, and hidden otherwise.
 */
package app.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.promotion2.HomeScreenState
import app.promotion2.HomeUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import newsfeed.binding.HomeBinding

class FeedStateObserver(
    private val fragment: McScreen,
    private val binding: HomeBinding,
    private val mutex: Mutex,
) : (HomeUiState) -> Unit {
    override operator fun invoke(uiState: HomeUiState) {
        val state = uiState.state
        // The result is reused for the content container below. Inside the if block, state is
        // smart-cast to ShowContent, which gives access to items and isRefreshing.
        val isContentVisibility = state is HomeScreenState.ShowContent
        if (isContentVisibility) {
            fragment.feedEpoxyController.setData(state.items, uiState.showPromotion)
            // Main.immediate runs the job without an extra dispatch when already on the main
            // thread. The view lifecycle scope cancels it when the view is destroyed, and the
            // shared mutex is passed on.
            fragment.viewLifecycleOwner.lifecycleScope.launch(
                Dispatchers.Main.immediate,
            ) {
                VirtualCardRefreshJob(mutex, binding, state, fragment)
            }
            binding.swipeRefreshLayout.isRefreshing = state.isRefreshing
            // Refresh is enabled only when content is shown; other states leave isEnabled as it
            // was.
            binding.swipeRefreshLayout.isEnabled = true
        }
        binding.contentContainer.visibility =
            if (isContentVisibility) View.VISIBLE else View.GONE
        binding.emptyContainer.visibility =
            if (state is HomeScreenState.ShowEmpty) View.VISIBLE else View.GONE
        binding.progressBar.visibility =
            if (state is HomeScreenState.Initializing) View.VISIBLE else View.GONE
        binding.errorMessageView.visibility =
            if (state is HomeScreenState.Loading) View.VISIBLE else View.GONE
        binding.maintenanceErrorMessageView.visibility =
            if (state is HomeScreenState.Unavailable) View.VISIBLE else View.GONE
    }
}
