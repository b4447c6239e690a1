/*
 * Hosts one search tab whose content follows the SearchScope stored in its arguments under
 * PARAM_SCOPE. The fragment inflates a data-bound layout, binds it to the view lifecycle and the
 * screen state store, then fills two child containers. One gets a result list chosen by scope, the
 * other a recently viewed list for the same scope.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import base.BaseFragment
import databinding.FragmentSolbeRexScopedTabBinding
import app.recentlyviewed.RecentlyViewedItemsFragment
import solberex.screen.SolbeRexResultFragment
import searchscope.SearchScope
import searchtab.ScreenStateStore
import wholesearch.WholeSearchResultFragment

class SolbeRexTabFragment : BaseFragment() {

    /**
     * Read on first use; a missing or non-SearchScope argument throws here rather than at
     * creation.
     */
    private val scope by lazy { requireArguments().getSerializable("PARAM_SCOPE") as SearchScope }
    lateinit var binding: FragmentSolbeRexScopedTabBinding
    /**
     * Must be set before onCreateView runs, which reads it to bind the layout.
     */
    lateinit var screenStateStore: ScreenStateStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentSolbeRexScopedTabBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setScreenStateStore(screenStateStore)

        // Replace clears whatever child fragment a container already holds, so re-creating the
        // view leaves one fragment per container.
        childFragmentManager.commit {
            replace(binding.searchResultListContainer.id, scope.createFragment(), "searchResultList")
            replace(
                binding.recentlyViewedContainer.id,
                RecentlyViewedItemsFragment.newInstance(scope),
                "recentlyViewed",
            )
        }

        return binding.root
    }

    private fun SearchScope.createFragment(): BaseFragment =
        when (this) {
            SearchScope.WHOLE -> WholeSearchResultFragment()
            SearchScope.SCOPED -> SolbeRexResultFragment()
        }

    companion object
}
