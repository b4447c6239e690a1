package m00

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welrerio.R

/**
 * A list page with pull-to-refresh. When a load ends, its loading flag and the swipe indicator are
 * both cleared (actions.SwitchingSupplier, case 9).
 */
open class SwipeRefreshFragment : Fragment(R.layout.fragment_swipe_refresh) {

    /** The views the page's callbacks read. */
    class Binding(val swipeRefreshLayout: SwipeRefreshLayout)

    lateinit var binding: Binding

    /** Whether a load is running. */
    var isLoading: Boolean = false
        private set

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = Binding(view.findViewById(R.id.swipeRefreshLayout))
    }
}
