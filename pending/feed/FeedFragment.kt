package feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics.event.Tracker
import app.di4.AppComponent
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The home feed's page with its tab bar. A tab chosen on the bar is tracked and kept in [viewModel], which
 * outlives a configuration change.
 */
class FeedFragment : Fragment() {

    /** Which of the feed's tabs is shown, and the tracker of the taps on the tab bar. */
    class FeedTabViewModel(val tracker: Tracker) : ViewModel() {
        private val mutableSelectedTab = MutableLiveData(0)

        /** The position of the tab shown. */
        val selectedTab: LiveData<Int> = mutableSelectedTab

        fun selectTab(position: Int) {
            mutableSelectedTab.value = position
        }
    }

    /** Made on first use, with the application graph's event tracker. */
    val viewModel: FeedTabViewModel by lazy {
        val component = (requireActivity().application as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
        ViewModelProvider(this, viewModelFactory { initializer { FeedTabViewModel(component.tracker()) } })[FeedTabViewModel::class.java]
    }
}
